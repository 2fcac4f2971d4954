/*
 * Shows the detail of one module work order and up to three action buttons whose labels come from
 * the host activity's "type" extra and, for type 4, from the order status. getInstance stores the
 * isOver flag in the arguments. onCreateView binds the views, and initViews then reads fixId and
 * type from the host intent and labels the buttons. Each onResume builds the presenters and asks
 * for the detail, and setMzWorkOrderDetail copies it into the fields. Clicks are dispatched on the
 * current button text: they open the assign, acceptance or receipt screens, take the order through
 * the presenter, or post an acceptance check. A successful take or check finishes the host
 * activity and posts a MyEvents message on EventBus.
 */
package com.bradarel.konka.workorders.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.activity.CheckAcceptInfoActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoConfirmActivity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;
import com.bradarel.konka.workorders.bean.CheckMzBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both view interfaces, but only the module detail and reject-take callbacks do any
 * work; the repair and logistics setters are empty.
 */
public class ModuleBasicInfoFragment extends CpBaseFragment implements IWorkOrdersDetailView, IRejectTakeOrderView {

    @BindView(R.id.tv_Logistics_num)
    TextView mTvLogisticsNum;
    @BindView(R.id.tv_screen_size)
    TextView mTvScreenSize;
    @BindView(R.id.tv_material_attribute)
    TextView mTvMaterialAttribute;
    @BindView(R.id.tv_source_fix_num)
    TextView mTvSourceFixNum;
    @BindView(R.id.tv_module_bill_code)
    TextView mTvModuleBillCode;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_emei_num)
    TextView mTvEmeiNum;
    @BindView(R.id.tv_pcbi_emei_num)
    EditText mTvPcbiEmeiNum;
    @BindView(R.id.tv_pcbi_model)
    EditText mTvPcbiModel;
    @BindView(R.id.tv_pcbi_material_code)
    EditText mTvPcbiMaterialCode;
    @BindView(R.id.tv_pcbi_vender)
    TextView mTvPcbiVender;
    @BindView(R.id.tv_pcbi_date)
    TextView mTvPcbiDate;
    @BindView(R.id.tv_mz_emei_num)
    EditText mTvMzEmeiNum;
    @BindView(R.id.tv_mz_model)
    EditText mTvMzModel;
    @BindView(R.id.tv_mz_material_code)
    EditText mTvMzMaterialCode;
    @BindView(R.id.tv_module_vender)
    TextView mTvModuleVender;
    @BindView(R.id.tv_module_date)
    TextView mTvModuleDate;
    @BindView(R.id.tv_waiGuanChuPanType)
    TextView mTvWaiGuanChuPanType;
    @BindView(R.id.tv_fault_phenomenon)
    TextView mTvFaultPhenomenon;
    @BindView(R.id.tv_fault_reason)
    EditText mTvFaultReason;
    @BindView(R.id.tv_fault_parts)
    TextView mTvFaultParts;
    @BindView(R.id.edt_fault_remark)
    EditText mEdtFaultRemark;
    @BindView(R.id.tv_module_left)
    TextView mTvModuleLeft;
    @BindView(R.id.tv_module_mid)
    TextView mTvModuleMid;
    @BindView(R.id.tv_module_right)
    TextView mTvModuleRight;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    private MzWorkOrderDetailBean mOrderDetailBean;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    /**
     * Read as an int from the host intent's "fixId" extra. It is sent as a string to the
     * presenters and to SelectAssignActivity, and as an int in the acceptance and receipt bundles.
     */
    private int mFixId;
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;
    /**
     * Values 0 to 5 choose the button labels in initViews. Any other value leaves the labels from
     * the layout.
     */
    private int mType;
    /**
     * Handed whole to SelectAssignActivity as the "batchList" extra; the ArrayList is what makes
     * the Serializable cast hold.
     */
    private List<Object> mBatchList = new ArrayList<>();

    /**
     * Sets the field directly and also stores the flag in the arguments. A fragment re-created by
     * the system gets a false field, so initViews reads the flag back from the arguments.
     */
    public static ModuleBasicInfoFragment getInstance(boolean isOver) {
        ModuleBasicInfoFragment f = new ModuleBasicInfoFragment();
        f.isOver = isOver;
        Bundle args = new Bundle();
        args.putBoolean("isOver", isOver);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // The ButterKnife ids bound in onCreateView must exist in this layout, or binding throws.
        rootView = inflater.inflate(R.layout.fragment_module_basic_info, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run before initViews, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, view);

        initViews();
        initEvents();
        initDatas();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both presenters are rebuilt and the detail is fetched again on every resume. Returning
        // from an acceptance screen therefore reloads the data and can relabel the type 4 buttons.
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mWorkOrdersDetailPresenter.getMzOrderDetails();
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);
    }

    /**
     * When true the screen is view-only: all three buttons are hidden, both here and again after
     * each detail load.
     */
    private boolean isOver;

    /**
     * 初始化View
     */
    private void initViews() {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever getInstance
            // set.
            isOver = getArguments().getBoolean("isOver", isOver);
        }
        Bundle mBundle = getActivity().getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so an intent with no "type" behaves as type 0
        // (assign).
        mFixId = mBundle.getInt("fixId");

        mType = mBundle.getInt("type");
        // GONE removes the buttons from the layout. INVISIBLE, used below, keeps their space so
        // the right button stays in place.
        if (isOver) {
            mTvModuleLeft.setVisibility(View.GONE);
            mTvModuleMid.setVisibility(View.GONE);
            mTvModuleRight.setVisibility(View.GONE);
        } else {
            // Labels by type: 0 assign, 1 take order, 2 abandon request plus confirm appointment,
            // 3 all three buttons, 4 confirm receipt, 5 pay now.
            if (mType == 0) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.INVISIBLE);
                mTvModuleRight.setText("派工");
            } else if (mType == 1) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.INVISIBLE);
                mTvModuleRight.setText("接单");
            } else if (mType == 2) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setText("申请弃单");
                mTvModuleRight.setText("确认预约");
            } else if (mType == 3) {
                mTvModuleLeft.setText("创建SPM单");
                mTvModuleMid.setText("创建物流单");
                mTvModuleRight.setText("上门确认");
            } else if (mType == 4) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.INVISIBLE);
                mTvModuleRight.setText("确认回单");
            } else if (mType == 5) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.INVISIBLE);
                mTvModuleRight.setText("立即缴费");
            }

            // Labels of two characters get 16sp and longer ones 15sp. For example, "派工" gets 16
            // and "确认预约" gets 15. A hidden button is sized by its layout text.
            if (mTvModuleLeft.getText().toString().length() == 2) {
                mTvModuleLeft.setTextSize(16);
            } else {
                mTvModuleLeft.setTextSize(15);
            }

            if (mTvModuleMid.getText().toString().length() == 2) {
                mTvModuleMid.setTextSize(16);
            } else {
                mTvModuleMid.setTextSize(15);
            }

            if (mTvModuleRight.getText().toString().length() == 2) {
                mTvModuleRight.setTextSize(16);
            } else {
                mTvModuleRight.setTextSize(15);
            }
        }
    }

    private void initEvents() {

    }

    private void initDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The handler branches on the visible label, not on mType, so any label set elsewhere must
     * match these strings exactly. The left button has no action.
     */
    @OnClick({R.id.tv_module_left, R.id.tv_module_mid, R.id.tv_module_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_module_left:
                break;
            case R.id.tv_module_mid:
                // "验收" is only set by setMzWorkOrderDetail, for type 4 orders whose status is not
                // ACCEPTED.
                if ("验收".equals(mTvModuleMid.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fixId", mFixId);
                    bundle.putInt("seriesId", getActivity().getIntent().getExtras().getInt("seriesId"));
                    openActivity(CheckAcceptInfoActivity.class, bundle);
                }
                break;
            case R.id.tv_module_right:
                if ("派工".equals(mTvModuleRight.getText().toString())) {
                    // seriesId and fixId are sent as strings by appending "", while workOrderType
                    // is sent as the int 3.
                    startActivity(new Intent(getActivity(), SelectAssignActivity.class)
                            .putExtra("serviceLookupCode", "")
                            .putExtra("seriesId", getActivity().getIntent().getExtras().getInt("seriesId") + "")
                            .putExtra("fixId", mFixId + "")
                            .putExtra("fixNum", getActivity().getIntent().getStringExtra("fixNum"))
                            .putExtra("mobile", "")
                            .putExtra("lastUpdatedDateString", getActivity().getIntent().getExtras().getString("lastUpdatedDateString"))
                            .putExtra("workOrderType", 3)
                            .putExtra("batchList", (Serializable) mBatchList));
                } else if ("接单".equals(mTvModuleRight.getText().toString())) {
                    // A successful call arrives through setRejectTakeOrderSuccess.
                    mRejectTakeOrderPresenter.getRejectTakeMz(mFixId + "");
                } else if ("确认回单".equals(mTvModuleRight.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fixId", mFixId);
                    bundle.putInt("seriesId", getActivity().getIntent().getExtras().getInt("seriesId"));
                    openActivity(ReceiptInfoConfirmActivity.class, bundle);
                } else if ("验收结束".equals(mTvModuleRight.getText().toString())) {
                    createMzCheck(mFixId);
                }
                break;
        }
    }

    @Override
    public String getFixId() {
        // Converts the int id to a string, so a missing extra yields "0".
        return mFixId + "";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {

    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {
        // Each field is read from getData(), so the detail must carry a data object.
        mOrderDetailBean = mzWorkOrderDetail;
        mTvLogisticsNum.setText(mzWorkOrderDetail.getData().getWlNum());//物流单号
        mTvScreenSize.setText(mzWorkOrderDetail.getData().getSizeCode());//屏尺寸
        mTvMaterialAttribute.setText(mzWorkOrderDetail.getData().getFixObjectCodeName());//素材属性
        mTvSourceFixNum.setText(mzWorkOrderDetail.getData().getSourceFixNum());//原厂单号
        mTvModuleBillCode.setText(mzWorkOrderDetail.getData().getFixTypeCodeName());//模组单类型
        mTvSeriesName.setText(mzWorkOrderDetail.getData().getSeriesName());//品类
        mTvProductName.setText(mzWorkOrderDetail.getData().getProductName());//型号
        mTvEmeiNum.setText(mzWorkOrderDetail.getData().getEmeiNum());//MAC/EMEI

        mTvWaiGuanChuPanType.setText(mzWorkOrderDetail.getData().getWaiGuanChuPanCodeName());
        mTvFaultPhenomenon.setText(mzWorkOrderDetail.getData().getFaultPhenomenaCode1());
        mTvFaultReason.setText(mzWorkOrderDetail.getData().getFaultReasonCode());
        mTvFaultParts.setText(mzWorkOrderDetail.getData().getFaultPartCode());
        mEdtFaultRemark.setText(mzWorkOrderDetail.getData().getFaultRemark());

        mTvMzEmeiNum.setText(mzWorkOrderDetail.getData().getMzEmeiNum());
        mTvMzModel.setText(mzWorkOrderDetail.getData().getMzModel());
        mTvMzMaterialCode.setText(mzWorkOrderDetail.getData().getMzMaterialCode());
        mTvModuleVender.setText(mzWorkOrderDetail.getData().getMzFactoryCodeName());
        mTvModuleDate.setText(mzWorkOrderDetail.getData().getMzCreateDate());

        mTvPcbiEmeiNum.setText(mzWorkOrderDetail.getData().getPcbiEmeiNum());
        mTvPcbiModel.setText(mzWorkOrderDetail.getData().getPcbiModel());
        mTvPcbiMaterialCode.setText(mzWorkOrderDetail.getData().getPcbiMaterialCode());
        mTvPcbiVender.setText(mzWorkOrderDetail.getData().getPcbiFactoryCodeName());
        mTvPcbiDate.setText(mzWorkOrderDetail.getData().getPcbiCreateDate());
        // For type 4 the status overrides the initViews labels. ACCEPTED shows only "确认回单". Any
        // other status shows "验收" in the middle and "验收结束" on the right. Text sizes are not
        // recomputed here.
        if (mType == 4) {
            if ("ACCEPTED".equals(mzWorkOrderDetail.getData().getStatusLookupCode())) {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.INVISIBLE);
                mTvModuleRight.setText("确认回单");
            } else {
                mTvModuleLeft.setVisibility(View.INVISIBLE);
                mTvModuleMid.setVisibility(View.VISIBLE);
                mTvModuleMid.setText("验收");
                mTvModuleRight.setText("验收结束");
            }
        }

        // Applied again after loading because the type 4 branch can make the middle button
        // visible.
        if (isOver) {
            mTvModuleLeft.setVisibility(View.GONE);
            mTvModuleMid.setVisibility(View.GONE);
            mTvModuleRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRejectTakeOrderSuccess() {
        // The event is posted after finish(), so listeners elsewhere learn that the order was
        // taken.
        getActivity().finish();
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("接单成功");
        EventBus.getDefault().post(myEvents);
    }

    /**
     * Builds a body shaped like
     * {"CheckRecordApp":[{"mzId":"42","checkProject":"A"},{"mzId":"42","checkProject":"B"}],"checkStep":"B","userApp":...}
     * for fixId 42. If a JSONException occurs, it is printed and whatever was built is still
     * posted.
     */
    private void createMzCheck(int fixId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject CheckRecordApp1 = new JSONObject();
            CheckRecordApp1.put("mzId", fixId + "");
            CheckRecordApp1.put("checkProject", "A");
            JSONObject CheckRecordApp2 = new JSONObject();
            CheckRecordApp2.put("mzId", fixId + "");
            CheckRecordApp2.put("checkProject", "B");
            jsonArray.put(CheckRecordApp1);
            jsonArray.put(CheckRecordApp2);

            jsonObject.put("CheckRecordApp", jsonArray);
            jsonObject.put("checkStep", "B");
            jsonObject.put("userApp", AppConstants.getUserAppJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the acceptance check and parses the reply with Gson into CheckMzBean.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/task/createMzCheck", jsonObject.toString(), getActivity(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                CheckMzBean checkMzBean = new Gson().fromJson(data, CheckMzBean.class);
                // With code 200, only the first data entry is examined. "验收结束" finishes the host
                // and posts "验收成功", and any other text is shown as a toast. Null data does
                // nothing, and a non-200 code toasts the message.
                if (checkMzBean.getCode() == 200) {
                    if (checkMzBean.getData() != null) {
                        if ("验收结束".equals(checkMzBean.getData().get(0).getReturnString())) {
                            getActivity().finish();
                            MyEvents myEvents = new MyEvents();
                            myEvents.setMyMsg("验收成功");
                            EventBus.getDefault().post(myEvents);
                        } else {
                            toast(checkMzBean.getData().get(0).getReturnString());
                        }
                    }
                } else {
                    toast(checkMzBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {
                // The error code string is shown to the user as is.
                toast(code);
            }
        });
    }
}
