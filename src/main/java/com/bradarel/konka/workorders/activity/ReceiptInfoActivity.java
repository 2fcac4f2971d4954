/*
 * Builds and submits the receipt for a logistics work order. The order detail is fetched twice: an
 * HTTP call fills wlWorkOrderDetailBean for the customer and outlet getters, and a presenter call
 * reaches setWlWorkOrderDetail. That callback picks the settlement mode and starts the mileage
 * chain: the login address is geocoded, a driving route is planned to the customer's coordinates,
 * and the kilometres go to the server, whose fee comes back in setMileageInfo. Picked repair and
 * material options, the contract and parts all feed getTotalPrice, which reruns on every watched
 * edit. Commit calls addPriceDetails, then getReceiptInfo, and the screen closes once both
 * succeed.
 */
package com.bradarel.konka.workorders.activity;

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
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;
import com.bradarel.konka.workorders.adapter.PartInfoAdapter;
import com.bradarel.konka.workorders.bean.ContractNumberBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MainTainBean;
import com.bradarel.konka.workorders.bean.MaterialListBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.SelectPartsBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.ReceiptInfoPresenter;
import com.bradarel.konka.workorders.presenter.SettlementInfoPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IReceiptInfoView;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回单信息
 */

public class ReceiptInfoActivity extends CpBaseActivty implements IWorkOrdersDetailView, ISettlementInfoView, IReceiptInfoView {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_identifier)
    TextView tvIdentifier;
    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.tv_incrementPrice)
    TextView tvIncrementPrice;
    @BindView(R.id.tv_parts)
    TextView tvParts;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_within_price)
    TextView tvWithinPrice;
    @BindView(R.id.edt_within_remark)
    TextView edtWithinRemark;
    @BindView(R.id.tv_outer_price)
    TextView tvOuterPrice;
    @BindView(R.id.tv_outer_remark)
    TextView tvOuterRemark;
    @BindView(R.id.tv_repair_price)
    TextView tvRepairPrice;
    @BindView(R.id.et_repair_price)
    MyRegionNumberEditText etRepairPrice;
    @BindView(R.id.tv_material_price)
    TextView tvMaterialPrice;
    @BindView(R.id.et_material_price)
    MyRegionNumberEditText etMaterialPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_within)
    LinearLayout llWithin;
    @BindView(R.id.ll_outer)
    LinearLayout llOuter;
    @BindView(R.id.et_within_price)
    MyRegionNumberEditText etWithinPrice;
    @BindView(R.id.gl_view)
    GridLayout glView;
    @BindView(R.id.lv_part_info)
    RefreshSwipeMenuListView lvPartInfo;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.rl_repair_price)
    RelativeLayout rlRepairPrice;
    @BindView(R.id.rl_material_price)
    RelativeLayout rlMaterialPrice;
    /**
     * Int extra "fixId" from the launching intent; sent back as wlId, xfId and fixId by the
     * getters.
     */
    private int fixId;
    /**
     * Stays -1 until the order detail arrives. It becomes 1 when the balance flag is "A" (within
     * panel shown) and 2 otherwise (outer panel shown). Commit does nothing while it is -1.
     */
    private int maintainType = -1;
    /**
     * Set by isSuccess once the receipt call succeeds; the screen finishes only when this and
     * isAddSuccess are both true.
     */
    private boolean isReceipt;
    /**
     * Set by isAddPrice once the price details are saved.
     */
    private boolean isAddSuccess;
    private WorkOrdersDetailPresenter workOrdersDetailPresenter;
    private SettlementInfoPresenter settlementInfoPresenter;
    private ReceiptInfoPresenter receiptInfoPresenter;
    /**
     * Integer part of the server's mileage fee. It is added to the total and reported as both
     * wlFee and mileage money.
     */
    private double milefee;
    /**
     * Price of the chosen contract; 0 until one is picked in ContractNumberActivity.
     */
    private double mContractFee;
    private String mFixType;

    //type = 7 物流
    private int servType = 7;
    private PartInfoAdapter mPartInfoAdapter;
    /**
     * One list shared by the adapter, the grid rows and the commit JSON. Removing an item shifts
     * later indexes, so the grid is rebuilt after each removal.
     */
    private List<SelectPartsBean.DataBean> mPartInfo = new ArrayList<>();
    private ContractNumberBean.DataBean mContractInfo;
    /**
     * Rebuilt from mPartInfo each time commit is pressed, as objects with keys "money" and
     * "remake".
     */
    private JSONArray mYbJson = new JSONArray();
    /**
     * Comma-joined accessory ids of all selected parts, built in onActivityResult.
     */
    private String mYbpart;
    /**
     * Comma-joined entered prices of grid rows that have a value, rebuilt by getTotalPrice.
     */
    private String mYbpartPrice = "";
    /**
     * Same prices as mYbpartPrice but kept with a trailing comma; getaccessoriesmoney trims it.
     */
    private String partInfoString = "";
    /**
     * Row labels of priced parts with a trailing comma; getybpart trims it.
     */
    private String partInfoName = "";
    private List<String> mMaterialList = new ArrayList<>();
    /**
     * Range of the chosen material option; the same bounds are pushed into etMaterialPrice as its
     * min and max.
     */
    private double materialStart;
    private double materialEnd;
    private List<String> mRepairList = new ArrayList<>();
    /**
     * Range of the chosen repair option, mirrored into etRepairPrice as its min and max.
     */
    private double repairStart;
    private double repairEnd;
    /**
     * At most one Timer per key. startTimer cancels any earlier timer under the same key before
     * storing a new one.
     */
    private HashMap<Integer, Timer> timerMap = new HashMap<>();
    private HashMap<Integer, TimerTask> timerTaskMap = new HashMap<>();
    /**
     * Target of the timer tasks' message 0; its handleMessage body is empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Kilometres of the first returned route; sent to the mileage fee request.
     */
    private float distance = 0f;
    /**
     * Last detail delivered by the presenter; read by getLastUpdatedDateString.
     */
    private WlWorkOrderDetailBean.DataEntity dataEntity;

    /**
     * 路径规划结果监听
     */
    private HttpResponseListener directionResponseListener = new HttpResponseListener() {
        @Override
        public void onSuccess(int statusCode, BaseObject responseObject) {
            // A null result, a null result body or an empty route list each end with the same
            // failure toast and no fee request.
            if (responseObject == null) {
                showToask("里程计算失败！");
                return;
            }
            DrivingResultObject obj = (DrivingResultObject) responseObject;
            if (obj.result != null) {
                if (obj.result.routes == null || obj.result.routes.size() <= 0) {
                    showToask("里程计算失败！");
                    return;
                }
                // Divides the route distance by 1000, so a route of 12345 becomes 12.345.
                distance = obj.result.routes.get(0).distance / 1000.0F;

                // The second argument is the aclId when oldDeptTypeId equals "KJ_1312" and the
                // deptId otherwise, the same rule getAclId uses.
                if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                    settlementInfoPresenter.getGetMileageData(AppState.getInstance().getLoginInfo().data.aclId, "" + AppState.getInstance().getLoginInfo().data.aclId,"" +fixId, "" + maintainType, "" + servType, "" + distance);
                } else {
                    settlementInfoPresenter.getGetMileageData(AppState.getInstance().getLoginInfo().data.aclId, "" + AppState.getInstance().getLoginInfo().data.deptId,"" + fixId, "" + maintainType, "" + servType, "" + distance);
                }

            } else {
                showToask("里程计算失败！");
                return;
            }

        }

        @Override
        public void onFailure(int statusCode, String responseBody, Throwable throwable) {
            // The failure body itself is shown as the toast text.
            showToask(responseBody);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_info);
        // Views must be bound before initViews and initEvents touch them.
        ButterKnife.bind(this);
        // Pan mode shifts the window so a focused price field stays visible without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("回单信息", "收费规则");
        // getExtras must not be null; getInt yields 0 if the key is absent.
        fixId = getIntent().getExtras().getInt("fixId");
        // Starts the HTTP detail fetch that fills wlWorkOrderDetailBean, independent of the
        // presenter fetch in initDatas.
        getOrderDetails();

    }

    @Override
    protected void initEvents() {
        // The activity is registered as the TextWatcher, so a change to any watched field, mileage
        // labels included, runs afterTextChanged and recomputes the total.
        edtWithinRemark.addTextChangedListener(this);
        tvWithinPrice.addTextChangedListener(this);
        etWithinPrice.addTextChangedListener(this);
        // Limits the logistics price to 50–100 through the widget's min/max listener, which must
        // be installed after both bounds are set.
        etWithinPrice.setMinDouble(50);
        etWithinPrice.setMaxDouble(100);
        etWithinPrice.setMinMaxListenter();
        tvIncrementPrice.addTextChangedListener(this);
        tvOuterRemark.addTextChangedListener(this);
        etRepairPrice.addTextChangedListener(this);
        etMaterialPrice.addTextChangedListener(this);
    }

    /**
     * Schedules one task, 1000 ms later and not repeating, that posts message 0 to handler. It is
     * stored under what so stopTiemr can cancel it.
     */
    public void startTimer(int what) {
        if (timerMap.containsKey(what)) {
            stopTiemr(what);
        }
        Timer t = null;
        if (t == null) {
            t = new Timer();
        }
        final int w = what;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        t.schedule(timerTask, 1000);
        timerMap.put(w, t);
        timerTaskMap.put(w, timerTask);
    }

    /**
     * Cancels both the Timer and its task and drops both map entries; does nothing for a key that
     * was never started.
     */
    public void stopTiemr(int what) {
        if (timerMap.containsKey(what)) {
            Timer t = timerMap.get(what);
            TimerTask timerTask = timerTaskMap.get(what);
            t.cancel();
            timerTask.cancel();
            timerMap.remove(what);
            timerTaskMap.remove(what);
        }
    }

    @Override
    protected void initDatas() {
        // Each presenter gets this activity as its view and reads request values through the
        // getters below.
        workOrdersDetailPresenter = new WorkOrdersDetailPresenter(ReceiptInfoActivity.this);
        settlementInfoPresenter = new SettlementInfoPresenter(this);
        receiptInfoPresenter = new ReceiptInfoPresenter(this);
        mPartInfoAdapter = new PartInfoAdapter(mPartInfo, this);
        // Removing a row from the list rebuilds the adapter through changeData, which also
        // recomputes the total.
        mPartInfoAdapter.setSetOnCloseClick(new PartInfoAdapter.setOnCloseClick() {
            @Override
            public void close(int position) {
                mPartInfo.remove(position);
                changeData();
            }
        });

        // The result comes back through setWlWorkOrderDetail.
        workOrdersDetailPresenter.getWlOrderDetails();

        lvPartInfo.setAdapter(mPartInfoAdapter);
        // When a part's price entry finishes in the list, the total is recomputed.
        mPartInfoAdapter.getEditTextInput(new PartInfoAdapter.setEditTextLisenter() {
            @Override
            public void onFinish() {
                getTotalPrice();
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        //收费规则
        Bundle bundle = new Bundle();
        // Sends maintainType as text, so it is "-1" before the detail loads; the fix type is fixed
        // at "7".
        bundle.putString("balanceFlag", "" + maintainType);
        bundle.putString("fixType", "7");
        openActivity(ChargeRuleActivity.class, bundle);
    }

    @OnClick({R.id.tv_commit, R.id.tv_identifier, R.id.tv_repair_price, R.id.tv_material_price, R.id.tv_contract_number, R.id.tv_parts, R.id.tv_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_identifier:
                Intent jobNumberIntent = new Intent(this, JobNumberActivity.class);
                jobNumberIntent.putExtra("fixId", fixId).putExtra("type", 1);
                // Request code 1 is matched in onActivityResult but its result is not used.
                startActivityForResult(jobNumberIntent, 1);
                break;
            case R.id.tv_commit:
                // Takes each part's typed money and name; a JSONException skips only that part.
                mYbJson = new JSONArray();
                for (int i = 0; i < mPartInfo.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("money", mPartInfo.get(i).getInputMoney());
                        jsonObject.put("remake", mPartInfo.get(i).getAccessoriesname());
                        mYbJson.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Mode 1 submits at once. Mode 2 needs a repair option, then a material option,
                // checked by their labels, which are set only when an option is picked. Mode -1
                // submits nothing.
                if (maintainType == 1) {
                    receiptInfoPresenter.addPriceDetails();
                } else if (maintainType == 2) {

                    if (!TextUtils.isEmpty(tvRepairPrice.getText().toString())) {
                        if (!TextUtils.isEmpty(tvMaterialPrice.getText().toString())) {
                            receiptInfoPresenter.addPriceDetails();
                        } else {
                            showToask("请选择材料费！");
                        }
                    } else {
                        showToask("请选择维修费！");
                    }
                }
                break;
            case R.id.tv_repair_price:
                //维修费列表
                settlementInfoPresenter.getGetMaintainData("1", "" + AppState.getInstance().getLoginInfo().data.deptId, "" + AppState.getInstance().getLoginInfo().data.deptId);
                break;
            case R.id.tv_material_price:
                //材料费列表
                settlementInfoPresenter.getKmaterialsListData("1", "" + AppState.getInstance().getLoginInfo().data.deptId);
                break;
            case R.id.tv_contract_number:
                // Codes 10011 and 10012 are handled in onActivityResult.
                openActivityForResult(ContractNumberActivity.class, 10011);
                break;
            case R.id.tv_parts:
                openActivityForResult(SelectPartsActivity.class, 10012);
                break;

            default:
                break;
        }
    }

    @Override
    public String getFixId() {
        return "" + fixId;
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {
    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {
        // A null bean or null data leaves the mode at -1 and starts no mileage lookup.
        if (wlWorkOrderDetail != null && wlWorkOrderDetail.getData() != null) {

            WlWorkOrderDetailBean.DataEntity dataEntity = wlWorkOrderDetail.getData();
            this.dataEntity = dataEntity;
            // Only balance flag "A" selects mode 1; every other value, null included, selects mode
            // 2.
            if ("A".equals(dataEntity.getBalanceFlag())) {
                maintainType = 1;
                llWithin.setVisibility(View.VISIBLE);
                llOuter.setVisibility(View.GONE);
            } else {
                maintainType = 2;
                llOuter.setVisibility(View.VISIBLE);
                llWithin.setVisibility(View.GONE);
            }
            // The title reads the balance flag name plus "工单" (work order).
            tvPhenomenon.setText(dataEntity.getBalanceFlagName() + "工单");
            tvReason.setText(dataEntity.getProductName());
            // The customer arrival coordinates are the route destination.
            getDistance(dataEntity.getFixerArriveUserhomeXy());
        }
    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with null data is ignored, and resultCode is not checked.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    break;
                case 10011:
                    mContractInfo = (ContractNumberBean.DataBean) data.getExtras().getSerializable("contractInfo");
                    tvContractNumber.setText(mContractInfo.getCONTRACT_ID());
                    // The fee is stored before the label is set, so the recompute triggered by the
                    // watched tvIncrementPrice label already includes it.
                    mContractFee = mContractInfo.getCONTRACT_PRICE();
                    tvIncrementPrice.setText(mContractInfo.getCONTRACT_PRICE() + "元");

                    break;
                case 10012:
                    mPartInfo.clear();
                    // The unchecked cast needs "partInfoList" to be a list of
                    // SelectPartsBean.DataBean.
                    mPartInfo.addAll((List<SelectPartsBean.DataBean>) data.getExtras().getSerializable("partInfoList"));
                    //拼装string
                    mYbpart = "";
                    mYbpartPrice = "";
                    // One part gives its id as is. Several are joined with a leading comma that
                    // substring then drops: ids a and b give ",a,b", then "a,b".
                    if (mPartInfo.size() == 1) {
                        mYbpart = mPartInfo.get(0).getAccessoriesid();
                    } else {
                        for (int i = 0; i < mPartInfo.size(); i++) {
                            mYbpart += "," + mPartInfo.get(i).getAccessoriesid();

                        }
                        mYbpart = mYbpart.substring(1, mYbpart.length());
                    }
                    //更新数据
                    changeData();
                    getParts();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Replaces the adapter on the same mPartInfo list and reattaches it. Its close callback
     * removes the item and only notifies the adapter.
     */
    private void changeData() {

        mPartInfoAdapter = new PartInfoAdapter(mPartInfo, this);
        mPartInfoAdapter.setSetOnCloseClick(new PartInfoAdapter.setOnCloseClick() {
            @Override
            public void close(int position) {
                mPartInfo.remove(position);
                mPartInfoAdapter.notifyDataSetChanged();
            }
        });
        mPartInfoAdapter.getEditTextInput(new PartInfoAdapter.setEditTextLisenter() {
            @Override
            public void onFinish() {
                getTotalPrice();
            }
        });
        lvPartInfo.setAdapter(mPartInfoAdapter);
        getTotalPrice();
    }

    @Override
    public void setMileageInfo(String mileFee) {
        // An empty value leaves the previous fee in place.
        if (!TextUtils.isEmpty(mileFee)) {
            // Keeps only the text before the first dot, with no rounding: "35.8" stores 35 and
            // shows "35元". The label is watched, so setting it recomputes the total.
            if (mileFee.contains(".")) {
                milefee = Double.parseDouble(mileFee.split("\\.")[0]);
                if (maintainType == 1) {
                    edtWithinRemark.setText(mileFee.split("\\.")[0] + "元");
                } else {
                    tvOuterRemark.setText(mileFee.split("\\.")[0] + "元");
                }
            } else {
                milefee = Double.parseDouble(mileFee);
                if (maintainType == 1) {
                    edtWithinRemark.setText(mileFee + "元");
                } else {
                    tvOuterRemark.setText(mileFee + "元");
                }
            }
        }
    }

    @Override
    public void setMainTainInfo(final List<MainTainBean.DataBean> list) {
        // The dialog lists one entry per option by its maintenance-times text.
        mRepairList.clear();
        for (int i = 0; i < list.size(); i++) {
            mRepairList.add(list.get(i).getMaintenanceTimes());
        }
        DialogUtils.showReasonDialog(this, mRepairList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                for (int i = 0; i < list.size(); i++) {

                    // The loop has no break, so when names repeat, the last matching option sets
                    // the range.
                    if (reason.equals(list.get(i).getMaintenanceTimes())) {
                        // The old amount is cleared before the new range is applied, so it is not
                        // checked against the new bounds.
                        etRepairPrice.setText("");
                        rlRepairPrice.setVisibility(View.VISIBLE);
                        tvRepairPrice.setText("" + reason + "（" + list.get(i).getBeginSize() + "-" + list.get(i).getEndSize() + "尺寸）");
                        //输入框输入金额区间
                        repairStart = list.get(i).getBeginMoney();
                        repairEnd = list.get(i).getEndMoney();
                        etRepairPrice.setHint("请输入" + list.get(i).getBeginMoney() + "-" + list.get(i).getEndMoney());
                        etRepairPrice.setMinDouble(list.get(i).getBeginMoney());
                        etRepairPrice.setMaxDouble(list.get(i).getEndMoney());
                        etRepairPrice.setMinMaxListenter();
                    }
                }
            }
        });
    }

    @Override
    public void setMaterialListInfo(final List<MaterialListBean.DataBean> list) {
        // The dialog lists one entry per option by its materials text.
        mMaterialList.clear();
        for (int i = 0; i < list.size(); i++) {
            mMaterialList.add(list.get(i).getMaterials());
        }

        DialogUtils.showReasonDialog(this, mMaterialList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                for (int i = 0; i < list.size(); i++) {

                    // The last matching option wins, as with repair; the label shows its size and
                    // the input gets its money range.
                    if (reason.equals(list.get(i).getMaterials())) {
                        etMaterialPrice.setText("");
                        rlMaterialPrice.setVisibility(View.VISIBLE);
                        tvMaterialPrice.setText("" + reason + "（" + list.get(i).getSize() + "尺寸）");
                        //输入框输入金额区间
                        materialStart = list.get(i).getBegin_money();
                        materialEnd = list.get(i).getEnd_money();
                        etMaterialPrice.setHint("请输入" + list.get(i).getBegin_money() + "-" + list.get(i).getEnd_money());
                        etMaterialPrice.setMinDouble(list.get(i).getBegin_money());
                        etMaterialPrice.setMaxDouble(list.get(i).getEnd_money());
                        etMaterialPrice.setMinMaxListenter();
                    }
                }
            }
        });

    }

    /**
     * 计算里程
     */
    public void getDistance(String toLocationString) {
        // No coordinates means no mileage request, so milefee keeps its value.
        if (TextUtils.isEmpty(toLocationString)) {
            return;
        }
        // Splits "a,b" and passes the second field as the first Location argument. With fewer than
        // two fields the destination stays null.
        final String[] toLocations = toLocationString.split(",");
        Location toLocation = null;
        if (toLocations.length >= 2) {
            float toLocationX = Float.parseFloat(toLocations[1]);
            float toLocationY = Float.parseFloat(toLocations[0]);
            toLocation = new Location(toLocationX, toLocationY);
        }
        //调用地址解析接口
        Address2GeoParam address2GeoParam = new Address2GeoParam().region(AppConstants.CURCITY).address(AppState.getInstance().getLoginInfo().data.address);
        final TencentSearch tencentSearch = new TencentSearch(this);
        final Location finalToLocation = toLocation;
        tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, BaseObject responseObject) {
                if (responseObject == null) {
                    showToask("地址解析失败！");
                    return;
                }
                Address2GeoResultObject oj = (Address2GeoResultObject) responseObject;
                DrivingParam drivingParam = new DrivingParam();
                // Plans a least-distance drive from the geocoded origin; the result goes to
                // directionResponseListener.
                drivingParam.from(oj.result.location);
                drivingParam.to(finalToLocation);
                drivingParam.policy(RoutePlanningParam.DrivingPolicy.LEAST_DISTANCE);
                tencentSearch.getDirection(drivingParam, directionResponseListener);
            }

            @Override
            public void onFailure(int statusCode, String responseBody, Throwable throwable) {
                showToask("地址解析失败！");
            }
        });
    }

    /**
     * Sum of the entered part prices, reset on each recompute.
     */
    private double partInfo = 0.0;
    private double totalFee = 0;

    @Override
    public void afterTextChanged(Editable s) {
        // Every watched field funnels into the same full recompute.
        getTotalPrice();
    }

    /**
     * Resets every sum and string, then rebuilds them from the grid and the fee fields. Example:
     * parts 10 and 20.5, mileage 35, logistics 60, contract 100 and empty repair and material give
     * 225.5.
     */
    private void getTotalPrice() {
        partInfo = 0.0;
        totalFee = 0.0;
        partInfoString = "";
        partInfoName = "";
        mYbpartPrice = "";

        for (int i = 0; i < glView.getChildCount(); i++) {
            View view = glView.getChildAt(i);
            // Each grid child must carry the ViewHolder tag set in getParts.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Rows with an empty price add nothing and are left out of the name and price strings.
            if (!TextUtils.isEmpty(viewHolder.edtPrice.getText().toString())) {
                partInfo += StringUtil.parseFee(viewHolder.edtPrice.getText().toString());
                partInfoString += viewHolder.edtPrice.getText().toString() + ",";
                partInfoName += viewHolder.tvName.getText().toString() + ",";
                mYbpartPrice += viewHolder.edtPrice.getText().toString() + ",";
            }
        }
        if (!TextUtils.isEmpty(mYbpartPrice)) {

            // Drops the trailing comma: "10,20.5," becomes "10,20.5".
            mYbpartPrice = mYbpartPrice.substring(0, mYbpartPrice.length() - 1);
        }
        // Empty inputs are replaced by "0" before parsing so they count as zero.
        totalFee = milefee
                + 0.0
                + StringUtil.parseFee(TextUtils.isEmpty(etWithinPrice.getText().toString()) ? "0" : etWithinPrice.getText().toString())
                + StringUtil.parseFee(TextUtils.isEmpty(etRepairPrice.getText().toString()) ? "0" : etRepairPrice.getText().toString())
                + StringUtil.parseFee(TextUtils.isEmpty(etMaterialPrice.getText().toString()) ? "0" : etMaterialPrice.getText().toString())
                + mContractFee + partInfo;
        // Shows the raw double, so 225 displays as "225.0"; gettotalmoney submits this text.
        tvTotalMoney.setText("" + totalFee);
    }

    @Override
    public String getWlId() {
        return "" + fixId;
    }

    @Override
    public String getWlFee() {
        // Reports the whole-number mileage fee, for example "35.0".
        return "" + milefee;
    }

    @Override
    public String getFixFee() {
        // Raw text of the repair amount; empty when none is typed.
        return etRepairPrice.getText().toString();
    }

    @Override
    public String getFixFeeName() {
        // The label includes the option name and its size range in brackets.
        return tvRepairPrice.getText().toString();
    }

    @Override
    public String getModuleFee() {
        return etMaterialPrice.getText().toString();
    }

    @Override
    public String getModuleFeeName() {
        return tvMaterialPrice.getText().toString();
    }

    @Override
    public String getBuyRepariFee() {
        return "" + mContractFee;
    }

    @Override
    public String getContractId() {
        return tvContractNumber.getText().toString();
    }

    @Override
    public String getYbPart() {
        // Null until parts are picked, empty or a comma-joined id list after that.
        return mYbpart;
    }

    @Override
    public String getYbPartPrice() {
        return mYbpartPrice;
    }

    @Override
    public String getLastUpdatedDateString() {
        // Empty string until the presenter delivers the detail.
        return dataEntity != null ? dataEntity.getLastUpdatedDateString() : "";
    }

    @Override
    public String getProductmodel() {
        // Reuses the product name shown in tvReason.
        return tvReason.getText().toString();
    }

    @Override
    public String getmaintenance() {
        // The maintenance type is fixed at "7", matching fixType in onRightClick.
        return "7";
    }

    @Override
    public String getmileagefeemoney() {
        return "" + milefee;
    }

    @Override
    public String getmaintenancemoney() {
        return etRepairPrice.getText().toString();
    }

    @Override
    public String getmaterialexpensemoney() {
        return etMaterialPrice.getText().toString();
    }

    @Override
    public String getwarrantymoney() {
        return "" + mContractFee;
    }

    @Override
    public String getaccessoriesmoney() {
        // Trims the trailing comma that getTotalPrice leaves.
        return !TextUtils.isEmpty(partInfoString) ? partInfoString.substring(0, partInfoString.length() - 1) : "";
    }

    @Override
    public String getXfId() {
        return "" + fixId;
    }

    @Override
    public String getUId() {
        return AppState.getInstance().getLoginInfo().data.aclId;
    }


    @Override
    public String getcontractid() {
        return tvContractNumber.getText().toString();
    }

    @Override
    public String getybpart() {
        // Names keep the ":" suffix added in getParts, e.g. "Board :".
        return !TextUtils.isEmpty(partInfoName) ? partInfoName.substring(0, partInfoName.length() - 1) : "";
    }

    @Override
    public String getweixuName() {
        return tvRepairPrice.getText().toString();
    }

    @Override
    public String getmodulefeename() {
        return tvMaterialPrice.getText().toString();
    }

    @Override
    public String gettotalmoney() {
        return tvTotalMoney.getText().toString();
    }

    @Override
    public String getlogisticsmoney() {
        return etWithinPrice.getText().toString();
    }

    @Override
    public String getYbpartJson() {
        // Holds the array built on the last commit press, or "[]" before any.
        return mYbJson.toString();
    }

    @Override
    public String getAclId() {
        // Same branch as the mileage request: aclId for "KJ_1312", deptId otherwise.
        return "KJ_1312".equals(AppState.getInstance().getLoginInfo().
                data.oldDeptTypeId) ? "" + AppState.getInstance().getLoginInfo().
                data.aclId : "" + AppState.getInstance().getLoginInfo().data.deptId;
    }

    @Override
    public String getNetNature() {
        // This getter and those below read wlWorkOrderDetailBean, so the HTTP detail response must
        // have been parsed first.
        return wlWorkOrderDetailBean.getData().getWlStatusLookupCode();
    }

    @Override
    public String getUserName() {
        return wlWorkOrderDetailBean.getData().getPurchaserName();
    }

    @Override
    public String getUserPhone() {
        return wlWorkOrderDetailBean.getData().getPurchaserPhone();
    }

    @Override
    public String getOutletsOrservice() {
        return wlWorkOrderDetailBean.getData().getFixNum();
    }

    @Override
    public String getOutletsNature() {
        // Reports the same fix number as getOutletsOrservice, getJobNumber and getFixNum.
        return wlWorkOrderDetailBean.getData().getFixNum();
    }

    @Override
    public String getBranchCompanyName() {
        // Taken from the login info, not from the order.
        return AppState.getInstance().getLoginInfo().data.paraName;
    }

    @Override
    public String getJobNumber() {
        return wlWorkOrderDetailBean.getData().getFixNum();
    }

    @Override
    public String getFixNum() {
        return wlWorkOrderDetailBean.getData().getFixNum();
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A false result changes nothing. On success the screen closes only if the price details
        // were saved too, posting events 4 and 5.
        if (isSuccess) {
            isReceipt = true;
            if (isReceipt && isAddSuccess) {
                showToask("回单成功！");
                EventBus.getDefault().post(4);
                EventBus.getDefault().post(5);
                finish();
            }
        }
    }

    /**
     * After the prices are saved it requests the receipt, whose outcome arrives in isSuccess.
     * isReceipt is normally still false here, so closing usually happens there.
     */
    @Override
    public void isAddPrice(boolean isSuccess) {
        if (isSuccess) {
            isAddSuccess = true;
            receiptInfoPresenter.getReceiptInfo();
            if (isReceipt && isAddSuccess) {
                showToask("回单成功！");
                EventBus.getDefault().post(4);
                finish();
            }
        }
    }

    /**
     * Binds one price row of the grid; getTotalPrice reads it back from the view tag.
     */
    static class ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.edt_price)
        MyRegionNumberEditText edtPrice;
        @BindView(R.id.img_close)
        ImageView imgClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds the whole grid from mPartInfo, so each row's captured index stays valid after a
     * removal.
     */
    public void getParts() {
        if (mPartInfo != null) {
            glView.removeAllViews();
            for (int i = 0; i < mPartInfo.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_settlement_info, null);
                ViewHolder viewHolder = new ViewHolder(view);
                // Only the first row hides its divider line.
                if (i == 0) {
                    viewHolder.viewLine.setVisibility(View.GONE);
                } else {
                    viewHolder.viewLine.setVisibility(View.VISIBLE);
                }
                view.setTag(viewHolder);
                final int finalI = i;
                // Each row limits input to its part's money range.
                viewHolder.edtPrice.setMaxDouble(mPartInfo.get(i).getEndmoney());
                viewHolder.edtPrice.setMinDouble(mPartInfo.get(i).getBeginmoney());
                viewHolder.edtPrice.setMinMaxListenter();
                viewHolder.tvName.setText(mPartInfo.get(i).getAccessoriesname() + " " + ":");
                viewHolder.imgClose.setTag(i);
                // A saved amount is restored before the watcher is attached, so restoring does not
                // trigger that watcher.
                if (!TextUtils.isEmpty(mPartInfo.get(i).getInputMoney())) {
                    viewHolder.edtPrice.setText(mPartInfo.get(i).getInputMoney());
                } else {
                    viewHolder.edtPrice.setHint("请输入" + mPartInfo.get(i).getBeginmoney() + "-" + mPartInfo.get(i).getEndmoney());
                }
                viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the captured index, then redraws every row with fresh
                        // indexes.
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
                        // Stores the text on the bean so a rebuild restores it, then recomputes
                        // the total.
                        mPartInfo.get(finalI).setInputMoney(s.toString());
                        getTotalPrice();

                    }
                });
                glView.addView(view);

            }
        }
        // Runs even when the list is empty, so clearing all parts zeroes their share of the total.
        getTotalPrice();
    }

    /**
     * Requests the order by wlId and parses the reply with Gson into wlWorkOrderDetailBean. A
     * parse failure only prints the stack trace and leaves the field unchanged; onError does
     * nothing.
     */
    public void getOrderDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wlId", getWlId());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/getWlInfoView",
                hashMap, activity, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String data) {
                        try {
                            wlWorkOrderDetailBean = new Gson().fromJson(data, WlWorkOrderDetailBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String code) {

                    }
                });
    }

    /**
     * Null until getOrderDetails parses a response; read by the customer and outlet getters above.
     */
    private WlWorkOrderDetailBean wlWorkOrderDetailBean;


}
