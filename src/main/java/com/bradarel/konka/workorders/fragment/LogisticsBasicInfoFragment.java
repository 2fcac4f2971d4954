/*
 * Shows one logistics work order inside its host activity, with up to three action buttons whose
 * labels, visibility and targets depend on the "type" extra, the order's status code and the
 * logged-in department type. The order id comes from the activity's "fixId" extra.
 * WorkOrdersDetailPresenter loads the detail and calls back setWlWorkOrderDetail, which fills the
 * views, adds the newest remark and, for type 3, works out statusType. onViewClicked then uses
 * mType, statusType and the cached detail to open follow-up screens or call
 * RejectTakeOrderPresenter, which pulls its inputs through this fragment's getters. EventBus
 * events reload the detail or close the activity, so the fragment is registered between
 * onCreateView and onDestroyView.
 */
package com.bradarel.konka.workorders.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.MapUtils;
import com.bradarel.konka.workorders.activity.AddRemarkActivity;
import com.bradarel.konka.workorders.activity.ConfirmSelectActivity;
import com.bradarel.konka.workorders.activity.CreateModuleWorkOrderActivity;
import com.bradarel.konka.workorders.activity.FillLogisticsInfoActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoActivity;
import com.bradarel.konka.workorders.activity.RejectReasonActivity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;
import com.bradarel.konka.workorders.activity.UncompletedTrackingActivity;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 现场服务——物流信息
 */


public class LogisticsBasicInfoFragment extends CpBaseFragment implements IWorkOrdersDetailView, ILogisticsBasicInfoView, IRejectTakeOrderView {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_userToPhone)
    TextView tvUserToPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_wlId)
    TextView tvWlId;
    @BindView(R.id.tv_wxid)
    TextView tvWxid;
    @BindView(R.id.tv_wxTime)
    TextView tvWxTime;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_sendTime)
    TextView tvSendTime;
    @BindView(R.id.tv_wlstatus)
    TextView tvWlstatus;
    @BindView(R.id.tv_Logistics_left)
    TextView mTvLogisticsLeft;
    @BindView(R.id.tv_Logistics_mid)
    TextView mTvLogisticsMid;
    @BindView(R.id.tv_Logistics_right)
    TextView mTvLogisticsRight;
    @BindView(R.id.rg_live_price)
    RadioGroup rgLivePrice;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rb_cost)
    RadioButton rbCost;
    @BindView(R.id.gl_remark)
    GridLayout glRemark;
    @BindView(R.id.tv_remark_more)
    TextView tvRemarkMore;
    /**
     * Loads the logistics order detail and answers through setWlWorkOrderDetail; created in
     * initViews, so the event handlers that reload through it rely on initViews having run.
     */
    private WorkOrdersDetailPresenter workOrdersDetailPresenter;
    private Bundle mBundle;
    /**
     * Order id read from the activity's "fixId" extra; it is put into most outgoing bundles and
     * returned as text by getFixId and getwlId.
     */
    private int wlid;
    private String transCarrier;
    private String transNum;
    private String transFee;

    /**
     * Repair route code read by the presenter through getwlFixLookupCode: "ZX" or "SX" from the
     * drag-back choice dialog, or "" for the plain confirm steps.
     */
    private String wlFixLookupCode;
    private String wlFixResult;
    /**
     * Latest detail from the presenter; it stays null until the first load returns, and the mid
     * and right button branches dereference it, so those clicks need a finished load.
     */
    private WlWorkOrderDetailBean wlWorkOrderDetail;
    /**
     * When true, every action button is hidden, both at setup and after each detail load.
     */
    private boolean isOver;
    /**
     * Screen mode from the activity's "type" extra; it picks the button labels in initViews and
     * the branch taken in onViewClicked.
     */
    private int mType;
    /**
     * Choices for the drag-back dialog, in order; the picked index decides the code, so index 0
     * maps to "ZX" and any other index to "SX".
     */
    private ArrayList<String> arrayList = new ArrayList<>();    //选维修标志集合
    private List<String> arrayListZJResult = new ArrayList<>();
    private List<String> arrayListResult = new ArrayList<>();
    /**
     * Copied from each loaded detail and forwarded to the confirm and fill-logistics screens.
     */
    private String balanceFlag;
    /**
     * Only derived when mType is 3. Further values: 3 SENT_NET, 4 SENDING_PUR, 5 SENT_COMP, 6 and
     * 7 COMP_RECEIVED, split on the fix result. A status code not listed leaves the previous
     * value, starting at 0.
     */
    private int statusType;   //状态类型  0拖回确认(已接单/ACCEPTED)    1自修确认（拖回/DRAG_BACKED）    2寄分公司（拖回/DRAG_BACKED）
    /**
     * Handed on as Serializable to the reject and assign screens and to the reject presenter; the
     * cast holds because ArrayList is Serializable.
     */
    private List<Object> mBatchList = new ArrayList<>();

    /**
     * Stores isOver both on the field and in the arguments Bundle, so a fragment recreated by the
     * system gets the flag back when initViews reads the arguments.
     */
    public static LogisticsBasicInfoFragment getInstance(boolean isOver) {
        LogisticsBasicInfoFragment fragment = new LogisticsBasicInfoFragment();
        fragment.isOver = isOver;
        Bundle args = new Bundle();
        args.putBoolean("isOver", isOver);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries the reject, accept and confirm requests; it reads its inputs through this fragment's
     * getters and reports back through setConfirmSuccess and setRejectTakeOrderSuccess.
     */
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the result is kept in the inherited
        // rootView field.
        rootView = inflater.inflate(R.layout.fragment_logistics_basic_info, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initViews, because initViews sets the visibility and text of
        // the bound buttons.
        unbinder = ButterKnife.bind(this, rootView);
        // Registration is what lets the three onEventMainThread handlers receive posts;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    /**
     * Any Integer posted on the default bus triggers a reload. The remark grid is cleared first,
     * because each load appends a remark view and would otherwise show it twice.
     */
    @Subscribe
    public void onEventMainThread(Integer myEvents) {
        glRemark.removeAllViews();
        workOrdersDetailPresenter.getWlOrderDetails();
    }

    @Subscribe
    public void onEventMainThread(String myEvents) {
        // Of all posted strings, only "refreshDetails" reloads; every other string is ignored.
        if ("refreshDetails".equals(myEvents)) {
            glRemark.removeAllViews();
            workOrdersDetailPresenter.getWlOrderDetails();
        }
    }


    /**
     * Any MyEvents closes the host activity, including the ones this fragment posts itself from
     * its success callbacks.
     */
    @Subscribe
    public void onEventMainThread(MyEvents myEvents) {
        getActivity().finish();
    }

    private void initViews() {
        // An isOver value in the arguments wins over the field, so a recreated fragment keeps the
        // flag set by getInstance.
        if (getArguments() != null) {
            isOver = getArguments().getBoolean("isOver", isOver);
        }
        workOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);
        // The host intent must carry extras, or the getInt call below fails on null; a missing key
        // gives 0 for both "fixId" and "type".
        mBundle = getActivity().getIntent().getExtras();
        wlid = mBundle.getInt("fixId");
        // The load starts before the buttons are set up; its callback may later change the right
        // and mid buttons again when mType is 3.
        workOrdersDetailPresenter.getWlOrderDetails();
        mType = mBundle.getInt("type");
        if (isOver) {
            mTvLogisticsLeft.setVisibility(View.GONE);
            mTvLogisticsMid.setVisibility(View.GONE);
            mTvLogisticsRight.setVisibility(View.GONE);
        } else {
            // A type outside 0–5 leaves the three buttons as the layout defines them.
            switch (mType) {
                case 0:  //接单
                    // The reject button is only shown when the logged-in department type is
                    // "KJ_13"; its label is set either way.
                    if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) { //网点
                        mTvLogisticsMid.setVisibility(View.VISIBLE);
                    } else {
                        mTvLogisticsMid.setVisibility(View.GONE);
                    }
                    mTvLogisticsMid.setText("驳回");
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    mTvLogisticsRight.setText("派工");
                    break;
                case 1:
                    if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) { //网点
                        mTvLogisticsMid.setVisibility(View.VISIBLE);
                    } else {
                        mTvLogisticsMid.setVisibility(View.GONE);
                    }
                    mTvLogisticsMid.setText("驳回");
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    break;
                case 2: //维修
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    break;
                case 3:   //待确认
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    mTvLogisticsRight.setText("上门确认");
                    break;
                case 4: //回单
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    mTvLogisticsMid.setVisibility(View.GONE);
                    mTvLogisticsRight.setText("回单");
                    break;
                case 5: //支付运费
                    mTvLogisticsLeft.setVisibility(View.GONE);
                    mTvLogisticsMid.setVisibility(View.GONE);
                    mTvLogisticsRight.setText("立即上缴");
                    break;
            }
        }
    }

    private void initEvents() {
    }

    /**
     * Fills the option lists once per view creation; arrayList feeds the drag-back dialog in
     * onViewClicked.
     */
    private void initDatas() {
        arrayList.add("自修");
        arrayList.add("送修");

        arrayListResult.add("已修好");
        arrayListResult.add("未修好原机寄回");
        arrayListResult.add("未修好换机寄回");

        arrayListZJResult.add("已修好");
        arrayListZJResult.add("未修好原机寄回");
        arrayListZJResult.add("未修好转送修");

    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in onCreateView, so no bus event reaches
        // views that have been unbound.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * One handler for every clickable view; the mid and right buttons branch on mType and, for
     * mType 3, on statusType.
     */
    @OnClick({R.id.tv_Logistics_left, R.id.tv_Logistics_mid, R.id.tv_Logistics_right, R.id.tv_userToPhone, R.id.tv_phone, R.id.tv_address, R.id.tv_remark_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Lists only the map apps found installed by package name, lets the user pick one,
            // geocodes the displayed address with TencentSearch, then opens the chosen app at the
            // returned coordinates.
            case R.id.tv_address: //跳转地图
                List<String> list = new ArrayList<>();
                if (MapUtils.isAvilible(getActivity(), "com.autonavi.minimap")) { // 传入指定应用包名
                    list.add("高德地图");
                }
                if (MapUtils.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                    list.add("百度地图");
                }

                // With neither app installed, no dialog is shown, only a toast.
                if (list.size() != 0) {
                    DialogUtils.showReasonDialog(getActivity(), list,
                            new DialogUtils.onReasonListener() {
                                @Override
                                public void onReason(final String reason) {
                                    // Geocoding uses the address text as shown, so it reflects the
                                    // last loaded detail.
                                    Address2GeoParam address2GeoParam = new Address2GeoParam()
                                            .address(tvAddress.getText().toString());
                                    TencentSearch tencentSearch = new TencentSearch(getActivity());
                                    tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
                                        @Override
                                        public void onSuccess(int statusCode, BaseObject baseObject) {
                                            // A null response shows a toast; a response with a
                                            // null result does nothing and gives no toast.
                                            if (baseObject == null) {
                                                showToask("地址解析失败！");
                                            } else {
                                                if (baseObject != null) {
                                                    Address2GeoResultObject addressResult = (Address2GeoResultObject) baseObject;
                                                    if (addressResult.result != null) {
                                                        DebugUtils.printlnLog("location:" + addressResult.result.location.toString());
                                                        if ("高德地图".equals(reason)) {
                                                            try {
                                                                // Builds the viewMap deep link with the URI-encoded
                                                                // address as the POI name and the geocoded lat and
                                                                // lon; a URISyntaxException is only printed.
                                                                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=softname&" + "poiname=" + Uri.encode(tvAddress.getText().toString()) + "&" + "lat=" + addressResult.result.location.lat + "&" + "lon=" + addressResult.result.location.lng + "&" + "dev=0");
                                                                startActivity(intent);//启动调用
                                                            } catch (URISyntaxException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else if ("百度地图".equals(reason)) {
                                                            Intent intent = null;
                                                            try {
                                                                intent = Intent.getIntent("intent://map/marker?" +
                                                                        "location=" + addressResult.result.location.lat + "," + addressResult.result.location.lng +
                                                                        "&title=" + Uri.encode(tvAddress.getText().toString()) + "&content=" + Uri.encode(tvAddress.getText().toString()) + "&src=yourCompanyName|yourAppName#Intent;" +
                                                                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                                                startActivity(intent);//启动调用
                                                            } catch (URISyntaxException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else if ("腾讯地图".equals(reason)) {
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, String responseString, Throwable throwable) {
                                            // A failed request gets the same toast as an empty
                                            // response.
                                            showToask("地址解析失败！");
                                        }
                                    });

                                }
                            });
                } else {
                    toast("请安装第三方地图");
                }
                break;
            case R.id.tv_phone: //拨打电话
                // Copied into a final local so the anonymous listener can read it.
                final TextView tvUserPhone = tvPhone;
                DialogUtils.showSettingTipDialog(getActivity(), tvUserPhone.getText().toString(), "拨打", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        // ACTION_DIAL only opens the dialer with the number filled in. The
                        // resolveActivity check skips startActivity when no app handles it, which
                        // avoids an ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tvUserPhone.getText().toString());
                        intent.setData(data);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.tv_remark_more:  //查看更多备注
                Bundle bundleRemark = new Bundle();
                bundleRemark.putInt("fixId", wlid);
                // Type 2 marks a logistics order for the remark screen; the same value is used for
                // the reject and assign screens.
                bundleRemark.putInt("workOrderType", 2);  //物流单
                openActivity(AddRemarkActivity.class, bundleRemark);
                break;
            case R.id.tv_userToPhone: //拨打电话
                final TextView tvUserPhones = tvUserToPhone;
                DialogUtils.showSettingTipDialog(getActivity(), tvUserPhones.getText().toString(), "拨打", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tvUserPhones.getText().toString());
                        intent.setData(data);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Opens tracking for this order; every mType case in initViews hides this button, and
            // so does isOver.
            case R.id.tv_Logistics_left:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("fixId", wlid);
                openActivity(UncompletedTrackingActivity.class, bundle1);
                break;
            case R.id.tv_Logistics_mid:   //模组
                // Types 0 and 1 open the reject screen with the order id and last-update stamp
                // from the loaded detail; other types open module-order creation instead.
                if (mType == 0 || mType == 1) { //驳回
                    Bundle bundle8 = new Bundle();
                    bundle8.putInt("fixId", wlWorkOrderDetail.getData().getWlId());
                    bundle8.putString("lastUpdatedDateString", wlWorkOrderDetail.getData().getLastUpdatedDateString());
                    bundle8.putInt("workOrderType", 2);  //物流单
                    bundle8.putSerializable("batchList", (Serializable) mBatchList);
                    openActivity(RejectReasonActivity.class, bundle8);
                } else {
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("fixId", wlid);
                    // parseInt throws NumberFormatException when the series id is not a plain
                    // integer, for example null or "".
                    bundle5.putInt("seriesId", Integer.parseInt(wlWorkOrderDetail.getData().getSeriesId()));
                    openActivity(CreateModuleWorkOrderActivity.class, bundle5);
                }
                break;
            case R.id.tv_Logistics_right:
                if (mType == 0) { //派工
                    // Assignment receives its ids as strings, and the phone number comes from
                    // getPurchaserPhone; the "fixNum" extra is passed on unchanged from the host
                    // intent.
                    startActivity(new Intent(getActivity(), SelectAssignActivity.class)
                            .putExtra("serviceLookupCode", "")
                            .putExtra("seriesId", wlWorkOrderDetail.getData().getSeriesId() + "")
                            .putExtra("fixId", wlWorkOrderDetail.getData().getWlId() + "")
                            .putExtra("fixNum", getActivity().getIntent().getStringExtra("fixNum"))
                            .putExtra("mobile", wlWorkOrderDetail.getData().getPurchaserPhone() + "")
                            .putExtra("lastUpdatedDateString", wlWorkOrderDetail.getData().getLastUpdatedDateString() + "")
                            .putExtra("workOrderType", 2)  //物流工单
                            .putExtra("batchList", (Serializable) mBatchList)
                    );
                } else if (mType == 1) {
                    // Type 1 accepts the order with status "ACCEPTED", taking the id and the
                    // last-update stamp from the intent extras rather than from the loaded detail.
                    mRejectTakeOrderPresenter.getRejectTakeWL(mBatchList, mBundle.getInt("fixId") + "", "ACCEPTED", mBundle.getString("lastUpdatedDateString"), "");
                } else if (mType == 3) { //待确认
                    // Branches on the value set by the last detail load, so it depends on
                    // setWlWorkOrderDetail having run for mType 3.
                    switch (statusType) {
                        case 0:     //拖回确认(自修/送修)
                            DialogUtils.showReasonDialog2(getContext(), arrayList, new DialogUtils.onReasonListener02() {
                                @Override
                                public void onReason(String reason, int pos) {
                                    // Example: picking the second entry gives pos 1, so the code
                                    // becomes "SX". getWlConfirm then reads it through
                                    // getwlFixLookupCode, while wlFixResult keeps its earlier
                                    // value.
                                    if (pos == 0) {
                                        wlFixLookupCode = "ZX";
                                    } else {
                                        wlFixLookupCode = "SX";
                                    }
                                    mRejectTakeOrderPresenter.getWlConfirm();
                                }
                            });
                            break;
                        case 1:      //自修确认
                            Bundle bundle8 = new Bundle();
                            bundle8.putInt("wlId", wlid);
                            bundle8.putInt("status", 1);
                            bundle8.putString("balanceFlag", balanceFlag);
                            openActivity(ConfirmSelectActivity.class, bundle8);
                            break;
                        case 2:      //寄分公司
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("wlId", wlid);
                            bundle2.putString("balanceFlag", balanceFlag);
                            openActivity(FillLogisticsInfoActivity.class, bundle2);
                            break;
                        // Cases 3 and 4 have no break, so they fall through to case 5: all three
                        // clear both codes and send the same confirm request.
                        case 3:      //网点收到

                        case 4:      //送回用户

                        case 5:      //收到确认
                            wlFixLookupCode = "";
                            wlFixResult = "";
                            mRejectTakeOrderPresenter.getWlConfirm();
                            break;
                        case 6:      //寄回网点
                        case 7:      //维修确认
                            // Cases 6 and 7 share one entry. Status 6 only opens the
                            // fill-logistics screen; status 7 opens the confirm screen with status
                            // 7 and balanceFlag.
                            if (statusType == 6) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("wlId", wlid);
                                openActivity(FillLogisticsInfoActivity.class, bundle3);
                            } else {
                                Bundle bundle7 = new Bundle();
                                bundle7.putInt("wlId", wlid);
                                bundle7.putInt("status", 7);
                                bundle7.putString("balanceFlag", balanceFlag);
                                openActivity(ConfirmSelectActivity.class, bundle7);
                            }

                            break;
                    }
                } else if (mType == 4) { //回单
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("fixId", wlid);
                    openActivity(ReceiptInfoActivity.class, bundle2);
                } else if (mType == 5) { //支付运费
                    Bundle bundle2 = new Bundle();
                    // Unlike the other screens, payment receives the id as a String taken from the
                    // loaded detail.
                    bundle2.putString("fixId", "" + wlWorkOrderDetail.getData().getWlId());
                    openActivity(PaymentActivity.class, bundle2);
                }
                break;
        }
    }


    /**
     * Read by WorkOrdersDetailPresenter as the id of the order to load.
     */
    @Override // IWorkOrdersDetailView
    public String getFixId() {
        return wlid + "";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        // Shows a success dialog with the inherited handler, then finishes the host activity right
        // away.
        DialogUtils.showOrderTipDialog(getActivity(), "接单成功", R.mipmap.order_success, handler);
        getActivity().finish();
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override   // IWorkOrdersDetailView
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {
        // Caches the detail for the click handlers and enables all three buttons before the isOver
        // check at the end hides them again.
        this.wlWorkOrderDetail = wlWorkOrderDetail;
        mTvLogisticsLeft.setEnabled(true);
        mTvLogisticsMid.setEnabled(true);
        mTvLogisticsRight.setEnabled(true);
        tvNumber.setText(wlWorkOrderDetail.getData().getSeriesName());
        tvCharacter.setText(wlWorkOrderDetail.getData().getProductName());
        tvName.setText(wlWorkOrderDetail.getData().getPurchaserName());
        tvUserToPhone.setText(wlWorkOrderDetail.getData().getPurchaserPhone());
        tvPhone.setText(wlWorkOrderDetail.getData().getPurchaserMobile());
        tvAddress.setText(wlWorkOrderDetail.getData().getPurchaserAddress());

        tvWlId.setText(wlWorkOrderDetail.getData().getWlNum());
        tvWxid.setText(wlWorkOrderDetail.getData().getFixNum());
        tvCreateTime.setText(wlWorkOrderDetail.getData().getFixCreatedDateStr());
        tvSendTime.setText(wlWorkOrderDetail.getData().getConfBackUserDateStr());
        tvWlstatus.setText(wlWorkOrderDetail.getData().getWlStatusLookupCodeName());

        // Kept for the confirm and fill-logistics bundles built in onViewClicked.
        balanceFlag = wlWorkOrderDetail.getData().getBalanceFlag();


        // Only the iteration with i 0 adds a view, and it always shows the last entry. Example:
        // with 3 remarks, one view is added, for index 2; an empty or null list adds nothing.
        if (wlWorkOrderDetail.getData().getWlRemarkInfoAppList() != null) {
            for (int i = 0; i < wlWorkOrderDetail.getData().getWlRemarkInfoAppList().size(); i++) {
                if (i < 1) {//要显示几条备注
                    WlWorkOrderDetailBean.DataEntity.WlRemarkInfoAppListEntity wlRemarkInfoAppListEntity = wlWorkOrderDetail.getData().getWlRemarkInfoAppList().get(wlWorkOrderDetail.getData().getWlRemarkInfoAppList().size() - 1);//默认显示最新的一条备注
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_remark_info, null);
                    // The holder binds the item's views; the employee name goes into tvRemarkName
                    // and the memo into the EditText edtNumber.
                    ViewHolder viewHolder = new ViewHolder(view);
                    viewHolder.tvRemarkName.setText(wlRemarkInfoAppListEntity.getLastUpdatedEmployee());
                    viewHolder.edtNumber.setText(wlRemarkInfoAppListEntity.getWlRemarkMemo());
                    glRemark.addView(view);
                }
            }
        }

        // In the pending-confirmation mode the status code picks both the right button label and
        // the statusType used on click. The switch on a String throws a NullPointerException if
        // the status code is null.
        if (mType == 3) {
            switch (wlWorkOrderDetail.getData().getWlStatusLookupCode()) {
                case "ACCEPTED"://已接单
                    statusType = 0;
                    mTvLogisticsRight.setText("拖回确认");
                    mTvLogisticsMid.setVisibility(View.GONE);
                    break;
                case "DRAG_BACKED"://已拖回
                    // Only "ZX" takes the self-repair path (1); any other code, null included,
                    // gives 2.
                    if ("ZX".equals(wlWorkOrderDetail.getData().getWlFixLookupCode())) {
                        statusType = 1;
                        if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) { //网点
                            mTvLogisticsMid.setVisibility(View.VISIBLE);
                        } else {
                            mTvLogisticsMid.setVisibility(View.GONE);
                        }
                        mTvLogisticsRight.setText("自修确认");
                    } else {
                        statusType = 2;
                        mTvLogisticsRight.setText("寄分公司");
                        mTvLogisticsMid.setVisibility(View.GONE);
                    }
                    break;
                case "SENT_NET"://网点收到
                    statusType = 3;
                    mTvLogisticsRight.setText("网点收到");
                    mTvLogisticsMid.setVisibility(View.GONE);
                    break;
                case "SENDING_PUR"://分公司寄回给用户
                    statusType = 4;
                    mTvLogisticsRight.setText("送回用户");
                    mTvLogisticsMid.setVisibility(View.GONE);
                    break;
                case "SENT_COMP"://分公司收到
                    statusType = 5;
                    mTvLogisticsRight.setText("收到确认");
                    mTvLogisticsMid.setVisibility(View.GONE);
                    break;
                case "COMP_RECEIVED"://分公司已检查
                    statusType = 6;
                    // Example: result "A" gives 6 ("寄回网点"); result "D", "" or null gives 7
                    // ("维修确认").
                    if (!TextUtils.isEmpty(wlWorkOrderDetail.getData().getWlFixResult()) && !"D".equals(wlWorkOrderDetail.getData().getWlFixResult())) {
                        statusType = 6;
                        mTvLogisticsRight.setText("寄回网点");
                    } else {
                        statusType = 7;
                        mTvLogisticsRight.setText("维修确认");
                    }
                    // In this state the mid button is only shown for department type "KJ_14".
                    if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) { //分公司
                        mTvLogisticsMid.setVisibility(View.VISIBLE);
                    } else {
                        mTvLogisticsMid.setVisibility(View.GONE);
                    }

                    break;
            }
        }


        // Applied last, so it hides the buttons even after the status switch has just made one
        // visible.
        if (isOver) {
            mTvLogisticsLeft.setVisibility(View.GONE);
            mTvLogisticsMid.setVisibility(View.GONE);
            mTvLogisticsRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean wlWorkOrderDetail) {

    }


    /**
     * Returns the same id as getFixId, for the logistics presenter interface.
     */
    @Override
    public String getwlId() {
        return wlid + "";
    }

    @Override
    public String getwlFixResult() {
        // The presenter reads these fields when it builds its request, so they have to be set
        // before getWlConfirm is called.
        return wlFixResult;
    }

    @Override
    public String getwlFixLookupCode() {
        return wlFixLookupCode;
    }

    @Override
    public String gettransCarrier() {
        return transCarrier;
    }

    @Override
    public String gettransNum() {
        return transNum;
    }

    @Override
    public String gettransFee() {
        return transFee;
    }

    @Override
    public String getBalanceFlag() {
        return null;
    }

    /**
     * Posts a MyEvents message that other registered screens can react to; this fragment's own
     * MyEvents handler also finishes the activity.
     */
    @Override
    public void setConfirmSuccess(boolean isSuccess) {
        showToask("确认成功！");
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("待确认成功");
        EventBus.getDefault().post(myEvents);
        getActivity().finish();
    }

    /**
     * Posts the same kind of event as setConfirmSuccess, with a different message, and then closes
     * the host activity.
     */
    @Override
    public void setRejectTakeOrderSuccess() {
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("接单成功");
        EventBus.getDefault().post(myEvents);
        getActivity().finish();
    }


    /**
     * Binds the views of one item_remark_info row; a new holder is made for each remark view added
     * to the grid.
     */
    static class ViewHolder {
        @BindView(R.id.edt_number)
        EditText edtNumber;
        @BindView(R.id.tv_remarkContent)
        TextView tvRemarkContent;
        @BindView(R.id.tv_remarkName)
        TextView tvRemarkName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
