/*
 * Shows the basic details of one repair work order and offers the actions allowed at its current
 * stage through three bottom buttons and a few tappable fields. The order id and a stage number
 * come from the host activity's intent extras. The stage number fixes the initial button labels,
 * and the click handler then dispatches on the label text rather than on the number. Detail data
 * is requested each time the fragment resumes or an EventBus "refreshBasicInfo" string arrives. It
 * comes back through setFixWorkOrderInfo, which fills the views, may relabel or disable buttons,
 * and stores the bean that most click paths read.
 */
package com.bradarel.konka.workorders.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.IncrementPayDetails;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.CallLogUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.MapUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.ShareUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.widget.AppointmentTimePopupWindow;
import com.bradarel.konka.workorders.activity.AbandonOrderReasonActivity;
import com.bradarel.konka.workorders.activity.AddRemarkActivity;
import com.bradarel.konka.workorders.activity.CreateLogisticsSheetActivity;
import com.bradarel.konka.workorders.activity.CreateSPMActivity;
import com.bradarel.konka.workorders.activity.FillConfirmInfoActivity;
import com.bradarel.konka.workorders.activity.FillReceiptInfoActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.bradarel.konka.workorders.activity.RejectReasonActivity;
import com.bradarel.konka.workorders.activity.SelectAssign1Activity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;
import com.bradarel.konka.workorders.activity.UncompletedTrackingActivity;
import com.bradarel.konka.workorders.bean.CostDetailBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.PaymentPresenter;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.presenter.SPMPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersPresenter;
import com.bradarel.konka.workorders.view.IPaymentView;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;
import com.bradarel.konka.workorders.view.ISPMView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.bradarel.konka.workorders.view.IWorkOrdersView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for five presenters at once, so it implements many callbacks; the ones for
 * other order kinds, SPM lists and increment details are left empty because this screen only shows
 * repair orders.
 */
public class BasicInfoFragment extends CpBaseFragment implements IPaymentView, IWorkOrdersView, ISPMView, IWorkOrdersDetailView, IRejectTakeOrderView {
    Unbinder unbinder;
    @BindView(R.id.tv_remark_name)
    TextView mTvRemarkName;
    @BindView(R.id.tv_remark_time)
    TextView mTvRemarkTime;
    @BindView(R.id.tv_remark_content)
    TextView mTvRemarkContent;
    @BindView(R.id.tv_remark_more)
    TextView mTvRemarkMore;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_buy_date)
    TextView mTvBuyDate;

    @BindView(R.id.tv_product_info)
    TextView mTvProductInfo;
    @BindView(R.id.tv_fault_description)
    TextView mTvFaultDescription;
    @BindView(R.id.tv_time_limit)
    TextView mTvTimeLimit;
    @BindView(R.id.tv_repair_type)
    TextView mTvRepairType;
    @BindView(R.id.tv_eng_flag)
    TextView mTvEngFlag;
    @BindView(R.id.tv_purchaser_name)
    TextView mTvPurchaserName;
    @BindView(R.id.tv_user_income)
    TextView mTvUserIncome;
    @BindView(R.id.tv_purchaser_phone)
    TextView mTvPurchaserPhone;
    @BindView(R.id.tv_fix_total_fee)
    TextView mTvFixTotalFee;
    @BindView(R.id.tv_purchaser_address)
    TextView mTvPurchaserAddress;
    @BindView(R.id.tv_apply_reject_order)
    TextView mTvApplyRejectOrder;
    @BindView(R.id.tv_service_left)
    TextView mTvServiceLeft;
    @BindView(R.id.tv_service_mid)
    TextView mTvServiceMid;
    @BindView(R.id.tv_service_right)
    TextView mTvServiceRight;
    @BindView(R.id.tv_fix_num)
    TextView mTvFixNum;
    @BindView(R.id.tv_model_machine)
    TextView mTvModelMachine;
    @BindView(R.id.tv_bill_code)
    TextView mTvBillCode;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_repeat_check_result)
    TextView mTvRepeatCheckResult;
    @BindView(R.id.tv_backup_machine_flag)
    TextView mTvBackupMachineFlag;
    @BindView(R.id.tv_reservation_date)
    TextView mTvReservationDate;

    @BindView(R.id.tv_product_status)
    TextView mTvProductStatus;
    @BindView(R.id.tv_reach_date)
    TextView mTvReachDate;
    @BindView(R.id.tv_created_date)
    TextView mTvCreatedDate;
    @BindView(R.id.tv_abandon_order_status)
    TextView mTvAbandonOrderStatus;
    /**
     * True when the order is finished; all three action buttons are then hidden, both at setup and
     * after every detail refresh.
     */
    private boolean isOver;


    /**
     * Stores the flag on the instance and also in the arguments bundle, because the system
     * recreates fragments with the no-arg constructor and only the arguments survive; initViews
     * reads the flag back from there.
     */
    public static BasicInfoFragment getInstance(boolean isOver) {
        BasicInfoFragment basicInfoFragment = new BasicInfoFragment();
        basicInfoFragment.isOver = isOver;
        Bundle args = new Bundle();
        args.putBoolean("isOver", isOver);
        basicInfoFragment.setArguments(args);
        return basicInfoFragment;
    }

    /**
     * The EventBus registration made here is paired with the unregister in onDestroyView, so each
     * created view registers exactly once.
     */
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initViews, which writes to the bound TextViews; initDatas
        // runs last, so the presenters exist before any click can use them.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    /**
     * Returns no page name for this fragment.
     */
    @Override
    public String getPage() {
        return null;
    }

    /**
     * A new detail presenter is created and a detail request is made on every resume, so returning
     * from any activity opened by the buttons reloads the order; the EventBus handler reuses the
     * presenter created here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
    }

    /**
     * Extras of the host activity's intent; besides fixId and type it supplies
     * lastUpdatedDateString, mobile, fixNum, serviceLookupCode and seriesId for the dispatch and
     * reject paths.
     */
    private Bundle mBundle;
    /**
     * Order id from the intent extras; getInt yields 0 when the extra is missing.
     */
    private int mFixId;
    /**
     * Stage number, 0 to 5, chosen by the caller; any other value leaves the layout's default
     * button labels in place.
     */
    private int mType;

    /**
     * Sets the initial button labels from the stage number; because the click handler compares
     * label text, changing a label string here also requires changing the matching string in
     * onViewClicked.
     */
    private void initViews() {
        // Reads the flag back from the arguments so it is correct after recreation; the field
        // value serves as the default when the key is absent.
        if (getArguments() != null) {
            isOver = getArguments().getBoolean("isOver", isOver);
        }
        mBundle = getActivity().getIntent().getExtras();
        mFixId = mBundle.getInt("fixId");
        mType = mBundle.getInt("type");
        // A finished order gets no actions at all; GONE also removes the buttons from the layout.
        if (isOver) {
            mTvServiceLeft.setVisibility(View.GONE);
            mTvServiceMid.setVisibility(View.GONE);
            mTvServiceRight.setVisibility(View.GONE);
        } else {
            // Stage 0 offers reject (驳回) and dispatch (派工); INVISIBLE keeps the left slot's space,
            // so the other two buttons stay in place.
            if (mType == 0) {
                mTvServiceLeft.setVisibility(View.INVISIBLE);
                mTvServiceMid.setText("驳回");
                mTvServiceRight.setText("派工");
            } else if (mType == 1) {
                mTvServiceLeft.setVisibility(View.INVISIBLE);
                mTvServiceMid.setText("驳回");
                mTvServiceRight.setText("接单");
            } else if (mType == 2) {
                mTvServiceLeft.setVisibility(View.INVISIBLE);
                mTvServiceMid.setText("申请弃单");
                mTvServiceRight.setText("确认预约");
            } else if (mType == 3) {
                mTvServiceLeft.setText("创建SPM单");
                mTvServiceMid.setText("创建物流单");
                mTvServiceRight.setText("上门确认");
                mTvApplyRejectOrder.setVisibility(View.VISIBLE);
            } else if (mType == 4) {
                mTvServiceLeft.setText("创建SPM单");
                mTvServiceMid.setText("创建物流单");
                mTvServiceRight.setText("确认回单");
                mTvApplyRejectOrder.setVisibility(View.VISIBLE);
            } else if (mType == 5) {
                mTvServiceLeft.setVisibility(View.INVISIBLE);
                mTvServiceMid.setVisibility(View.INVISIBLE);
                mTvServiceRight.setText("立即上缴");
            }
        }

        // Two-character labels get size 16 and longer ones 15, e.g. 驳回 (length 2) gets 16 and 确认预约
        // (length 4) gets 15; sizes are set only here, so labels changed later keep the size
        // chosen now.
        if (mTvServiceLeft.getText().toString().length() == 2) {
            mTvServiceLeft.setTextSize(16);
        } else {
            mTvServiceLeft.setTextSize(15);
        }

        if (mTvServiceMid.getText().toString().length() == 2) {
            mTvServiceMid.setTextSize(16);
        } else {
            mTvServiceMid.setTextSize(15);
        }

        if (mTvServiceRight.getText().toString().length() == 2) {
            mTvServiceRight.setTextSize(16);
        } else {
            mTvServiceRight.setTextSize(15);
        }
    }

    /**
     * Asks up front for the call-log and phone-state permissions, which the call-log upload in
     * onActivityResult needs.
     */
    private void initEvents() {
        requestRxPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest
                .permission.READ_PHONE_STATE);
    }

    /**
     * Each presenter is built with this fragment as its view; all but the detail presenter are
     * created once in initDatas.
     */
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;
    private SPMPresenter mSPMPresenter;
    private WorkOrdersPresenter mWorkOrdersPresenter;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private PaymentPresenter mPaymentPresenter;

    /**
     * Runs after the views are bound, so presenters never receive a view whose widgets are
     * unbound.
     */
    private void initDatas() {
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);
        mSPMPresenter = new SPMPresenter(this);
        mWorkOrdersPresenter = new WorkOrdersPresenter(this);
        mPaymentPresenter = new PaymentPresenter(this);
    }

    /**
     * Reloads the detail when another screen posts the plain string "refreshBasicInfo"; every
     * other string posted on the bus is ignored here.
     */
    @Subscribe
    public void onEventMainThread(String str) {
        if ("refreshBasicInfo".equals(str)) {
            mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        }
    }

    /**
     * Unregisters before unbinding so no bus event reaches views that are already unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Single handler for every tappable view; the three action buttons branch on their current
     * label text, which initViews and setFixWorkOrderInfo set.
     */
    @OnClick({R.id.tv_user_income, R.id.tv_purchaser_phone, R.id.tv_purchaser_address, R.id.tv_apply_reject_order,
            R.id.tv_service_left, R.id.tv_service_mid, R.id.tv_service_right, R.id.tv_remark_more})
    public void onViewClicked(View view) {
        // Shared bundle filled by whichever branch runs; branches that need different keys fill
        // their own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Asks for confirmation and then opens the dialer with the landline number already
            // filled in; ACTION_DIAL does not place the call itself.
            case R.id.tv_user_income:
                DialogUtils.showSettingTipDialog(getActivity(), mTvUserIncome.getText().toString(), "拨打", new DialogUtils
                        .onCommitListener() {
                    @Override
                    public void onCommit() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + mTvUserIncome.getText().toString()));
                        // Starting only when some activity can handle the intent avoids an
                        // ActivityNotFoundException on devices without a dialer.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Same confirm-then-dial flow as above, for the purchaser's mobile number.
            case R.id.tv_purchaser_phone:
                DialogUtils.showSettingTipDialog(getActivity(), mTvPurchaserPhone.getText().toString(), "拨打", new DialogUtils
                        .onCommitListener() {
                    @Override
                    public void onCommit() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + mTvPurchaserPhone.getText().toString()));
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Offers navigation to the purchaser's address in whichever of the two map apps,
            // checked by package name, are installed; the chosen label decides which URI is built.
            case R.id.tv_purchaser_address:
                final List<String> list = new ArrayList<>();
                if (MapUtils.isAvilible(getActivity(), "com.autonavi.minimap")) {
                    list.add("高德地图");
                }
                if (MapUtils.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                    list.add("百度地图");
                }

                // With no supported map app installed, only a toast is shown and no geocoding
                // request is made.
                if (list.size() != 0) {
                    DialogUtils.showReasonDialog(getActivity(), list, new DialogUtils.onReasonListener() {
                        @Override
                        public void onReason(final String str) {
                            // The address text is first turned into coordinates by the Tencent
                            // location search library, since both map URIs take latitude and
                            // longitude; this reads mFixInfo, so the detail must have loaded.
                            Address2GeoParam address2GeoParam = new Address2GeoParam().address(mFixInfo
                                    .getFixPurchaserInfoVOApp().getAddress());
                            TencentSearch tencentSearch = new TencentSearch(getActivity());
                            tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
                                @Override
                                public void onSuccess(int i, BaseObject baseObject) {
                                    // A null result object and the failure callback show the same
                                    // toast; a non-null object whose result is null does nothing.
                                    if (baseObject == null) {
                                        showToask("地址解析失败！");
                                        return;
                                    } else if (baseObject != null) {
                                        Address2GeoResultObject oj = (Address2GeoResultObject) baseObject;
                                        if (oj.result != null) {
                                            DebugUtils.printlnLog("location:" + oj.result.location.toString());
                                            // The first map app receives the coordinates plus the
                                            // address as the point name.
                                            if ("高德地图".equals(str)) {
                                                try {
                                                    // Uri.encode escapes the address so spaces, Chinese
                                                    // characters or ampersands cannot break the query
                                                    // string.
                                                    Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=softname&poiname=" + Uri.encode(mFixInfo
                                                            .getFixPurchaserInfoVOApp().getAddress()) + "&lat=" + oj.result.location.lat + "&lon="
                                                            + oj.result.location.lng + "&dev=0");
                                                    startActivity(intent);
                                                } catch (URISyntaxException e) {
                                                    e.printStackTrace();
                                                }

                                            } else if ("百度地图".equals(str)) {
                                                Intent intent = null;
                                                try {
                                                    intent = Intent
                                                            .getIntent("intent://map/marker?location=" + oj.result.location.lat + "," + oj
                                                                    .result
                                                                    .location.lng + "&title=" + Uri.encode(mFixInfo.getFixPurchaserInfoVOApp().getAddress())
                                                                    + "&content=" +
                                                                    Uri.encode(mFixInfo.getFixPurchaserInfoVOApp().getAddress()) +
                                                                    "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                                } catch (URISyntaxException e) {
                                                    e.printStackTrace();
                                                }
                                                startActivity(intent);
                                            } else if ("腾讯地图".equals(str)) {

                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int i, String s, Throwable throwable) {
                                    showToask("地址解析失败！");
                                }
                            });
                        }
                    });
                } else {
                    toast("请安装第三方地图");
                }
                break;
            // Opens the remark screen for this order; the remark shown here is refreshed on
            // resume.
            case R.id.tv_remark_more:
                bundle.putInt("fixId", mFixId);
                openActivity(AddRemarkActivity.class, bundle);
                break;
            // The billType value MAINTAIN is sent with every abandon request from this screen,
            // both from this link and from the middle button.
            case R.id.tv_apply_reject_order:
                Bundle AbandonBundle = new Bundle();
                AbandonBundle.putInt("fixId", mFixId);
                AbandonBundle.putString("billType","MAINTAIN");
                openActivity(AbandonOrderReasonActivity.class, AbandonBundle);
                break;
            // The left button either opens the remark screen, asks the server to create an SPM
            // sheet, or opens the SPM screen directly, depending on its label.
            case R.id.tv_service_left:
                if ("备注".equals(mTvServiceLeft.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    openActivity(AddRemarkActivity.class, bundle);
                } else if ("创建SPM单".equals(mTvServiceLeft.getText().toString())) {
                    // Only makes the create request; the SPM screen opens in setCreateSPMSuccess
                    // once the presenter reports success.
                    mSPMPresenter.getCreateSPMData("" + mFixId);
                } else if ("查询SPM单".equals(mTvServiceLeft.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    bundle.putString("seriesId", "" + mFixInfo.getFixProductAutoMaterialVOApp().getSeriesId());
                    bundle.putString("emeiNum", mFixInfo.getFixProductAutoMaterialVOApp().getEmeiNum());
                    bundle.putString("balanceFlag", mFixInfo.getFixAutoDocumentVOApp().getBalanceFlag());
                    openActivity(CreateSPMActivity.class, bundle);
                } else {
                    // Any other label, such as a layout default, opens the SPM screen with the
                    // same four values as the query branch; these read mFixInfo, so they need the
                    // detail to have loaded.
                    bundle.putInt("fixId", mFixId);
                    bundle.putString("seriesId", "" + mFixInfo.getFixProductAutoMaterialVOApp().getSeriesId());
                    bundle.putString("emeiNum", mFixInfo.getFixProductAutoMaterialVOApp().getEmeiNum());
                    bundle.putString("balanceFlag", mFixInfo.getFixAutoDocumentVOApp().getBalanceFlag());
                    openActivity(CreateSPMActivity.class, bundle);
                }
                break;
            // The middle button covers reject, abandon, unfinished tracking and logistics
            // creation, again chosen by label text.
            case R.id.tv_service_mid:
                if ("驳回".equals(mTvServiceMid.getText().toString())) {
                    // Reject takes lastUpdatedDateString from the intent extras, not from the
                    // loaded detail, together with the batch list.
                    bundle.putInt("fixId", mFixId);
                    bundle.putString("lastUpdatedDateString", mBundle.getString("lastUpdatedDateString"));
                    bundle.putSerializable("batchList", (Serializable) mBatchList);
                    openActivity(RejectReasonActivity.class, bundle);
                } else if ("申请弃单".equals(mTvServiceMid.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    bundle.putString("billType","MAINTAIN");
                    openActivity(AbandonOrderReasonActivity.class, bundle);
                } else if ("未完工跟踪".equals(mTvServiceMid.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    openActivity(UncompletedTrackingActivity.class, bundle);
                } else if ("创建物流单".equals(mTvServiceMid.getText().toString())) {
                    // Logistics creation copies product, purchaser and document values out of the
                    // loaded detail.
                    bundle.putString("lastUpdatedDateString", mFixInfo.getFixAutoDocumentVOApp()
                            .getLastUpdatedDateString());
                    bundle.putString("seriesName", mFixInfo.getFixProductAutoMaterialVOApp()
                            .getSeriesName());
                    bundle.putString("productName", mFixInfo.getFixProductAutoMaterialVOApp().getProductName());
                    bundle.putString("name", mFixInfo.getFixPurchaserInfoVOApp().getPurchaserName());
                    bundle.putString("phone", mFixInfo.getFixPurchaserInfoVOApp().getPurchaserMobile());
                    bundle.putString("Address", mFixInfo.getFixPurchaserInfoVOApp().getAddress());
                    // Here fixId is a String taken from the purchaser info, while most other
                    // screens get the int mFixId, so the receiving screen must read it with
                    // getString.
                    bundle.putString("fixId", mFixInfo.getFixPurchaserInfoVOApp().getFixId());
                    bundle.putString("fixnum", mFixInfo.getFixAutoDocumentVOApp().getFixNum());
                    openActivity(CreateLogisticsSheetActivity.class, bundle);
                } else {
                    // Every label not matched above, including 已创建物流单, falls through to this same
                    // logistics screen; setFixWorkOrderInfo disables the button in that state.
                    bundle.putString("lastUpdatedDateString", mFixInfo.getFixAutoDocumentVOApp()
                            .getLastUpdatedDateString());
                    bundle.putString("seriesName", mFixInfo.getFixProductAutoMaterialVOApp()
                            .getSeriesName());
                    bundle.putString("productName", mFixInfo.getFixProductAutoMaterialVOApp().getProductName());
                    bundle.putString("name", mFixInfo.getFixPurchaserInfoVOApp().getPurchaserName());
                    bundle.putString("phone", mFixInfo.getFixPurchaserInfoVOApp().getPurchaserMobile());
                    bundle.putString("Address", mFixInfo.getFixPurchaserInfoVOApp().getAddress());
                    bundle.putString("fixId", mFixInfo.getFixPurchaserInfoVOApp().getFixId());
                    bundle.putString("fixnum", mFixInfo.getFixAutoDocumentVOApp().getFixNum());
                    openActivity(CreateLogisticsSheetActivity.class, bundle);
                }
                break;
            // The right button holds the stage's main action: dispatch, accept, appointment,
            // on-site confirmation, receipt, or payment.
            case R.id.tv_service_right:
                if ("派工".equals(mTvServiceRight.getText().toString())) {
                    // The login's deptTypeId picks between two assignment screens with different
                    // extras; KJ_13 sends the customer id from the detail, workOrderType 1 and
                    // type "2", while every other value sends the service code and series id from
                    // the intent.
                    if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                        startActivity(new Intent(getActivity(), SelectAssign1Activity.class)
                                .putExtra("customerCode", "")
                                .putExtra("customerId", "" + mFixInfo.getFixAutoDocumentVOApp().getCustomerId())
                                .putExtra("customerName", "")
                                .putExtra("fixId", "" + mBundle.getInt("fixId"))
                                .putExtra("mobile", mBundle.getString("mobile"))
                                .putExtra("lastUpdatedDateString", mBundle.getString("lastUpdatedDateString"))
                                .putExtra("workOrderType", 1)
                                .putExtra("type", "2")
                                .putExtra("fixNum", mBundle.getString("fixNum"))
                                .putExtra("batchList", (Serializable) mBatchList));
                        // The host activity closes right after starting the assignment screen, so
                        // back navigation skips this order's detail.
                        getActivity().finish();
                    } else {
                        startActivity(new Intent(getActivity(), SelectAssignActivity.class)
                                .putExtra("serviceLookupCode", mBundle.getString("serviceLookupCode"))
                                .putExtra("seriesId", mBundle.getString("seriesId"))
                                .putExtra("fixId", "" + mBundle.getInt("fixId"))
                                .putExtra("mobile", mBundle.getString("mobile"))
                                .putExtra("lastUpdatedDateString", mBundle.getString("lastUpdatedDateString"))
                                .putExtra("batchList", (Serializable) mBatchList)
                                .putExtra("fixNum", mBundle.getString("fixNum")));
                        getActivity().finish();
                    }
                } else if ("接单".equals(mTvServiceRight.getText().toString())) {
                    // The status string ACCEPED is passed to the presenter exactly as written;
                    // success arrives in setRejectTakeOrderSuccess.
                    mRejectTakeOrderPresenter.getRejectTakeOrderData(mBatchList, "" + mFixId, "ACCEPED", "", 
                        mBundle.getString("lastUpdatedDateString"));
                } else if ("确认预约".equals(mTvServiceRight.getText().toString())) {
                    // Both branches show the same appointment-time popup anchored to the button
                    // and send the same request; the engFlag check only separates the two order
                    // kinds.
                    if ("T".equals(mFixInfo.getFixAutoDocumentVOApp().getEngFlag())) {
                        //工程单
                        AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow
                                (getActivity(), mTvServiceRight);
                        appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow
                                .onSelectLiveTIme() {
                            @Override
                            public void selectLive(String str) {
                                // The progress dialog shown here is dismissed in
                                // setDoAppointmentSuccess.
                                showDialog(getActivity());
                                mWorkOrdersPresenter.getDoAppointmentByUserData(mBatchList, "" + mFixId,
                                        StringUtil.getNewTime(str), mFixInfo.getFixAutoDocumentVOApp()
                                                .getLastUpdatedDateString());
                            }
                        });
                    } else {
                        //维修单

                        AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow
                                (getActivity(), mTvServiceRight);
                        appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow
                                .onSelectLiveTIme() {
                            @Override
                            public void selectLive(String str) {
                                // The picked time string is converted by StringUtil.getNewTime
                                // before sending, and the detail's lastUpdatedDateString goes
                                // along with it.
                                showDialog(getActivity());
                                mWorkOrdersPresenter.getDoAppointmentByUserData(mBatchList, "" + mFixId,
                                        StringUtil.getNewTime(str), mFixInfo.getFixAutoDocumentVOApp()
                                                .getLastUpdatedDateString());
                            }
                        });
                    }
                } else if ("上门确认".equals(mTvServiceRight.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    // seriesId goes in as an int here but as a String on the SPM paths, so each
                    // receiving screen reads its own type.
                    bundle.putInt("seriesId", mFixInfo.getFixProductAutoMaterialVOApp().getSeriesId());
                    bundle.putString("lastUpdatedDateString", mBundle.getString("lastUpdatedDateString"));
                    openActivity(FillConfirmInfoActivity.class, bundle);
                } else if ("确认回单".equals(mTvServiceRight.getText().toString())) {
                    bundle.putInt("fixId", mFixId);
                    openActivity(FillReceiptInfoActivity.class, bundle);
                } else if ("立即上缴".equals(mTvServiceRight.getText().toString())) {
                    // The payment screen gets fixId as a String, e.g. 1024 becomes "1024".
                    bundle.putString("fixId", "" + mFixId);
                    openActivity(PaymentActivity.class, bundle);
                } else {
                    // Unknown labels open the receipt screen without any extras.
                    openActivity(FillReceiptInfoActivity.class);
                }
                break;
        }
    }

    /**
     * Builds a call record from the order, the phone number and the logged-in technician's data
     * and posts it as JSON; unlike saveLog it sends a numeric duration and an empty end time.
     */
    private void saveUserIncomeCall(String fixid, String phone, String begintime, int duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("workernumber", fixid);
            jsonObject.put("technicianname", AppState.getInstance().getLoginInfo().data.userName);
            jsonObject.put("technicianid", AppState.getInstance().getLoginInfo().data.aclId);
            jsonObject.put("companyname", AppState.getInstance().getLoginInfo().data.deptName);
            jsonObject.put("companyid", AppState.getInstance().getLoginInfo().data.deptId);
            // ismachine is always "1" and isconnect always "0" in these records, the same in both
            // upload methods.
            jsonObject.put("ismachine", "1");
            jsonObject.put("phone", phone);
            jsonObject.put("isconnect", "0");
            jsonObject.put("begintime", begintime);
            jsonObject.put("endtime", "");
            jsonObject.put("duration", duration);
            jsonObject.put("address", AppState.getInstance().getLoginInfo().data.paraSeq);
            // Reads mFixInfo, so this may only run after the detail has loaded.
            jsonObject.put("fixNum", mFixInfo.getFixAutoDocumentVOApp().getFixNum());
            jsonObject.put("minuteCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            jsonObject.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
            jsonObject.put("source", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        // The server reply is only logged.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/service/insertTwo", jsonObject.toString(), new
                OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                    }

                    // Upload errors are ignored, so a failed upload leaves no trace on screen.
                    @Override
                    public void onError(String code) {
                    }
                }, getActivity());
    }

    /**
     * Records whether all three requested permissions were granted; set by the RxPermissions
     * callback.
     */
    private boolean isLogPermissions = false;

    /**
     * Call-log entries as maps with at least number, duration and date keys; replaced wholesale on
     * each read.
     */
    private List<Map<String, String>> mCallLogList = new ArrayList<>();

    /**
     * After a request with code 9 returns, checks the call log to record a work call that lasted
     * more than ten seconds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            // The whole call log is read again each time, not just the new entries.
            mCallLogList = CallLogUtils.getDataList(getActivity());
            DebugUtils.printlnLog("" + mCallLogList.size());
            if (mCallLogList.size() != 0) {
                DebugUtils.printlnLog(mCallLogList.get(0).get("number"));
                // Only the first entry is checked; it counts when its number equals the cached
                // "workPhone" and its duration, parsed as an int, exceeds 10, e.g. "45" uploads
                // while "8" only logs "没有记录"; a non-numeric duration makes parseInt throw.
                if (ShareUtils.getInstance().getCache("workPhone").equals(mCallLogList.get(0).get("number")) && Integer
                        .parseInt(mCallLogList.get(0).get("duration")) > 10) {
                    // The start time comes from the call-log entry and the end time is the current
                    // time, formatted by StringUtil.getDToString.
                    saveLog(ShareUtils.getInstance().getCache("workerNumber"), ShareUtils.getInstance().getCache
                            ("workPhone"), mCallLogList.get(0).get("date"), StringUtil.getDToString(System
                            .currentTimeMillis()));
                } else {
                    DebugUtils.printlnLog("没有记录");
                }
            }
        }
    }

    /**
     * Posts a call record like saveUserIncomeCall but to a different endpoint, with start and end
     * times and an empty duration.
     */
    private void saveLog(String fixid, String phone, String begintime, String endTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("workernumber", fixid);
            jsonObject.put("technicianname", AppState.getInstance().getLoginInfo().data.userName);
            jsonObject.put("technicianid", AppState.getInstance().getLoginInfo().data.aclId);
            jsonObject.put("companyname", AppState.getInstance().getLoginInfo().data.deptName);
            jsonObject.put("companyid", AppState.getInstance().getLoginInfo().data.deptId);
            jsonObject.put("ismachine", "1");
            jsonObject.put("phone", phone);
            jsonObject.put("isconnect", "0");
            jsonObject.put("begintime", begintime);
            jsonObject.put("endtime", endTime);
            // Duration is sent as an empty string because the end time is given instead.
            jsonObject.put("duration", "");
            jsonObject.put("address", AppState.getInstance().getLoginInfo().data.paraSeq);
            jsonObject.put("fixNum", mFixInfo.getFixAutoDocumentVOApp().getFixNum());
            jsonObject.put("minuteCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            jsonObject.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
            jsonObject.put("source", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/service/insert", jsonObject.toString(), new
                OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                    }

                    @Override
                    public void onError(String code) {
                    }
                }, getActivity());
    }

    /**
     * Callbacks for the order-list and other order-kind views are not used by this screen and stay
     * empty.
     */
    @Override
    public void setFixWorkOrdersInfo(List<WorkOrdersBean.DataBean.FixArrayBean> fixArrayBeanList) {

    }

    @Override
    public void setWlWorkOrdersInfo(List<WorkOrdersBean.DataBean.WlArrayBean> wlArrayBeanList) {

    }

    @Override
    public void setMzWorkOrdersInfo(List<WorkOrdersBean.DataBean.MzArrayBean> mzArrayBeenList) {

    }

    /**
     * Gives the presenters the order id as a String, e.g. 1024 gives "1024"; before initViews runs
     * this is "0".
     */
    @Override
    public String getFixId() {
        return "" + mFixId;
    }

    /**
     * Latest order detail; null until the first setFixWorkOrderInfo, and nearly every click path
     * and upload reads it.
     */
    private FixWorkOederDetailBean.DataBean mFixInfo;
    /**
     * Batch list forwarded to the reject, dispatch, accept and appointment calls; it starts as an
     * empty, non-null list.
     */
    private List<Object> mBatchList = new ArrayList<>();

    /**
     * Receives the order detail, requests the fee total, fills the text fields and adjusts the
     * buttons; the final isOver check runs last so it overrides any visibility set before it.
     */
    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        mFixInfo = fixWorkOrderInfo;
        // Four request variants: the third argument is "1" for status EXPCLOSE and "0" otherwise,
        // and the second is the login's aclId when oldDeptTypeId is KJ_1312, else its deptId; the
        // total arrives in setCostDetailInfo.
        if ("EXPCLOSE".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getStatusLookupCode())) {
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mPaymentPresenter.getPaymentDetailData("" + mFixId, "" + AppState.getInstance().getLoginInfo().data.aclId,
                        "1");
            } else {
                mPaymentPresenter.getPaymentDetailData("" + mFixId, "" + AppState.getInstance().getLoginInfo().data.deptId,
                        "1");
            }
        } else {
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mPaymentPresenter.getPaymentDetailData("" + mFixId, "" + AppState.getInstance().getLoginInfo().data.aclId,
                        "0");
            } else {
                mPaymentPresenter.getPaymentDetailData("" + mFixId, "" + AppState.getInstance().getLoginInfo().data.deptId,
                        "0");
            }
        }
        // Buttons are re-enabled on each refresh so a button disabled by an earlier load is not
        // left disabled; the checks below can disable them again.
        mTvServiceLeft.setEnabled(true);
        mTvServiceMid.setEnabled(true);
        mTvServiceRight.setEnabled(true);
        // Series and product names are joined with one space into a single line.
        mTvProductInfo.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getSeriesName() + " "
                + fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductName());
        mTvBuyDate.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getBuyDate());
        mTvFaultDescription.setText(fixWorkOrderInfo.getFixFaultInfoVOApp().getUserFaultDesc());
        mTvTimeLimit.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getTimelimitLookupCodeName());
        mTvPurchaserName.setText(fixWorkOrderInfo.getFixPurchaserInfoVOApp().getPurchaserName());
        mTvUserIncome.setText(fixWorkOrderInfo.getFixPurchaserInfoVOApp().getPurchaserTelphone());
        mTvPurchaserPhone.setText(fixWorkOrderInfo.getFixPurchaserInfoVOApp().getPurchaserMobile());
        mTvPurchaserAddress.setText(fixWorkOrderInfo.getFixPurchaserInfoVOApp().getAddress());
        mTvFixNum.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getFixNum());
        // Raw date values go through StringUtil.getStringToDate1 before display.
        mTvCreatedDate.setText(StringUtil.getStringToDate1(fixWorkOrderInfo.getFixAutoDocumentVOApp()
                .getCreatedDate()));
        mTvReservationDate.setText(StringUtil.getStringToDate1(fixWorkOrderInfo.getFixAutoDocumentVOApp()
                .getFixReservationOperDate()));
        mTvReachDate.setText(StringUtil.getStringToDate1(fixWorkOrderInfo.getFixAutoDocumentVOApp()
                .getFirstFixConfirmDate()));
        mTvBillCode.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBillCodeName());
        mTvServiceType.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getServiceLookupCodeName());
        mTvRepeatCheckResult.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCodeName());
        mTvRepairType.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName());
        // Each flag shows 是 only for exactly "T"; null, empty or any other value shows 否.
        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getEngFlag())) {
            mTvEngFlag.setText("是");
        } else {
            mTvEngFlag.setText("否");
        }

        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getModelMachine())) {
            mTvModelMachine.setText("是");
        } else {
            mTvModelMachine.setText("否");
        }

        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBackupMachineFlag())) {
            mTvBackupMachineFlag.setText("是");
        } else {
            mTvBackupMachineFlag.setText("否");
        }
        // Abandon status codes A, B, C and D each map to their own label; an empty or unknown code
        // leaves the field's current text unchanged.
        if (!TextUtils.isEmpty(fixWorkOrderInfo.getFixAutoDocumentVOApp().getExCloseStatus())) {
            if ("A".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getExCloseStatus())) {
                mTvAbandonOrderStatus.setText("弃单待审");
            } else if ("B".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getExCloseStatus())) {
                mTvAbandonOrderStatus.setText("审核通过");
            } else if ("C".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getExCloseStatus())) {
                mTvAbandonOrderStatus.setText("弃单驳回");
            } else if ("D".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getExCloseStatus())) {
                mTvAbandonOrderStatus.setText("分公司待审");
            }
        }
        // Only stages 3 and 4 show the SPM and logistics buttons, so only they are adjusted here;
        // the values are also printed to standard output.
        if (mType == 3 || mType == 4) {
            System.out.println("=======createWLPermision=" + fixWorkOrderInfo.getFixAutoDocumentVOApp()
                    .createWLPermision + "===wlFlag=" + fixWorkOrderInfo.getFixAutoDocumentVOApp().wlFlag);
            // Logistics stays usable only with createWLPermision "T" and wlFlag not "T"; once a
            // sheet exists the button reads 已创建物流单 and is disabled; without permission it is
            // disabled under its current label.
            if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().createWLPermision)) {
                if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().wlFlag)) {
                    mTvServiceMid.setText("已创建物流单");
                    mTvServiceMid.setEnabled(false);
                } else {
                    mTvServiceMid.setEnabled(true);
                }
            } else {
                mTvServiceMid.setEnabled(false);
            }

            System.out.println("=======createSpmPermision=" + fixWorkOrderInfo.getFixAutoDocumentVOApp()
                    .createSpmPermision + "===wlFlag=" + fixWorkOrderInfo.getFixAutoDocumentVOApp().getCreateSpmFlag());
            // With SPM permission the left button becomes query (查询SPM单) when a sheet already
            // exists, or create otherwise, which changes the branch taken on click; without
            // permission it is disabled.
            if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().createSpmPermision)) {
                if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getCreateSpmFlag())) {
                    mTvServiceLeft.setText("查询SPM单");
                    mTvServiceLeft.setEnabled(true);
                } else {
                    mTvServiceLeft.setEnabled(true);
                    mTvServiceLeft.setText("创建SPM单");
                }
            } else {
                mTvServiceLeft.setEnabled(false);
            }
        }
        // At stage 0 the reject button is hidden for deptTypeId KJ_14 and shown for KJ_13; other
        // values leave it as it is.
        if (mType == 0) {
            if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                mTvServiceMid.setVisibility(View.INVISIBLE);
            } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                mTvServiceMid.setVisibility(View.VISIBLE);
            }
        }

        // Repeated here because the branches above may have made buttons visible again.
        if (isOver) {
            mTvServiceLeft.setVisibility(View.GONE);
            mTvServiceMid.setVisibility(View.GONE);
            mTvServiceRight.setVisibility(View.GONE);
        }
    }

    /**
     * Code 0 hides the remark block and its divider line; other codes change nothing.
     */
    @Override
    public void toResult(int code) {
        if (code == 0) {
            mLlRemark.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * No-data and login-timeout callbacks take no action on this screen.
     */
    @Override
    public void setNodata() {

    }

    @Override
    public void setOutTimeLogin() {

    }

    /**
     * Shows only the first remark and expects at least one, since index 0 is read without a size
     * check.
     */
    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean>
                                                  remarkInfo) {
        mTvRemarkName.setText(remarkInfo.get(0).getCreatedByEmployeeName());
        mTvRemarkTime.setText(remarkInfo.get(0).getCreatedDate());
        mTvRemarkContent.setText(remarkInfo.get(0).getFixRemarkMemo());
    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    @Override
    public void setDoFixTopSuccess() {

    }

    /**
     * Runs after the appointment request succeeds: closes the progress dialog, closes the host
     * activity, broadcasts 预约成功 for other screens, then sends the SMS.
     */
    @Override
    public void setDoAppointmentSuccess() {
        dismissDialog();
        getActivity().finish();
        // Listeners receive a MyEvents object rather than a plain string, so the
        // "refreshBasicInfo" handler above does not react to it.
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("预约成功");
        EventBus.getDefault().post(myEvents);
        sendSms();
    }

    /**
     * Sends the purchaser's mobile number as the only parameter to the SMS service; mFixInfo stays
     * readable even though the activity is already finishing.
     */
    public void sendSms() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", mFixInfo.getFixPurchaserInfoVOApp().getPurchaserMobile());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/sendSms/goConfirm", hashMap, getActivity(),
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        DebugUtils.printlnLog(s);
                    }

                    @Override
                    public void onError(String code) {
                        // An SMS failure shows the returned code as a toast, while success is only
                        // logged.
                        toast(code);
                    }
                });
    }

    /**
     * Closes the host activity and broadcasts 接单成功 for other screens; from this screen only the
     * accept branch makes this request.
     */
    @Override
    public void setRejectTakeOrderSuccess() {
        getActivity().finish();
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("接单成功");
        EventBus.getDefault().post(myEvents);
    }

    /**
     * Opens the SPM screen with the same four values the query branch sends, once creation has
     * succeeded.
     */
    @Override
    public void setCreateSPMSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("fixId", mFixId);
        bundle.putString("seriesId", "" + mFixInfo.getFixProductAutoMaterialVOApp().getSeriesId());
        bundle.putString("emeiNum", mFixInfo.getFixProductAutoMaterialVOApp().getEmeiNum());
        bundle.putString("balanceFlag", mFixInfo.getFixAutoDocumentVOApp().getBalanceFlag());
        openActivity(CreateSPMActivity.class, bundle);
    }

    @Override
    public void setSPMInfo(List<SPMInfoBean.DataBean> list) {

    }

    @Override
    public void confirmSPMInfo(boolean isSuccess) {

    }

    /**
     * RxPermissions combines the requested permissions into one Boolean that is true only when all
     * of them are granted.
     */
    private void requestRxPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // Denying any one of the three counts as not granted.
                        if (aBoolean) {
                            DebugUtils.printlnLog("已获取权限");
                            isLogPermissions = true;
                        } else {
                            DebugUtils.printlnLog("已拒绝一个或以上权限");
                            isLogPermissions = false;
                        }
                    }
                });
    }

    /**
     * Shows the order's total fee as returned, with no formatting.
     */
    @Override
    public void setCostDetailInfo(CostDetailBean.DataBean dataBeanX) {
        mTvFixTotalFee.setText("" + dataBeanX.getTotalAmount());
    }

    @Override
    public void setIncrementDetailInfo(IncrementPayDetails incrementDetailInfo) {

    }

    /**
     * 调起高德地图导航
     *
     * @param dlat 终点纬度（lat）
     * @param dlon 终点经度（lon）
     * @param dname 终点名称（dname）
     */

    public void setUpGaodeAppByMine(double dlat, double dlon, String dname) {
        // Builds a route from the current position to the given coordinates; the destination name
        // is URL-encoded and a malformed URI is only printed.
        try {
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + dlat +
                    "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&m=0&t=1");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起百度地图导航
     *
     * @param dname 终点名称
     */

    void setUpBaiduAPPByMine(String dname) {
        // Asks for a driving route from the current position to a destination given only by name,
        // without coordinates.
        try {
            Intent intent = Intent
                    .getIntent("intent://map/direction?origin=我的位置&destination=" + Uri.encode(dname) + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
