/*
 * Shows and edits the fault and service details of one repair work order, then submits them
 * through `FaultInfoPresenter` after the user confirms. At creation one presenter requests the
 * order detail and another requests a saved state, keyed by the `fixId` intent extra. Both
 * callbacks fill the same text views and id fields, and `mStateApplied` gives the saved state
 * precedence. Taps either open picker activities, whose results come back in `onActivityResult`
 * under request codes 1 to 6, or open dialogs fed by presenter callbacks that map the chosen label
 * back to an id through parallel lists. The interface getters return the selected ids, codes and
 * field text.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.StateBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.FaultInfoPresenter;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.presenter.FillReceiptInfoPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IFaultInfoView;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;
import com.bradarel.konka.workorders.view.IFillReceiptInfoView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenters created in `initDatas`, and as the `IBaseDataView` that
 * receives lookup lists from `RequestBaseDataUtils`.
 */
public class FaultInfoActivity extends CpBaseActivty implements IFillReceiptInfoView, IFaultInfoView, IFaultPhenomenonView, IWorkOrdersDetailView, IBaseDataView {

    @BindView(R.id.tv_phenomenon)
    TextView mTvPhenomenon;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_material)
    TextView mTvMaterial;
    @BindView(R.id.edt_describe)
    EditText mEdtDescribe;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.edt_repair_describe)
    EditText mEdtRepairDescribe;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_assembly)
    TextView mTvAssembly;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.tv_repairer)
    TextView mTvRepairer;
    @BindView(R.id.edt_module_code)
    EditText mEdtModuleCode;
    @BindView(R.id.edt_module_name)
    EditText mEdtModuleName;
    @BindView(R.id.iv_scan_module_code)
    ImageView mIvScanModuleCode;
    @BindView(R.id.iv_scan_module_name)
    ImageView mIvScanModuleName;
    private FaultPhenomenonPresenter mFaultPhenomenonPresenter;
    /**
     * Phenomenon names. `mList1` and `mList2` are filled in the same loop, so index i in each list
     * refers to the same item.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mList1 = new ArrayList<>(); // 存放现象id
    private List<String> mList2 = new ArrayList<>(); // 存放是否有子级标志
    /**
     * Result labels, paired by index with the lookup codes in `mResultList1`. Both lists are
     * rebuilt together in `setBaseData`.
     */
    private List<String> mResultList = new ArrayList<>();
    private List<String> mResultList1 = new ArrayList<>();
    /**
     * Reason names, paired by index with the reason ids in `mReasonList1`.
     */
    private List<String> mReasonList = new ArrayList<>();
    private List<String> mReasonList1 = new ArrayList<>();
    private String mFaultTypeId = ""; // 故障现象id
    /**
     * Selected fault reason id. `getCause` returns it, and the repair-way picker receives it,
     * which is why a reason must be chosen first.
     */
    private String mFaultReasonId = "";
    /**
     * Fix type names and their ids, filled by index in `setFixTypeInfo`.
     */
    private List<String> fixTypeList = new ArrayList<>();
    private List<String> fixTypeIdList = new ArrayList<>();
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private FaultInfoPresenter mFaultInfoPresenter;
    private FillReceiptInfoPresenter mFillReceiptInfoPresenter;
    /**
     * Code of the chosen repair way, returned by `getManner`. It is set by request code 4, the
     * fix-type dialog, the detail response or the saved state.
     */
    private String mFixModeLookupCode = "";
    /**
     * Latest detail response, stored even when a saved state has already filled the form.
     */
    private FixWorkOederDetailBean.DataBean mDetailBean;
    /**
     * Lookup code of the chosen repair result, returned by `getMaintenance`.
     */
    private String mRepeatCheckLookupCode = "";
    /**
     * Starts false, so a detail response that arrives before the state still fills the form, and
     * the state then overwrites it. The final form is the same in either arrival order.
     */
    private boolean mStateApplied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_info);
        ButterKnife.bind(this);
        // Pan mode moves the window up when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initEvents();
        // Runs after `bind` because the presenters created here call back into the bound views.
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("故障信息", "");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        // The detail and state requests fill the same fields. Once a saved state is applied, the
        // detail response no longer replaces the shown text and ids.
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        mFaultInfoPresenter = new FaultInfoPresenter(this);
        mFillReceiptInfoPresenter = new FillReceiptInfoPresenter(this);
        // Requires the launching intent to carry extras. A missing `fixId` is read by `getInt` as
        // 0 and sent as "0".
        mFillReceiptInfoPresenter.getStateData(getIntent().getExtras().getInt("fixId")+"");
    }


    @OnClick({R.id.tv_phenomenon, R.id.tv_reason, R.id.tv_assembly, R.id.tv_status, R.id.tv_classify, R.id.tv_material, R.id.tv_finish_time, R.id.tv_result, R.id.tv_style, R.id.tv_repairer, R.id.tv_commit, R.id.iv_scan_module_code, R.id.iv_scan_module_name})
    public void onViewClicked(View view) {
        // Request codes used below: 1 material, 2 phenomenon, 3 reason, 4 repair way, 5 and 6
        // module scans. `onActivityResult` routes each result by this code.
        switch (view.getId()) {
            case R.id.tv_reason:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("rootSeriesId", getIntent().getExtras().getInt("rootSeriesId"));
                // The picker's answer comes back under request code 3 as the `mTvReason` and
                // `mFaultReasonId` extras.
                bundle1.putInt("detailType", 2);
                openActivityForResult(NextDetailActivity.class, 3, bundle1);
                break;
            case R.id.tv_commit:
                // Checks the required fields in order and stops at the first empty one with a
                // toast. Module code, module name, description, remark and finish time are not
                // checked.
                if (mTvPhenomenon.getText().toString().isEmpty()) {
                    toast("请选择故障现象");
                    return;
                }
                if (mTvReason.getText().toString().isEmpty()) {
                    toast("请选择故障原因");
                    return;
                }
                if (mTvResult.getText().toString().isEmpty()) {
                    toast("请选择维修结果");
                    return;
                }
                if (mTvStyle.getText().toString().isEmpty()) {
                    toast("请选择维修方式");
                    return;
                }
                // Submission happens only from the dialog's confirm callback, so the texts are
                // read at the moment of confirmation.
                DialogUtils.showSettingTipDialog(this, "是否确认提交?", "确认", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        // Passes the shown labels and the module fields as text. The ids kept in
                        // fields are available separately through `getPhenomenon`, `getCause`,
                        // `getMaintenance` and `getManner`.
                        mFaultInfoPresenter.getFaultInfoData(mTvPhenomenon.getText().toString(),
                                mTvReason.getText().toString(),
                                mTvResult.getText().toString(),
                                mTvStyle.getText().toString(),
                                mEdtModuleCode.getText().toString(),
                                mEdtModuleName.getText().toString());
                    }
                });
                break;
            case R.id.tv_material:
                // The result arrives under request code 1, with the text in the "mddulePosition"
                // extra.
                startActivityForResult(new Intent(this, MaterialNumberActivity.class), 1);
                break;
            case R.id.tv_phenomenon:
                Bundle bundle = new Bundle();
                bundle.putInt("rootSeriesId", getIntent().getExtras().getInt("rootSeriesId"));
                bundle.putInt("detailType", 1);
                openActivityForResult(NextDetailActivity.class, 2, bundle);
                break;
            case R.id.iv_scan_module_code:
                // Both scan buttons open the same activity and read the same "scanNumber" extra.
                // Only the request code (5 or 6) decides which edit text receives the value.
                startActivityForResult(new Intent(this, ScanningActivity.class), 5);
                break;
            case R.id.iv_scan_module_name:
                startActivityForResult(new Intent(this, ScanningActivity.class), 6);
                break;
            case R.id.tv_finish_time:
                selectDate(mTvFinishTime);
                break;
            case R.id.tv_result:
                // The loading dialog is shown before the lookup request, and `setBaseData`
                // dismisses it when the list arrives.
                showDialog(this);
                getBaseData("REPEAT_CHECK_LOOKUP_TYPE");
                break;
            case R.id.tv_style:
                // The repair-way list is requested with `mFaultReasonId`, so it cannot be opened
                // until a reason is chosen.
                if (mTvReason.getText().toString().isEmpty()){
                    toast("请选择故障原因");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("rootSeriesId", getIntent().getExtras().getInt("rootSeriesId"));
                // The `detailType` value 3, together with the reason id, asks the picker for
                // repair ways. Its result returns under code 4.
                bundle2.putInt("detailType", 3);
                bundle2.putString("faultReasonId", mFaultReasonId);
                openActivityForResult(NextDetailActivity.class, 4, bundle2);
                break;
        }
    }

    /**
     * Builds a date picker limited to years 1990 to 2030. On pick, it writes a "year-month-day
     * 00:00:00" string into the given view.
     */
    private void selectDate(final TextView textView) {
        final DatePicker picker;
        picker = new DatePicker(this);
        picker.setRange(1990, 2030);//年份范围
        picker.setTitleText("选择日期");
        picker.setSubmitText("完成");
        picker.setTopHeight(45);
        picker.setTitleTextSize(17);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTextSize(14);
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setTextColor(getResources().getColor(R.color.color_444444));
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_focus));
        picker.setCancelTextColor(getResources().getColor(R.color.color_a5a5a5));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                textView.setText(year + "-" + month + "-" + day + " 00:00:00");
                // The finish-time view ends up showing the output of `StringUtil.getStringToDate1`
                // for the built timestamp, replacing the raw string just set on the passed view.
                mTvFinishTime.setText(StringUtil.getStringToDate1(year + "-" + month + "-" + day + " 00:00:00"));
            }
        });
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not `resultCode`. A result with null data leaves
        // every field as it was.
        if (data != null) {
            if (requestCode == 1) {
                mTvMaterial.setText(data.getStringExtra("mddulePosition"));
            } else if (requestCode == 2) {
                mTvPhenomenon.setText(data.getStringExtra("mTvPhenomenon"));
                // The id is kept separately from the shown name, because `getPhenomenon` returns
                // the id.
                mFaultTypeId = data.getStringExtra("mFaultTypeId");

            } else if (requestCode == 3) {
                mTvReason.setText(data.getStringExtra("mTvReason"));
                mFaultReasonId = data.getStringExtra("mFaultReasonId");

            } else if (requestCode == 4) {
                mTvStyle.setText(data.getStringExtra("mTvStyle"));
                mFixModeLookupCode = data.getStringExtra("mFixModeLookupCode");
            } else if (requestCode == 5) {
                mEdtModuleCode.setText(data.getStringExtra("scanNumber"));
            } else if (requestCode == 6) {
                mEdtModuleName.setText(data.getStringExtra("scanNumber"));
            }
        }
    }

    /**
     * 获取基础数据
     */
    private void getBaseData(String type) {
        // A new helper is created per request. Passing this activity as the view routes the
        // response to `setBaseData`.
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest(this, type, this);
    }

    @Override
    public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> list) {
        // Clears the lists before refilling, so repeated responses do not append duplicates and
        // indexes stay aligned.
        mList.clear();
        mList1.clear();
        mList2.clear();
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i).getFaultTypeName());
            mList1.add(list.get(i).getFaultTypeId() + "");
            mList2.add(list.get(i).getHasChildrenFlag() + "");
        }
        DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                mTvPhenomenon.setText(reason);
                // Maps the chosen name back to its id by string match. There is no break, so when
                // names repeat, the id of the last match wins.
                for (int i = 0; i < mList.size(); i++) {
                    if (reason.equals(mList.get(i))) {
                        mFaultTypeId = mList1.get(i);
                        DebugUtils.printlnLog(mFaultTypeId);
                    }
                }

            }
        });
    }

    @Override
    public void setFaultReasonInfo(List<FaultReasonBean.DataBean> list) {
        mReasonList.clear();
        mReasonList1.clear();
        for (int i = 0; i < list.size(); i++) {
            mReasonList.add(list.get(i).getFaultReasonName());
            mReasonList1.add(list.get(i).getFaultReasonId() + "");
        }
        // Same label-to-id lookup as for phenomena; with duplicate names the later reason id is
        // kept.
        DialogUtils.showReasonDialog(this, mReasonList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                mTvReason.setText(reason);
                for (int i = 0; i < mReasonList.size(); i++) {
                    if (reason.equals(mReasonList.get(i))) {
                        mFaultReasonId = mReasonList1.get(i);
                        DebugUtils.printlnLog(mFaultReasonId);
                    }
                }
            }
        });
    }

    @Override
    public void setFixTypeInfo(List<FixTypeBean.DataBean> list) {
        // An empty list only shows a toast and keeps the previous lists and selection.
        if (list.size() != 0) {
            fixTypeList.clear();
            fixTypeIdList.clear();
            for (int i = 0; i < list.size(); i++) {
                fixTypeList.add(list.get(i).getFixTypeName());
                fixTypeIdList.add(list.get(i).getFixTypeId() + "");
            }
            DialogUtils.showReasonDialog(this, fixTypeList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvStyle.setText(reason);
                    // Matches the chosen name to `fixTypeIdList` by index. The id becomes the
                    // repair-way code returned by `getManner`.
                    for (int i = 0; i < fixTypeList.size(); i++) {
                        if (reason.equals(fixTypeList.get(i))) {
                            mFixModeLookupCode = fixTypeIdList.get(i);
                            DebugUtils.printlnLog(mFixModeLookupCode);
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }

    @Override
    public void setFaultPartInfo(List<FaultPartBean.DataBean> list) {
    }

    @Override
    public String getPhenomenon() {
        // Returns the stored id, not the label shown in `mTvPhenomenon`.
        return mFaultTypeId;
    }

    @Override
    public String getCause() {
        return mFaultReasonId;
    }

    @Override
    public String getNumber() {
        // Material number is taken straight from the view's text, whether it came from the picker
        // or from the saved state.
        return mTvMaterial.getText().toString();
    }

    @Override
    public String getDescription() {
        return mEdtDescribe.getText().toString();
    }

    @Override
    public String getRemark() {
        return mEdtRemark.getText().toString();
    }

    @Override
    public String getCompletion() {
        // Returns whatever text the view holds: the picker's converted value, the detail's date or
        // the saved state's value.
        return mTvFinishTime.getText().toString();
    }

    @Override
    public String getMaintenance() {
        return mRepeatCheckLookupCode;
    }

    @Override
    public String getManner() {
        return mFixModeLookupCode;
    }

    @Override
    public String getMaintenancedescription() {
        return mEdtRepairDescribe.getText().toString();
    }

    @Override
    public String getPerson() {
        // Returns a constant person value regardless of any input on this screen.
        return "自己";
    }

    @Override
    public String getFixId() {
        // Converted the same way as in `initDatas`, so a missing extra gives "0".
        return getIntent().getExtras().getInt("fixId") + "";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        // Stored before the guard, so the bean is kept even when the saved state already owns the
        // form.
        mDetailBean = fixWorkOrderInfo;
        if (mStateApplied) {
            return;
        }
        // Reads both nested VO objects without null checks, so the detail must include fault and
        // service info.
        mTvPhenomenon.setText(fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultTypeName());
        mFaultTypeId = fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultTypeId() + "";
        mTvReason.setText(fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultReasonName());
        mFaultReasonId = fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultReasonId() + "";
        mEdtDescribe.setText(fixWorkOrderInfo.getFixFaultInfoVOApp().getUserFaultDesc());
        mTvFinishTime.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixCompletedDate());
        mTvResult.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCodeName());
        // The code is turned into a string by concatenation, matching how the ids read from other
        // sources are stored.
        mRepeatCheckLookupCode = fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCode() + "";
        mTvStyle.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixModeLookupName());
        mFixModeLookupCode = fixWorkOrderInfo.getFixServiceInfoVOApp().getFixModeLookupCode() + "";
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // Closes the loading dialog opened in `onViewClicked` before showing the choice dialog.
        dismissDialog();
        mResultList.clear();
        mResultList1.clear();
        // Pairs each Chinese label (`lookupTypeNameCN`) with its `lookupCode` by index. The dialog
        // shows the labels, and `mRepeatCheckLookupCode` stores the matched code.
        for (int i = 0; i < baseData.data.size(); i++) {
            mResultList.add(baseData.data.get(i).lookupTypeNameCN);
            mResultList1.add(baseData.data.get(i).lookupCode);
        }
        DialogUtils.showReasonDialog(this, mResultList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                mTvResult.setText(reason);
                // No break, so with duplicate labels the last matching code is stored.
                for (int i = 0; i < mResultList.size(); i++) {
                    if (reason.equals(mResultList.get(i))) {
                        mRepeatCheckLookupCode = mResultList1.get(i);
                        DebugUtils.printlnLog(mRepeatCheckLookupCode);
                    }
                }
            }
        });
    }

    @Override
    public void setStateInfo(StateBean.DataBean stateInfo) {
        // Only a state with `item2` changes anything. Without it the flag stays false, and a later
        // detail response still fills the form.
        if (stateInfo.getItem2()!=null){
            mStateApplied = true;
            mTvPhenomenon.setText(stateInfo.getItem2().getFaultPhenomenonName());
            // The ids and codes from the state are already strings and are stored as given,
            // replacing those from the detail response.
            mFaultTypeId = stateInfo.getItem2().getPhenomenon();
            mTvReason.setText(stateInfo.getItem2().getFaultResonName());
            mFaultReasonId = stateInfo.getItem2().getCause();
            mEdtModuleCode.setText(stateInfo.getItem2().getComponents());
            // The state's `changeModuleCode` goes into the module-name field, and `components`
            // goes into the module-code field.
            mEdtModuleName.setText(stateInfo.getItem2().getChangeModuleCode());
            mTvMaterial.setText(stateInfo.getItem2().getNumber());
            mEdtDescribe.setText(stateInfo.getItem2().getDescription());
            mEdtRemark.setText(stateInfo.getItem2().getRemark());
            mTvFinishTime.setText(stateInfo.getItem2().getCompletion());
            mTvResult.setText(stateInfo.getItem2().getRepairResultName());
            mRepeatCheckLookupCode = stateInfo.getItem2().getMaintenance();
            mFixModeLookupCode=stateInfo.getItem2().getManner();
            mTvResult.setText(stateInfo.getItem2().getRepairResultName());
            // Only the labels for result and way are restored here. Their codes come from
            // `getMaintenance` and `getManner` above, so label and code stay in step.
            mTvStyle.setText(stateInfo.getItem2().getRepairWayName());
            mEdtRepairDescribe.setText(stateInfo.getItem2().getMaintenancedescription());
        }
    }
}
