/*
 * Collects the settlement charges for one repair work order and posts them as one JSON payload. On
 * create, the work-order detail presenter loads the order. setFixWorkOrderInfo then picks the
 * visible layout from the order's balance flag and derives the work-type and fix-type codes.
 * Unless the fix is FIXDRAG, it also starts a mileage chain: geocode the user's address, plan a
 * driving route, then ask the settlement presenter for a fee. Each fee source writes its own
 * double field, and updateTotalMoney sums them all into the total field. Submitting checks the
 * inputs for the current layout, confirms in a dialog, posts the payload and returns isPaySuccess
 * to the caller.
 */
package com.bradarel.konka.workorders.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hankkin.library.RefreshSwipeMenuListView;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;
import com.bradarel.konka.workorders.adapter.PartInfoAdapter;
import com.bradarel.konka.workorders.adapter.SettlementInfoAdapter;
import com.bradarel.konka.workorders.bean.ContractNumberBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.bradarel.konka.workorders.bean.MainTainBean;
import com.bradarel.konka.workorders.bean.MaterialListBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.OtherFeeBean;
import com.bradarel.konka.workorders.bean.QueryUsedMaterialInfoBean;
import com.bradarel.konka.workorders.bean.SelectPartsBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.SettlementInfoPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.ISettlementInfoView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.DrivingResultObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写结算信息（包括保内、保外工单结算）
 */

public class SettlementInfoActivity extends CpBaseActivty implements ISettlementInfoView, IWorkOrdersDetailView {

    /**
     * Row holding the pay-success checkbox; setFixWorkOrderInfo shows it only for "保外" orders.
     */
    @BindView(R.id.ll_pay_success)
    LinearLayout mLlPaySuccess;
    /**
     * Its checked state is mirrored into isPaySuccess, which is returned to the caller after a
     * successful submit.
     */
    @BindView(R.id.cb_pay_success)
    CheckBox mCbPaySuccess;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_fix_type)
    TextView mTvFixType;
    /**
     * Editable mileage fee used when the order is "保外". Its parsed value lands in mMileEdtFee, and
     * setMileageInfo writes the looked-up fee here.
     */
    @BindView(R.id.edt_mileage_fee)
    EditText mEdtMileageFee;
    /**
     * Repair fee input. Handler case 0 clamps it to repairStart..repairEnd one second after the
     * last edit.
     */
    @BindView(R.id.edt_repair_price)
    EditText mEdtRepairPrice;
    @BindView(R.id.tv_parts)
    TextView mTvParts;
    @BindView(R.id.gl_view)
    GridLayout mGlView;
    @BindView(R.id.tv_contract_number)
    TextView mTvContractNumber;
    @BindView(R.id.edt_contract_price)
    EditText mEdtContractPrice;
    /**
     * Material fee input. Handler case 1 clamps it to materialStart..materialEnd one second after
     * the last edit.
     */
    @BindView(R.id.edt_material_price)
    EditText mEdtMaterialPrice;
    /**
     * Outbound document number, filled by queryMaterialInfo or by the ChooseMaterialActivity
     * result. It is sent as ckNum by updateUsedMaterialInfo.
     */
    @BindView(R.id.tv_spm_number)
    TextView mTvSpmNumber;
    /**
     * Material number shown next to the outbound number and sent as wlNum by
     * updateUsedMaterialInfo.
     */
    @BindView(R.id.tv_material_number)
    TextView mTvMaterialNumber;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.edt_other_fee)
    EditText mEdtOtherFee;
    /**
     * List of extra fee rows backed by mList. The iv_add button appends rows and each row's close
     * button removes one.
     */
    @BindView(R.id.lv_settlement_info)
    RefreshSwipeMenuListView mLvSettlementInfo;
    /**
     * Remark text paired with the plain other-fee amount in the first entry of the "remarks"
     * array.
     */
    @BindView(R.id.edt_remark)
    MyRegionNumberEditText mEdtRemark;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_part_name)
    TextView mTvPartName;
    @BindView(R.id.edt_part_info)
    EditText mEdtPartInfo;
    @BindView(R.id.tv_job_number)
    TextView mTvJobNumber;
    @BindView(R.id.tv_job_dec)
    TextView mTvJobDec;
    @BindView(R.id.tv_job_price)
    TextView mTvJobPrice;
    @BindView(R.id.rl_inside_mile_fee)
    RelativeLayout mRlInsideMileFee;
    @BindView(R.id.ll_ordertype_inside)
    LinearLayout mLlOrdertypeInside;
    @BindView(R.id.ll_ordertype_outside)
    LinearLayout mLlOrdertypeOutside;
    /**
     * Read-only mileage fee for the inside-only layout, written with a "元" suffix.
     * addSetrlementInfo strips that suffix when the edit field is empty.
     */
    @BindView(R.id.tv_mile_fee)
    TextView mTvMileFee;
    @BindView(R.id.tv_repair_price)
    TextView mTvRepairPrice;
    @BindView(R.id.tv_material_price)
    TextView mTvMaterialPrice;
    /**
     * Total shown to the user; only updateTotalMoney writes it. Its text is sent as both
     * totalmoney and paidtotalfee.
     */
    @BindView(R.id.edt_total_price)
    EditText mEdtTotalPrice;
    /**
     * Part list driven by mPartInfoAdapter. getParts also draws the same mPartInfo entries into
     * mGlView.
     */
    @BindView(R.id.lv_part_info)
    RefreshSwipeMenuListView mLvPartInfo;
    @BindView(R.id.ll_job_number)
    LinearLayout mLlJobNumber;
    @BindView(R.id.rl_material_price)
    RelativeLayout mRlMaterialPrice;
    @BindView(R.id.rl_repair_price)
    RelativeLayout mRlRepairPrice;
    @BindView(R.id.rl_part_info)
    RelativeLayout mRlPartInfo;
    @BindView(R.id.rl_contract_info)
    RelativeLayout mRlContractInfo;
    @BindView(R.id.tv_contract_size)
    TextView mTvContractSize;
    @BindView(R.id.tv_settle_inside)
    TextView mTvSettleInside;
    @BindView(R.id.tv_balance_flag)
    TextView mTvBalanceFlag;

    private SettlementInfoAdapter mAdapter;
    private PartInfoAdapter mPartInfoAdapter;

    /**
     * Extra fee rows. Each row's inputFee is parsed and summed into mAddOtherFee whenever a row is
     * closed or finishes editing.
     */
    private List<OtherFeeBean> mList = new ArrayList<>();
    /**
     * Names shown in the repair-item pick dialog. The list is cleared and refilled on each
     * presenter answer.
     */
    private List<String> mRepairList = new ArrayList<>();
    private List<String> mMaterialList = new ArrayList<>();
    /**
     * Selected spare parts, shared by mPartInfoAdapter and the rows getParts builds. Each entry's
     * inputMoney is summed into mPartFee.
     */
    private List<SelectPartsBean.DataBean> mPartInfo = new ArrayList<>();

    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private SettlementInfoPresenter mSettlementInfoPresenter;

    /**
     * Job chosen in JobNumberActivity (request code 2). While null, the job fields of the payload
     * are sent as "0" or empty strings.
     */
    private JobNumberBean.DataBean mJobInfo = null;
    /**
     * Contract chosen in ContractNumberActivity (request code 3). While null, contractid is sent
     * as an empty string.
     */
    private ContractNumberBean.DataBean mContractInfo = null;
    /**
     * Order detail delivered by the detail presenter. It is null until then, and the commit click
     * does nothing in that state.
     */
    private FixWorkOederDetailBean.DataBean mOrderDetailInfo;

    /**
     * Comma-joined ids of the selected parts, sent as ybpart.
     */
    private String mYbpart = "";
    /**
     * Comma-joined part amounts, rebuilt each time the part amounts are re-summed.
     */
    private String mAccessoriesmoney = "";

    /**
     * Bounds taken from the chosen material item. Both are 0 until an item is picked.
     */
    private double materialStart, materialEnd;
    private double partInfo;
    //各项总金额
    private double totalMoney = 0.00;
    /**
     * Each double below is one addend of updateTotalMoney. Every source resets and recomputes its
     * own field rather than adjusting the total directly.
     */
    private double mMileFee = 0.00;
    private double mJobFee = 0.00;
    private double mContractFee = 0.00;
    private double mPartFee = 0.00;
    private double mMileEdtFee = 0.00;
    private double mRepairFee = 0.00;
    private double mMaterialFee = 0.00;
    private double mOtherFee = 0.00;
    private double mAddOtherFee = 0.00;

    private String partInfoString = "";
    private String partInfoName = "";
    /**
     * Becomes 1 once a used-material record is found or chosen. When it is 1 and the outside
     * layout is visible, a successful submit also calls updateUsedMaterialInfo.
     */
    private int isScmRelevance = 0;
    /**
     * Id of the first used-material record returned by queryMaterialInfo. It stays empty when the
     * outbound document was only picked by hand.
     */
    private String mMaterialId = "";

    /**
     * Fix-type code "1" to "5" mapped from the order's service lookup code. It stays null for any
     * other code.
     */
    private String mFixType;
    /**
     * Work-type code: "1" for "保内", "2" for "保外", "3" otherwise. Value "2" zeroes the job fee in
     * updateTotalMoney.
     */
    private String mWorkType;

    /**
     * Starts true and changes only through the checkbox. When the pay-success row is hidden, the
     * user cannot change it, so it stays true.
     */
    private boolean isPaySuccess = true;

    /**
     * One pending timer and task per handler message code (0 for repair, 1 for material).
     */
    private HashMap<Integer, Timer> timerMap = new HashMap<Integer, Timer>();
    private HashMap<Integer, TimerTask> timerTaskMap = new HashMap<Integer, TimerTask>();

    /**
     * Debounces the range check. Any pending timer for the same code is cancelled, then a one-shot
     * task posts the code to the handler 1000 ms later. Typing "1", "12", "120" within a second
     * therefore triggers a single check, on "120".
     */
    public void startTimer(final int what) {
        if(timerMap.containsKey(what)) {
            stopTiemr(what);
        }
        Timer timer = null;
        TimerTask timerTask = null;
        if(timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread. Posting through the handler moves
                    // the view work onto the main thread.
                    handler.sendEmptyMessage(what);
                }
            };
            timer.schedule(timerTask, 1000);
            timerMap.put(what, timer);
            timerTaskMap.put(what, timerTask);
        }
    }

    /**
     * Cancels and forgets both the timer and the task for the code. Does nothing when no timer is
     * pending for it.
     */
    public void stopTiemr(int what) {
        if(timerMap.containsKey(what)) {
            Timer timer = timerMap.get(what);
            TimerTask timerTask = timerTaskMap.get(what);
            timer.cancel();
            timerTask.cancel();
            timerMap.remove(what);
            timerTaskMap.remove(what);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://维修费用
                    // An empty field is skipped so the user can clear it. Text that does not
                    // parse, such as ".", abandons the check.
                    if (!TextUtils.isEmpty(mEdtRepairPrice.getText().toString())) {
                        double price;
                        try {
                            price = Double.parseDouble(mEdtRepairPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            break;
                        }
                        // The negated comparisons also send NaN to the first branch. Example with
                        // range 50 to 200: entering 30 shows the toast and sets "50.0". That
                        // setText restarts the timer through the watcher, but the next check
                        // passes, so it does not loop.
                        if (!(price >= repairStart)) {
                            showToask("费用小于最小值！");
                            mEdtRepairPrice.setText(repairStart + "");
                            mEdtRepairPrice.setFocusable(true);
                        } else if (!(price <= repairEnd)) {
                            showToask("费用大于最大值！");
                            mEdtRepairPrice.setText(repairEnd + "");
                            mEdtRepairPrice.setFocusable(true);
                        }
                    }
                    break;
                case 1://材料费用
                    // Same clamp as case 0, using the material bounds. Before any material item is
                    // picked, both bounds are 0, so any positive entry is reset to "0.0".
                    if (!TextUtils.isEmpty(mEdtMaterialPrice.getText().toString())) {
                        double price;
                        try {
                            price = Double.parseDouble(mEdtMaterialPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            break;
                        }
                        if (!(price >= materialStart)) {
                            showToask("费用小于最小值！");
                            mEdtMaterialPrice.setText(materialStart + "");
                            mEdtMaterialPrice.setFocusable(true);
                        } else if (!(price <= materialEnd)) {
                            showToask("费用大于最大值！");
                            mEdtMaterialPrice.setText(materialEnd + "");
                            mEdtMaterialPrice.setFocusable(true);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_info);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        // The right-hand title action opens the charge rules through onRightClick.
        title.setTitle("填写结算信息", "收费规则");
    }

    @Override
    protected void initEvents() {
        mCbPaySuccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPaySuccess = true;
                } else {
                    isPaySuccess = false;
                }
            }
        });
        mAdapter = new SettlementInfoAdapter(mList, this);
        mLvSettlementInfo.setAdapter(mAdapter);
        mLvSettlementInfo.setListViewMode(11);
        // Closing a fee row recomputes mAddOtherFee over the remaining rows from scratch instead
        // of subtracting the removed amount.
        mAdapter.setSetOnCloseClick(new SettlementInfoAdapter.setOnCloseClick() {
            @Override
            public void close(int position) {
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
                mAddOtherFee = 0.0;
                for (int i = 0; i < mList.size(); i++) {
                    if (!TextUtils.isEmpty(mList.get(i).getInputFee())) {
                        mAddOtherFee = mAddOtherFee + StringUtil.parseFee(mList.get(i).getInputFee());
                    }
                }
                updateTotalMoney();
            }
        });
        mPartInfoAdapter = new PartInfoAdapter(mPartInfo, this);
        mLvPartInfo.setAdapter(mPartInfoAdapter);
        mLvPartInfo.setListViewMode(11);
        // Removing a part redraws the part rows (getParts also re-sums mPartFee) and rebuilds
        // mYbpart. Empty ids are appended without a separator, and a comma is added only once
        // mYbpart is non-empty. Example: ids "7", "", "9" give "7,9".
        mPartInfoAdapter.setSetOnCloseClick(new PartInfoAdapter.setOnCloseClick() {
            @Override
            public void close(int position) {
                mPartInfo.remove(position);
                mPartInfoAdapter.notifyDataSetChanged();
                getParts();
                mYbpart = "";
                if (mPartInfo.size() == 1) {
                    if (!mPartInfo.get(0).getId().isEmpty()) {
                        mYbpart = mPartInfo.get(0).getId();
                    }
                } else {
                    for (int i = 0; i < mPartInfo.size(); i++) {
                        if (mPartInfo.get(i).getId().isEmpty()) {
                            mYbpart = mYbpart + mPartInfo.get(i).getId();
                        } else {
                            mYbpart = mYbpart + (mYbpart.isEmpty() ? "" : ",") + mPartInfo.get(i).getId();
                        }
                    }
                }
                DebugUtils.printlnLog(mYbpart);
            }
        });

        // Re-sums the part amounts once an adapter row finishes editing. With several rows, each
        // non-empty amount is prefixed by a comma. Amounts "10", "", "5" give ",10,5", and
        // mPartFee becomes the sum of parseFee over "10" and "5".
        mPartInfoAdapter.getEditTextInput(new PartInfoAdapter.setEditTextLisenter() {
            @Override
            public void onFinish() {
                mPartFee = 0.0;
                mAccessoriesmoney = "";
                if (mPartInfo.size() == 1) {
                    if (!mPartInfo.get(0).getInputMoney().isEmpty()) {
                        mAccessoriesmoney = mPartInfo.get(0).getInputMoney();
                        mPartFee = StringUtil.parseFee(mAccessoriesmoney);
                    }
                } else {
                    for (int i = 0; i < mPartInfo.size(); i++) {
                        if (mPartInfo.get(i).getInputMoney().isEmpty()) {
                            mAccessoriesmoney = mAccessoriesmoney + mPartInfo.get(i).getInputMoney();
                        } else {
                            mAccessoriesmoney = mAccessoriesmoney + "," + mPartInfo.get(i).getInputMoney();
                            mPartFee = mPartFee + StringUtil.parseFee(mPartInfo.get(i).getInputMoney());
                        }
                    }
                }
                updateTotalMoney();
                DebugUtils.printlnLog(mAccessoriesmoney);
                DebugUtils.printlnLog(mPartFee + "");
            }
        });

        // Recomputes mAddOtherFee over all rows, as in the close handler. Row remarks are only
        // logged here; addSetrlementInfo reads them again at submit.
        mAdapter.getOtherFeeInput(new SettlementInfoAdapter.setOtherFeeLisenter() {
            @Override
            public void onOtherFeeFinish() {
                mAddOtherFee = 0.0;
                if (mList.size() == 1) {
                    if (!mList.get(0).getInputFee().isEmpty()) {
                        mAddOtherFee = StringUtil.parseFee(mList.get(0).getInputFee());
                    }
                    if (!TextUtils.isEmpty(mList.get(0).getInputRemark())) {
                        DebugUtils.printlnLog(mList.get(0).getInputRemark() + "=====");
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).getInputFee().isEmpty()) {
                            mAddOtherFee = mAddOtherFee + StringUtil.parseFee(mList.get(i).getInputFee());
                        }
                        if (!TextUtils.isEmpty(mList.get(i).getInputRemark())) {
                            DebugUtils.printlnLog(mList.get(i).getInputRemark() + "=====");
                        }
                    }
                }
                updateTotalMoney();
                DebugUtils.printlnLog(mAddOtherFee + "");
            }
        });

        // The activity's own onTextChanged handles these four fields and re-reads all of them on
        // any keystroke.
        mEdtMileageFee.addTextChangedListener(this);
        mEdtOtherFee.addTextChangedListener(this);
        mEdtRepairPrice.addTextChangedListener(this);
        mEdtMaterialPrice.addTextChangedListener(this);

        // Added after the activity's watcher, so the total updates on every keystroke while the
        // range check waits for the debounce timer.
        mEdtRepairPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startTimer(0);
            }
        });
        mEdtMaterialPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startTimer(1);
            }
        });

    }

    @Override
    protected void initDatas() {
        // The detail presenter loads the order through getFixId and answers in
        // setFixWorkOrderInfo. The settlement presenter serves the mileage, repair-item and
        // material-item queries.
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        mSettlementInfoPresenter = new SettlementInfoPresenter(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!mEdtMileageFee.getText().toString().trim().isEmpty()) {
            mMileEdtFee = StringUtil.parseFee(mEdtMileageFee.getText().toString().trim());
            updateTotalMoney();
        } else {
            mMileEdtFee = 0.00;
            updateTotalMoney();
        }

        if (!mEdtRepairPrice.getText().toString().trim().isEmpty()) {
            mRepairFee = StringUtil.parseFee(mEdtRepairPrice.getText().toString().trim());
            updateTotalMoney();
        } else {
            mRepairFee = 0.00;
            updateTotalMoney();
        }

        if (!mEdtMaterialPrice.getText().toString().trim().isEmpty()) {
            mMaterialFee = StringUtil.parseFee(mEdtMaterialPrice.getText().toString().trim());
            updateTotalMoney();
        } else {
            mMaterialFee = 0.00;
            updateTotalMoney();
        }

        if (!mEdtOtherFee.getText().toString().trim().isEmpty()) {
            mOtherFee = StringUtil.parseFee(mEdtOtherFee.getText().toString().trim());
            updateTotalMoney();
        } else {
            mOtherFee = 0.00;
            updateTotalMoney();
        }
    }

    @Override
    public void onRightClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("balanceFlag", mWorkType);
        bundle.putString("fixType", mFixType);
        openActivity(ChargeRuleActivity.class, bundle);
    }

    @OnClick({R.id.tv_repair_price, R.id.tv_material_price, R.id.tv_contract_number,
            R.id.tv_parts, R.id.tv_commit, R.id.tv_job_number, R.id.tv_spm_number, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_repair_price://维修项目
                // For this particular old department type id, the login's aclId is sent in place
                // of deptId. The same switch appears in the material query, the mileage query and
                // the submitted aclId.
                if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                    mSettlementInfoPresenter.getGetMaintainData("1", AppState.getInstance().getLoginInfo().data.aclId + "", AppState.getInstance().getLoginInfo().data.deptId + "");
                } else {
                    mSettlementInfoPresenter.getGetMaintainData("1", AppState.getInstance().getLoginInfo().data.deptId + "", AppState.getInstance().getLoginInfo().data.deptId + "");
                }
                break;
            case R.id.tv_material_price://材料费
                if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                    mSettlementInfoPresenter.getKmaterialsListData("1", AppState.getInstance().getLoginInfo().data.aclId + "");
                } else {
                    mSettlementInfoPresenter.getKmaterialsListData("1", AppState.getInstance().getLoginInfo().data.deptId + "");
                }
                break;
            case R.id.tv_commit://提交
                // Submitting needs the loaded order, since the payload reads several of its
                // fields.
                if (mOrderDetailInfo == null) {
                    break;
                }
                // "保外" orders must have a job number before the confirmation dialog opens.
                if ("保外".equals(mOrderDetailInfo.getFixAutoDocumentVOApp().getBalanceFlagName())) {
                    if (mTvJobNumber.getText().toString().trim().isEmpty()) {
                        toast("请选择作业编号");
                        return;
                    }
                    DialogUtils.showSettingTipDialog(SettlementInfoActivity.this, "是否确认提交?", "确认", new DialogUtils.onCommitListener() {
                        @Override
                        public void onCommit() {
                            addSetrlementInfo();
                        }
                    });
                } else {
                    // For other orders, the visible layouts decide the check. Inside-only requires
                    // a job number, and outside-only requires a mileage fee.
                    if (mLlOrdertypeInside.getVisibility() == View.VISIBLE && mLlOrdertypeOutside.getVisibility() == View.GONE) {
                        if (mTvJobNumber.getText().toString().trim().isEmpty()) {
                            toast("请选择作业编号");
                            return;
                        }
                        DialogUtils.showSettingTipDialog(SettlementInfoActivity.this, "是否确认提交?", "确认", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                addSetrlementInfo();
                            }
                        });
                    } else if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE && mLlOrdertypeInside.getVisibility() == View.GONE) {
                        if (mEdtMileageFee.getText().toString().trim().isEmpty()) {
                            toast("请输入里程费");
                            return;
                        }
                        DialogUtils.showSettingTipDialog(SettlementInfoActivity.this, "是否确认提交?", "确认", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                addSetrlementInfo();
                            }
                        });
                    } else if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE && mLlOrdertypeInside.getVisibility() == View.VISIBLE) {

                    }
                }
                break;
            case R.id.tv_contract_number://合同单号
                // Request codes 1 to 4 match the branches in onActivityResult.
                openActivityForResult(ContractNumberActivity.class, 3);
                break;
            case R.id.tv_parts://零配件费用
                openActivityForResult(SelectPartsActivity.class, 1);
                break;
            case R.id.tv_job_number://作业费用
                Bundle bundle = new Bundle();
                // The work order id comes from the extras of the intent that started this screen.
                bundle.putInt("fixId", getIntent().getExtras().getInt("fixId"));
                bundle.putInt("type", 1);
                openActivityForResult(JobNumberActivity.class, 2, bundle);
                break;
            case R.id.tv_spm_number://出库单号
                // The material chooser needs the order's fix number, so the click is ignored until
                // the detail has loaded.
                if (mOrderDetailInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("fixNum", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
                    openActivityForResult(ChooseMaterialActivity.class, 4, bundle1);
                }
                break;
            case R.id.iv_add://其他费用
                // The fee starts as "" so the isEmpty checks in the sum loops find a string. The
                // remark is left unset.
                OtherFeeBean otherFeeBean = new OtherFeeBean();
                otherFeeBean.setInputFee("");
                mList.add(otherFeeBean);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void addSetrlementInfo() {

        // The request body has four keys: paymentAppListStr, kpaymentMoney, accessoriesmoney and
        // remarks. A JSONException is only printed, and whatever was built so far is still posted.
        JSONObject jsonObject = new JSONObject();

        try {

            //费用明细
            JSONObject kpaymentMoney = new JSONObject();
            kpaymentMoney.put("worktype", mWorkType);
            kpaymentMoney.put("productmodel", mTvSeriesName.getText().toString());
            kpaymentMoney.put("maintenance", mFixType);
            // When the mileage edit field is empty, the label text is sent without its suffix.
            // Example: "35元" is sent as "35".
            if (mEdtMileageFee.getText().toString().trim().isEmpty()) {
                kpaymentMoney.put("mileagefeemoney", mTvMileFee.getText().toString().replace("元", ""));
            } else {
                kpaymentMoney.put("mileagefeemoney", mMileEdtFee + "");
            }
            // Fees are sent as Java double strings, so 120 is sent as "120.0".
            kpaymentMoney.put("maintenancemoney", mRepairFee + "");
            kpaymentMoney.put("materialexpensemoney", mMaterialFee + "");
            kpaymentMoney.put("warrantymoney", mContractFee + "");

            //零配件费用
            JSONArray accessoriesmoney = new JSONArray();
            for (int i = 0; i < mPartInfo.size(); i++) {
                JSONObject remark = new JSONObject();
                remark.put("money", mPartInfo.get(i).getInputMoney());
                remark.put("remake", mPartInfo.get(i).getAccessoriesname());
                accessoriesmoney.put(remark);
            }
            // Both operands are doubles and are added before the string concatenation. Example:
            // 10.0 and 5.0 are sent as "15.0".
            kpaymentMoney.put("elsemoney", mOtherFee + mAddOtherFee + "");
            kpaymentMoney.put("logisticsmoney", 0 + "");
            if (mJobInfo != null) {
                // The job's attribute8 is sent as the job fee, the same value parsed into mJobFee.
                kpaymentMoney.put("jobnumbermoney", mJobInfo.getAttribute8());
            } else {
                kpaymentMoney.put("jobnumbermoney", 0 + "");
            }
            kpaymentMoney.put("mileagefeetwomoney", 0 + "");
            kpaymentMoney.put("xfId", getIntent().getExtras().getInt("fixId"));
            kpaymentMoney.put("totalmoney", mEdtTotalPrice.getText().toString());
            kpaymentMoney.put("uId", AppState.getInstance().getLoginInfo().data.aclId);

            if (mContractInfo != null) {
                kpaymentMoney.put("contractid", mContractInfo.getCONTRACT_ID());
            } else {
                kpaymentMoney.put("contractid", "");
            }

            kpaymentMoney.put("ybpart", mYbpart);
            kpaymentMoney.put("modulefeename", mTvMaterialPrice.getText().toString());
            kpaymentMoney.put("paidtotalfee", mEdtTotalPrice.getText().toString());
            kpaymentMoney.put("weixuName", mTvRepairPrice.getText().toString());
            kpaymentMoney.put("baowaiMoney", 0 + "");
            kpaymentMoney.put("payPerson", AppState.getInstance().getLoginInfo().data.userName);
            kpaymentMoney.put("companyName", AppState.getInstance().getLoginInfo().data.deptName);
            kpaymentMoney.put("company", AppState.getInstance().getLoginInfo().data.deptId);
            kpaymentMoney.put("companyid", AppState.getInstance().getLoginInfo().data.paraSeq);

            // mOrderDetailInfo is non-null here because the commit click returns early without it.
            kpaymentMoney.put("fixNum", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                kpaymentMoney.put("aclId", AppState.getInstance().getLoginInfo().data.aclId + "");
            } else {
                kpaymentMoney.put("aclId", AppState.getInstance().getLoginInfo().data.deptId + "");
            }

            kpaymentMoney.put("netNature", mOrderDetailInfo.getFixAutoDocumentVOApp().getServiceLookupCode());
            kpaymentMoney.put("userName", mOrderDetailInfo.getFixPurchaserInfoVOApp().getPurchaserName());
            kpaymentMoney.put("userPhone", mOrderDetailInfo.getFixPurchaserInfoVOApp().getPurchaserMobile());
            kpaymentMoney.put("outletsOrservice", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
            kpaymentMoney.put("outletsNature", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
            kpaymentMoney.put("branchCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            kpaymentMoney.put("jobNumber", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
            kpaymentMoney.put("isScmRelevance", isScmRelevance);

            //其他费用
            JSONArray remarks = new JSONArray();

            // The first entry always pairs the plain other-fee amount with the remark field,
            // followed by one entry per extra row. n extra rows give n+1 entries.
            JSONObject remark1 = new JSONObject();
            remark1.put("money", mOtherFee + "");
            remark1.put("remake", mEdtRemark.getText().toString().trim());
            remarks.put(remark1);

            for (int i = 0; i < mList.size(); i++) {
                JSONObject remark = new JSONObject();
                remark.put("money", mList.get(i).getInputFee());
                remark.put("remake", mList.get(i).getInputRemark());
                remarks.put(remark);
            }

            //作业费用
            JSONArray jsonArray = new JSONArray();
            // Always exactly one job entry, holding empty strings when no job was picked.
            JSONObject paymentAppListStr = new JSONObject();
            if (mJobInfo != null) {
                paymentAppListStr.put("contractId", mJobInfo.getAttribute9());
                paymentAppListStr.put("paymentId", mJobInfo.getAttribute3());
                paymentAppListStr.put("panymentPrice", mJobInfo.getAttribute8());
                paymentAppListStr.put("panymentFee", mJobInfo.getAttribute8());
            } else {
                paymentAppListStr.put("contractId", "");
                paymentAppListStr.put("paymentId", "");
                paymentAppListStr.put("panymentPrice", "");
                paymentAppListStr.put("panymentFee", "");
            }
            jsonArray.put(paymentAppListStr);

            jsonObject.put("paymentAppListStr", jsonArray);
            jsonObject.put("kpaymentMoney", kpaymentMoney);
            jsonObject.put("accessoriesmoney", accessoriesmoney);
            jsonObject.put("remarks", remarks);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Code 200 shows the message, may update the used-material record, returns isPaySuccess as
        // RESULT_OK and closes the screen. Any other code only shows the message, and onError does
        // nothing.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/service/kpay/insert", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        toast(msg);
                        // Only the outside layout with a linked material record triggers the
                        // update. An empty id is sent when the outbound document was chosen by
                        // hand without a queried id.
                        if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE && isScmRelevance == 1) {
                            if (!TextUtils.isEmpty(mMaterialId)) {
                                updateUsedMaterialInfo(mMaterialId);
                            } else {
                                updateUsedMaterialInfo("");
                            }
                        }
                        // The screen closes right after sending the material update, whose answer
                        // may arrive after finish.
                        Intent intent = new Intent();
                        intent.putExtra("isPaySuccess", isPaySuccess);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1) {//零配件费用
            mPartInfo.clear();
            // The chosen parts replace the list. With several ids, a comma is put in front of each
            // and the first character is then dropped. Example: ids 3 and 8 give ",3,8" and then
            // "3,8".
            mPartInfo.addAll((List<SelectPartsBean.DataBean>) data.getExtras().getSerializable("partInfoList"));
            mYbpart = "";
            mAccessoriesmoney = "";
            if (mPartInfo.size() == 1) {
                mYbpart = mPartInfo.get(0).getId();
            } else {
                for (int i = 0; i < mPartInfo.size(); i++) {
                    mYbpart = mYbpart + "," + mPartInfo.get(i).getId();
                }
                mYbpart = mYbpart.substring(1, mYbpart.length());
            }
            // Redraws the part rows and re-sums mPartFee from their stored amounts.
            getParts();
            DebugUtils.printlnLog(mYbpart);
        }
        if (data != null && requestCode == 2) {//作业费用
            // The job fee is parsed from attribute8. updateTotalMoney still forces it to 0 for
            // work type "2".
            mJobInfo = (JobNumberBean.DataBean) data.getExtras().getSerializable("jobInfo");
            mLlJobNumber.setVisibility(View.VISIBLE);
            mTvJobNumber.setText(mJobInfo.getAttribute1());
            mTvJobDec.setText(mJobInfo.getAttribute7());
            mTvJobPrice.setText(mJobInfo.getAttribute8() + "元");
            mJobFee = Double.parseDouble(mJobInfo.getAttribute8());
            updateTotalMoney();
        }
        if (data != null && requestCode == 3) {//合同费用
            // The contract price is shown with the "元" suffix in a disabled field so it cannot be
            // edited. The fee comes from CONTRACT_PRICE, not from the field.
            mContractInfo = (ContractNumberBean.DataBean) data.getExtras().getSerializable("contractInfo");
            mRlContractInfo.setVisibility(View.VISIBLE);
            mTvContractNumber.setText(mContractInfo.getCONTRACT_ID());
            mEdtContractPrice.setEnabled(false);
            mEdtContractPrice.setText(mContractInfo.getCONTRACT_PRICE() + "元");
            mContractFee = mContractInfo.getCONTRACT_PRICE();
            updateTotalMoney();
        }
        // Marks the order as linked to a material record and shows the chosen numbers. mMaterialId
        // is left as it was.
        if (data != null && requestCode == 4) {
            isScmRelevance = 1;
            DebugUtils.printlnLog(data.getExtras().getString("spmNum"));
            DebugUtils.printlnLog(data.getExtras().getString("materialNum"));
            mTvSpmNumber.setText(data.getExtras().getString("spmNum"));
            mTvMaterialNumber.setText(data.getExtras().getString("materialNum"));
            updateTotalMoney();
        }
    }

    @Override
    public String getFixId() {
        return getIntent().getExtras().getInt("fixId") + "";
    }

    public void getParts() {

        if (mPartInfo != null) {
            mGlView.removeAllViews();
            for (int i = 0; i < mPartInfo.size(); i++) {
                View view = LayoutInflater.from(SettlementInfoActivity.this).inflate(R.layout.item_settlement_info, null);
                ReceiptInfoActivity.ViewHolder viewHolder = new ReceiptInfoActivity.ViewHolder(view);
                // The divider line is hidden on the first row only.
                if (i == 0) {
                    viewHolder.viewLine.setVisibility(View.GONE);
                } else {
                    viewHolder.viewLine.setVisibility(View.VISIBLE);
                }
                view.setTag(viewHolder);
                final int finalI = i;
                // Bounds come from the part itself, so each row has its own allowed range.
                viewHolder.edtPrice.setMaxDouble(mPartInfo.get(i).getEndmoney());
                viewHolder.edtPrice.setMinDouble(mPartInfo.get(i).getBeginmoney());
                viewHolder.edtPrice.setMinMaxListenter();

                viewHolder.tvName.setText(mPartInfo.get(i).getAccessoriesname() + " :");
                viewHolder.imgClose.setTag(i);
                // Re-applying stored amounts keeps entered values across redraws; rows with no
                // amount show the allowed range as a hint.
                if (!TextUtils.isEmpty(mPartInfo.get(i).getInputMoney())) {
                    viewHolder.edtPrice.setText(mPartInfo.get(i).getInputMoney());
                } else {
                    viewHolder.edtPrice.setHint("请输入" + mPartInfo.get(i).getBeginmoney() + "-" + mPartInfo.get(i).getEndmoney());
                }
                viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured when the row is built. Removing a row and
                        // redrawing recaptures the indices of the rows that remain.
                        mPartInfo.remove(finalI);
                        getParts();
                    }
                });
                viewHolder.edtPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the typed text on the bean first, so the re-sum that follows
                        // reads the new value.
                        mPartInfo.get(finalI).setInputMoney(s.toString());
                        mPartFee = 0.0;
                        mAccessoriesmoney = "";
                        if (mPartInfo.size() == 1) {
                            if (!mPartInfo.get(0).getInputMoney().isEmpty()) {
                                mAccessoriesmoney = mPartInfo.get(0).getInputMoney();
                                mPartFee = StringUtil.parseFee(mAccessoriesmoney);
                            }
                        } else {
                            for (int i = 0; i < mPartInfo.size(); i++) {
                                if (mPartInfo.get(i).getInputMoney().isEmpty()) {
                                    mAccessoriesmoney = mAccessoriesmoney + mPartInfo.get(i).getInputMoney();
                                } else {
                                    mAccessoriesmoney = mAccessoriesmoney + "," + mPartInfo.get(i).getInputMoney();
                                    mPartFee = mPartFee + StringUtil.parseFee(mPartInfo.get(i).getInputMoney());
                                }
                            }
                        }
                        updateTotalMoney();
                        DebugUtils.printlnLog(mAccessoriesmoney);
                        DebugUtils.printlnLog(mPartFee + "");
                    }
                });
                mGlView.addView(view);
            }
        }
        // Re-summing after the redraw covers removals, where no watcher fires. Example: with rows
        // 10 and 5, removing the second row leaves mPartFee equal to parseFee of "10".
        mPartFee = 0.0;
        mAccessoriesmoney = "";
        if (mPartInfo.size() == 1) {
            if (!mPartInfo.get(0).getInputMoney().isEmpty()) {
                mAccessoriesmoney = mPartInfo.get(0).getInputMoney();
                mPartFee = StringUtil.parseFee(mAccessoriesmoney);
            }
        } else {
            for (int i = 0; i < mPartInfo.size(); i++) {
                if (mPartInfo.get(i).getInputMoney().isEmpty()) {
                    mAccessoriesmoney = mAccessoriesmoney + mPartInfo.get(i).getInputMoney();
                } else {
                    mAccessoriesmoney = mAccessoriesmoney + "," + mPartInfo.get(i).getInputMoney();
                    mPartFee = mPartFee + StringUtil.parseFee(mPartInfo.get(i).getInputMoney());
                }
            }
        }
        updateTotalMoney();
        DebugUtils.printlnLog(mAccessoriesmoney);
        DebugUtils.printlnLog(mPartFee + "");
    }

    /**
     * Binds the name, price input, close icon and divider of one fee row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_price)
        MyRegionNumberEditText edtPrice;
        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        mOrderDetailInfo = fixWorkOrderInfo;
        mTvBalanceFlag.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName());
        mTvSeriesName.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductName());
        mTvFixType.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getServiceLookupCodeName());
        String serviceLookupCode = fixWorkOrderInfo.getFixAutoDocumentVOApp().getServiceLookupCode();
        if ("FIX".equals(serviceLookupCode)) {//维修
            mFixType = "4";
        } else if ("INSTALL".equals(serviceLookupCode)) {//安装
            mFixType = "2";
        } else if ("DEBUG".equals(serviceLookupCode)) {//调试
            mFixType = "1";
        } else if ("IDENTIFY".equals(serviceLookupCode)) {//鉴定
            mFixType = "3";
        } else if ("FIXDRAG".equals(serviceLookupCode)) {//拖修
            mFixType = "5";
        }
        // "保内" and any unrecognised flag get the same layout: inside-only, with the read-only
        // mileage row shown and the pay-success row hidden.
        if ("保内".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName())) {//保内
            mWorkType = "1";
            if ("INSTALL".equals(serviceLookupCode)) {
                mLlOrdertypeOutside.setVisibility(View.GONE);
                mLlOrdertypeInside.setVisibility(View.VISIBLE);
            } else {
                mLlOrdertypeOutside.setVisibility(View.GONE);
                mLlOrdertypeInside.setVisibility(View.VISIBLE);
            }
            mRlInsideMileFee.setVisibility(View.VISIBLE);
            mTvSettleInside.setText("保内收费");
            mLlPaySuccess.setVisibility(View.GONE);
        } else if ("保外".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName())) {//保外
            // "保外" shows both layouts and the pay-success row, and hides the read-only mileage
            // row, so mileage is typed or filled into the edit field.
            mWorkType = "2";
            mLlOrdertypeOutside.setVisibility(View.VISIBLE);
            mLlOrdertypeInside.setVisibility(View.VISIBLE);
            mRlInsideMileFee.setVisibility(View.GONE);
            mTvSettleInside.setText("保内结算");
            mLlPaySuccess.setVisibility(View.VISIBLE);
        } else {
            mWorkType = "3";
            mLlOrdertypeOutside.setVisibility(View.GONE);
            mLlOrdertypeInside.setVisibility(View.VISIBLE);
            mRlInsideMileFee.setVisibility(View.VISIBLE);
            mTvSettleInside.setText("保内收费");
            mLlPaySuccess.setVisibility(View.GONE);
        }

        // Towing orders get a mileage fee of zero and no route lookup. Writing "0" to the edit
        // field sets mMileEdtFee to 0 through the watcher.
        if ("FIXDRAG".equals(serviceLookupCode)) {//拖修
            if ("保外".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName())) {
                mEdtMileageFee.setText("0");
            } else if (mLlOrdertypeInside.getVisibility() == View.VISIBLE && mLlOrdertypeOutside.getVisibility() == View.GONE) {
                mTvMileFee.setText("0元");
                mMileFee = 0.00;
            } else if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE && mLlOrdertypeInside.getVisibility() == View.GONE) {
                mEdtMileageFee.setText("0");
            }
        } else {
            getDistance(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeXy());
        }
        // Only the "保外" path shows the outside layout, so only those orders look up an existing
        // used-material record.
        if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE) {
            queryMaterialInfo("MAINTAIN", fixWorkOrderInfo.getFixAutoDocumentVOApp().getFixNum());
        }
    }

    public void getDistance(String toLocationString) {
        // The order's location is a comma-separated pair. The second field becomes Location's
        // first argument and the first field its second. With fewer than two fields the
        // destination stays null.
        if (!TextUtils.isEmpty(toLocationString)) {
            String[] toLocations = toLocationString.split(",");
            float toLocationX = 0;
            float toLocationY = 0;
            Location toLocation = null;
            if (toLocations.length >= 2) {
                toLocationX = Float.parseFloat(toLocations[1]);
                toLocationY = Float.parseFloat(toLocations[0]);
                toLocation = new Location(toLocationX, toLocationY);
            }
            // The route's origin is found by geocoding the login's address within
            // AppConstants.CURCITY.
            Address2GeoParam address2GeoParam = new Address2GeoParam()
                    .region(AppConstants.CURCITY)
                    .address(AppState.getInstance().getLoginInfo().data.address);
            DebugUtils.printlnLog(AppConstants.CURCITY + AppState.getInstance().getLoginInfo().data.address + "当前用户");
            TencentSearch tencentSearch = new TencentSearch(SettlementInfoActivity.this);
            Location finalToLocation = toLocation;
            tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, BaseObject baseObject) {
                    if (baseObject == null) {
                        showToask("地址解析失败！");
                    } else {
                        Address2GeoResultObject addressResult = (Address2GeoResultObject) baseObject;
                        DrivingParam drivingParam = new DrivingParam();
                        // Plans a least-distance driving route from the geocoded origin to the
                        // order's location, and hands the answer to directionResponseListener.
                        drivingParam.from(addressResult.result.location);
                        DebugUtils.printlnLog(addressResult.result.location.lat + "当前用户");
                        DebugUtils.printlnLog(addressResult.result.location.lng + "当前用户");
                        drivingParam.to(finalToLocation);
                        drivingParam.policy(RoutePlanningParam.DrivingPolicy.LEAST_DISTANCE);
                        tencentSearch.getDirection(drivingParam, directionResponseListener);
                    }
                }

                @Override
                public void onFailure(int statusCode, String message, Throwable throwable) {
                    showToask("地址解析失败！");
                }
            });
        }
    }

    /**
     * Length of the first planned route divided by 1000; it stays 0 until a route arrives.
     */
    private float distance = 0;

    private HttpResponseListener directionResponseListener = new HttpResponseListener() {
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            if (baseObject == null) {
                showToask("里程计算失败！");
                return;
            }
            DrivingResultObject drivingResult = (DrivingResultObject) baseObject;
            if (drivingResult.result == null || drivingResult.result.routes == null
                    || drivingResult.result.routes.size() <= 0) {
                showToask("里程计算失败！");
                return;
            }
            // Example: a route distance of 12345 becomes 12.345. That value is sent to the
            // presenter as a string, and its answer arrives in setMileageInfo.
            distance = drivingResult.result.routes.get(0).distance / 1000f;
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mSettlementInfoPresenter.getGetMileageData(AppState.getInstance().getLoginInfo().data.deptId + "", AppState.getInstance().getLoginInfo().data.aclId + "",
                        mOrderDetailInfo.getFixAutoDocumentVOApp().getFixId() + "", mWorkType, mFixType, distance + "");
            } else {
                mSettlementInfoPresenter.getGetMileageData(AppState.getInstance().getLoginInfo().data.deptId + "", AppState.getInstance().getLoginInfo().data.deptId + "",
                        mOrderDetailInfo.getFixAutoDocumentVOApp().getFixId() + "", mWorkType, mFixType, distance + "");
            }
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            showToask(s);
        }
    };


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
    public void setMileageInfo(String mileFee) {
        if (!TextUtils.isEmpty(mileFee)) {
            if ("保外".equals(mOrderDetailInfo.getFixAutoDocumentVOApp().getBalanceFlagName())) {
                if (mileFee.contains(".")) {
                    mEdtMileageFee.setText(mileFee.split("\\.")[0]);
                } else {
                    mEdtMileageFee.setText(mileFee);
                }
            } else if (mLlOrdertypeInside.getVisibility() == View.VISIBLE && mLlOrdertypeOutside.getVisibility() == View.GONE) {
                if (mileFee.contains(".")) {
                    mTvMileFee.setText(mileFee.split("\\.")[0] + "元");
                    mMileFee = Double.parseDouble(mileFee.split("\\.")[0]);
                } else {
                    mTvMileFee.setText(mileFee + "元");
                    mMileFee = Double.parseDouble(mileFee);
                }
            } else if (mLlOrdertypeOutside.getVisibility() == View.VISIBLE && mLlOrdertypeInside.getVisibility() == View.GONE) {
                if (mileFee.contains(".")) {
                    mEdtMileageFee.setText(mileFee.split("\\.")[0]);
                } else {
                    mEdtMileageFee.setText(mileFee);
                }
            }
            updateTotalMoney();
        }
    }

    public void updateTotalMoney() {
        // Work type "2" never counts the job fee, even when a job was picked.
        if ("2".equals(mWorkType)) {
            mJobFee = 0.00;
        }
        // BigDecimal.valueOf uses each double's shortest decimal string, so 0.1 plus 0.2 sums to
        // 0.3 instead of 0.30000000000000004. toPlainString avoids exponent notation. Example:
        // 35.0 plus 120.0 plus zeros shows "155.0".
        BigDecimal sum = BigDecimal.valueOf(mMileFee).add(BigDecimal.valueOf(mJobFee)).add(BigDecimal.valueOf(mContractFee))
                .add(BigDecimal.valueOf(mMileEdtFee)).add(BigDecimal.valueOf(mPartFee)).add(BigDecimal.valueOf(mRepairFee))
                .add(BigDecimal.valueOf(mMaterialFee)).add(BigDecimal.valueOf(mOtherFee)).add(BigDecimal.valueOf(mAddOtherFee));
        totalMoney = sum.doubleValue();
        mEdtTotalPrice.setText(sum.toPlainString());
    }

    /**
     * Bounds of the chosen repair item. Both are 0 until an item is picked.
     */
    private double repairStart, repairEnd;

    @Override
    public void setMainTainInfo(final List<MainTainBean.DataBean> list) {
        mRepairList.clear();
        for (int i = 0; i < list.size(); i++) {
            mRepairList.add(list.get(i).getMaintenanceTimes());
        }
        DialogUtils.showReasonDialog(SettlementInfoActivity.this, mRepairList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                for (int i = 0; i < list.size(); i++) {
                    if (reason.equals(list.get(i).getMaintenanceTimes())) {
                        mRlRepairPrice.setVisibility(View.VISIBLE);
                        mTvRepairPrice.setText(reason + "（" + list.get(i).getBeginSize() + "-" + list.get(i).getEndSize() + "尺寸）");
                        mEdtRepairPrice.setText("");
                        mEdtRepairPrice.setHint("请输入" + list.get(i).getBeginMoney() + "-" + list.get(i).getEndMoney());
                        repairStart = list.get(i).getBeginMoney();
                        repairEnd = list.get(i).getEndMoney();
                    }
                }
            }
        });
    }

    @Override
    public void setMaterialListInfo(final List<MaterialListBean.DataBean> list) {
        mMaterialList.clear();
        for (int i = 0; i < list.size(); i++) {
            mMaterialList.add(list.get(i).getMaterials());
        }
        DialogUtils.showReasonDialog(SettlementInfoActivity.this, mMaterialList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                for (int i = 0; i < list.size(); i++) {
                    if (reason.equals(list.get(i).getMaterials())) {
                        mRlMaterialPrice.setVisibility(View.VISIBLE);
                        mTvMaterialPrice.setText(reason + "（" + list.get(i).getSize() + "尺寸）");
                        mEdtMaterialPrice.setText("");
                        mEdtMaterialPrice.setHint("请输入" + list.get(i).getBegin_money() + "-" + list.get(i).getEnd_money());
                        materialStart = list.get(i).getBegin_money();
                        materialEnd = list.get(i).getEnd_money();
                    }
                }
            }
        });
    }

    /**
     * Looks up used-material records for a bill type and fix number. On code 200 with data, the
     * first record is used whenever the list is non-empty: its id is stored, its numbers are shown
     * and isScmRelevance becomes 1. An empty data string sets it back to 0, and an empty list
     * leaves it unchanged. Errors are printed, and any other code shows the message.
     */
    public void queryMaterialInfo(String billType, String fixNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("billType", billType);
        hashMap.put("fixNum", fixNum);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/queryUsedMaterialInfo", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        DebugUtils.printlnLog(data + "=====");
                        JSONObject dataBean = new JSONObject(data);
                        int code = dataBean.getInt("code");
                        String msg = dataBean.getString("msg");
                        if (code == 200) {
                            if (!TextUtils.isEmpty(dataBean.getString("data"))) {
                                QueryUsedMaterialInfoBean queryUsedMaterialInfoBean = new Gson().fromJson(dataBean.getString("data"), QueryUsedMaterialInfoBean.class);
                                if (queryUsedMaterialInfoBean.getResultList().size() == 1) {
                                    isScmRelevance = 1;
                                    mMaterialId = queryUsedMaterialInfoBean.getResultList().get(0).getId() + "";
                                    mTvSpmNumber.setText(queryUsedMaterialInfoBean.getResultList().get(0).getCkNum());
                                    mTvMaterialNumber.setText(queryUsedMaterialInfoBean.getResultList().get(0).getWlNum());
                                } else if (queryUsedMaterialInfoBean.getResultList().size() != 0) {
                                    isScmRelevance = 1;
                                    mMaterialId = queryUsedMaterialInfoBean.getResultList().get(0).getId() + "";
                                    mTvSpmNumber.setText(queryUsedMaterialInfoBean.getResultList().get(0).getCkNum());
                                    mTvMaterialNumber.setText(queryUsedMaterialInfoBean.getResultList().get(0).getWlNum());
                                }
                            } else {
                                isScmRelevance = 0;
                            }
                        } else {
                            toast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, SettlementInfoActivity.this);
    }

    /**
     * Sends the record id, the login's department and user codes, the shown outbound and material
     * numbers, and the order's fix number. Only a non-200 answer is shown to the user.
     */
    public void updateUsedMaterialInfo(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("wdNum", AppState.getInstance().getLoginInfo().data.deptCode);
        hashMap.put("ckNum", mTvSpmNumber.getText().toString());
        hashMap.put("fixNum", mOrderDetailInfo.getFixAutoDocumentVOApp().getFixNum());
        hashMap.put("billType", "MAINTAIN");
        hashMap.put("wlNum", mTvMaterialNumber.getText().toString());
        hashMap.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/updateUsedMaterialInfo", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        DebugUtils.printlnLog(data + "=====");
                        JSONObject dataBean = new JSONObject(data);
                        int code = dataBean.getInt("code");
                        String msg = dataBean.getString("msg");
                        if (code == 200) {
                            if (!TextUtils.isEmpty(dataBean.getString("data"))) {
                            }
                        } else {
                            toast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, SettlementInfoActivity.this);
    }
}
