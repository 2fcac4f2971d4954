/*
 * Runs a search screen for work orders within one status tab. The tab number comes from the
 * "orderType" extra. Search text from the keyboard's search action, a pull-to-refresh or a
 * load-more goes to WorkOrdersPresenter, which reads the page back through getPage(). Results
 * return through setFixWorkOrdersInfo, setWlWorkOrdersInfo and setMzWorkOrdersInfo, which fill one
 * mixed list of repair, logistics and module rows. Row button taps come back as an action type
 * plus a row position, and the handler branches on that action, the tab number mType and the row's
 * bean class to open another screen, call a presenter or send an HTTP request. Successful server
 * actions reset page to 1 and search again.
 */
package com.bradarel.konka.workorders.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.ShareUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.widget.AppointmentTimePopupWindow;
import com.bradarel.konka.workorders.adapter.WorkOrdersAdapter;
import com.bradarel.konka.workorders.bean.CheckMzBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersPresenter;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;
import com.bradarel.konka.workorders.view.IWorkOrdersView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单搜索页面
 */
public class SearchWorkorderActivity extends CpBaseActivty implements IWorkOrdersView, IRejectTakeOrderView, ILogisticsBasicInfoView {
    /**
     * Created in initEvents. It runs the search itself, appointment booking and pin-to-top
     * requests, and its results come back through the IWorkOrdersView callbacks further down.
     */
    private WorkOrdersPresenter mWorkOrdersPresenter;
    /**
     * Created in initEvents. Its accept and logistics-confirm results come back through
     * setRejectTakeOrderSuccess and setConfirmSuccess.
     */
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;//接单拒单
    /**
     * Holds rows of three bean classes: FixArrayBean, WlArrayBean and MzArrayBean. The adapter is
     * built on this same list instance, so changing it and then calling notifyDataSetChanged is
     * how the screen updates. Every click branch picks its behaviour by testing mList.get(pos)
     * with instanceof.
     */
    private List<Object> mList = new ArrayList<>();
    private WorkOrdersAdapter mAdapter;
    /**
     * 1-based page number that the presenter reads as text through getPage(). A keyboard search, a
     * refresh or any success callback resets it to 1, and each load-more adds 1. Example: a search
     * followed by two load-mores sends "1", then "2", then "3".
     */
    private int page = 1;
    /**
     * Tab number read from the launching intent, defaulting to 0. The click handler treats values
     * 0 to 5, and this number decides what each row's action buttons do.
     */
    private int mType;//工单类型
    /**
     * Changed only by the result of requestRxPermissions. Until it becomes true, tapping the
     * appointment button on a repair row in tab 2 only asks for permissions and books nothing.
     */
    private boolean isLogPermissions = false;
    /**
     * Logistics order id of the row last acted on in tab 3's confirm flow. It is stored here
     * because getWlConfirm takes no arguments and reads it back through getwlId().
     */
    private int wlId;
    /**
     * Set to "ZX" or "SX" from the accept dialog, or to an empty string for the other confirm
     * statuses, just before getWlConfirm reads it through getwlFixLookupCode().
     */
    private String wlFixLookupCode;//物流单转态

    /**
     * Two choices shown in the logistics accept dialog: index 0 maps to "ZX" and any other index
     * to "SX". The list is filled in initDatas, so calling initDatas again would add the two
     * options a second time.
     */
    private List<String> arrayList = new ArrayList<>();
    private List<String> arrayListZJResult = new ArrayList<>();
    private List<String> arrayListResult = new ArrayList<>();
    /**
     * Every confirm request sent from this class sets this to an empty string first. Before any
     * confirm it is null.
     */
    private String wlFixResult;
    private String transCarrier;//物流公司
    private String transNum;//物流单号
    private String transFee;//物流费用

    /**
     * This class never adds to it and only passes the same instance along as "batchList" to the
     * reject, assign and presenter calls, so those calls receive an empty list.
     */
    private List<Object> mBatchList = new ArrayList<>();


    /**
     * ButterKnife assigns these view fields in onCreate through ButterKnife.bind. They are null
     * before that call.
     */
    @BindView(R.id.view_title_top)
    TextView viewTitleTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_work_orders)
    RecyclerView rvWorkOrders;
    @BindView(R.id.sr_work_order)
    SmartRefreshLayout srWorkOrder;

    /**
     * The order of these calls matters. bind must run before initViews touches etSearch, and
     * initEvents must create mAdapter and the presenters before initDatas registers the row click
     * listener on the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_workorder);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only IME_ACTION_SEARCH starts a search, and it always starts from page 1. Returning
        // false leaves the editor's default handling of the action in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        page = 1;
                        gotoSearch();
                        break;
                }
                return false;
            }
        });
        // Asks for the soft keyboard to be visible on entry and focuses it on the search box, so
        // typing can begin at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showSoftKeyboard(etSearch);
    }

    @Override
    protected void initEvents() {
        mWorkOrdersPresenter = new WorkOrdersPresenter(this);
        LinearLayoutManager l = new LinearLayoutManager(this);
        l.setOrientation(LinearLayoutManager.VERTICAL);
        rvWorkOrders.setLayoutManager(l);
        mAdapter = new WorkOrdersAdapter(this, mList);
        // getExtras() returns null when the intent carries no extras, so the launching intent must
        // include a bundle. A bundle without "orderType" falls back to tab 0.
        mType = getIntent().getExtras().getInt("orderType", 0);
        mAdapter.getCurrentType(mType);
        // The tab number goes to the adapter before it is attached, so the first bind of any row
        // already knows which tab it is in.
        mAdapter.setAll(false);
        rvWorkOrders.setAdapter(mAdapter);
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);

        // Both gestures re-run the current search text. Load-more bumps page first, so the
        // presenter fetches the next page, and refresh starts again from page 1. The spinner is
        // stopped in the three result setters, not here.
        srWorkOrder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                gotoSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                gotoSearch();
            }
        });

    }

    @Override
    protected void initDatas() {
        arrayList.add("自修");
        arrayList.add("送修");

        // The adapter reports each tap as type (which control was hit), pos (index into mList) and
        // child. Every branch below reads its data from the row at that position.
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, final int pos, final int child) {
                switch (type) {
                    // Opens the detail screen for any row kind. workOrderType is 1 for repair, 2
                    // for logistics and 3 for module rows, and each kind's own id (fixId, wlId or
                    // mzId) goes under the shared key "fixId".
                    case 0://跳到工单详情
                        if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 1);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                            bundle.putString("fixNum", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getServiceLookupCode());
                            // Concatenating with "" turns a null value into the text "null". For
                            // example, a row without a purchaser phone sends mobile "null".
                            bundle.putString("seriesId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId() + "");
                            bundle.putString("mobile", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone() + "");
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString() + "");
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 2);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlStatusLookupCode());
                            bundle.putString("seriesId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId() + "");
                            bundle.putString("mobile", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getPurchaserPhone() + "");
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString() + "");
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 3);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getStatusLookupCode());
                            // For module rows seriesId is put as an int and mobile as an empty
                            // string, whereas the other two kinds put seriesId as a String.
                            bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                            bundle.putString("mobile", "");
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString() + "");
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        }
                        break;
                    // The second button's meaning depends on the tab: reject in tabs 0 and 1,
                    // abandon in tab 2, and tracking or a module order in tabs 3 and 4. Tab 5 does
                    // nothing.
                    case 1://拒绝接单
                        // In tab 0 the rejection screen gets a fixed workOrderType taken from the
                        // bean class, along with the row's last-updated date and the batch list.
                        if (mType == 0) { //0表示待接单
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putInt("workOrderType", 1);
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                openActivity(RejectReasonActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putInt("workOrderType", 2);
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                openActivity(RejectReasonActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putInt("workOrderType", 3);
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                openActivity(RejectReasonActivity.class, bundle);
                            }
                        } else if (mType == 1) {//待上门
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getWorkOrderType());
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                openActivity(RejectReasonActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWorkOrderType());
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                openActivity(RejectReasonActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getWorkOrderType());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                            }
                        } else if (mType == 2) {
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                bundle.putString("billType", "MAINTAIN");
                                openActivity(AbandonOrderReasonActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                bundle.putString("billType", "WL_BILL");
                                openActivity(AbandonOrderReasonActivity.class, bundle);

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle.putString("billType", "MZ");
                                openActivity(AbandonOrderReasonActivity.class, bundle);
                            }
                        } else if (mType == 3) {
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(UncompletedTrackingActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId());
                                openActivity(CreateModuleWorkOrderActivity.class, bundle);

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(UncompletedTrackingActivity.class, bundle);

                            }
                        } else if (mType == 4) {
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(UncompletedTrackingActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId());
                                openActivity(CreateModuleWorkOrderActivity.class, bundle);

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(UncompletedTrackingActivity.class, bundle);

                            }
                        } else if (mType == 5) {
                        }

                        break;
                    // The main action button. It assigns in tab 0, accepts in tab 1, books an
                    // appointment in tab 2, confirms in tab 3, fills in receipts in tab 4 and pays
                    // in tab 5.
                    case 2://接单、预约、确认等操作
                        if (mType == 0) {//0表示待接单
                            // When the logged-in department type id equals "KJ_13", only repair
                            // rows react. They go to SelectAssign1Activity with the customer id,
                            // empty customer code and name, and type "2". Logistics and module
                            // rows do nothing on this path. getLoginInfo().data must be non-null
                            // for the comparison to run.
                            if("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)){
                                if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                    startActivity(new Intent(SearchWorkorderActivity.this, SelectAssign1Activity.class)
                                            .putExtra("customerCode", "")
                                            .putExtra("customerId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getCustomerId()+"")
                                            .putExtra("customerName", "")
                                            .putExtra("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId()+"")
                                            .putExtra("fixNum", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum()+"")
                                            .putExtra("mobile", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone()+"")
                                            .putExtra("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString()+"")
                                            .putExtra("workOrderType", 1)
                                            .putExtra("type","2")
                                            .putExtra("batchList", (Serializable)mBatchList));
                                }
                            }else {
                                // For all other departments, every row kind goes to
                                // SelectAssignActivity. Logistics and module rows send an empty
                                // serviceLookupCode, module rows also send an empty mobile, and
                                // fixNum carries the row's own number (fixNum, wlNum or mzNum).
                                if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                    startActivity(new Intent(SearchWorkorderActivity.this, SelectAssignActivity.class)
                                            .putExtra("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getServiceLookupCode())
                                            .putExtra("seriesId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId()+"")
                                            .putExtra("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId()+"")
                                            .putExtra("fixNum", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum()+"")
                                            .putExtra("mobile", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone()+"")
                                            .putExtra("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString()+"")
                                            .putExtra("workOrderType", 1)
                                            .putExtra("batchList", (Serializable)mBatchList));
                                } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    startActivity(new Intent(SearchWorkorderActivity.this, SelectAssignActivity.class)
                                            .putExtra("serviceLookupCode", "")
                                            .putExtra("seriesId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId()+"")
                                            .putExtra("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId()+"")
                                            .putExtra("fixNum", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlNum()+"")
                                            .putExtra("mobile", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getPurchaserPhone()+"")
                                            .putExtra("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString()+"")
                                            .putExtra("workOrderType", 2)
                                            .putExtra("batchList", (Serializable)mBatchList));
                                } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    startActivity(new Intent(SearchWorkorderActivity.this, SelectAssignActivity.class)
                                            .putExtra("serviceLookupCode", "")
                                            .putExtra("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId()+"")
                                            .putExtra("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId()+"")
                                            .putExtra("fixNum", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzNum()+"")
                                            .putExtra("mobile", "")
                                            .putExtra("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString()+"")
                                            .putExtra("workOrderType", 3)
                                            .putExtra("batchList",(Serializable) mBatchList));
                                }
                            }

                        } else if (mType == 1) {//待上门
                            // Tab 1 accepts in place, without opening a screen, and success
                            // arrives at setRejectTakeOrderSuccess. Repair and module rows use
                            // getRejectTakeOrderData with the status literal "ACCEPED" and an
                            // empty string before the date. Logistics rows use getRejectTakeWL
                            // with "ACCEPTED" and the date before the empty string.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                mRejectTakeOrderPresenter.getRejectTakeOrderData(mBatchList, ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "", "ACCEPED", "",((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                mRejectTakeOrderPresenter.getRejectTakeWL(mBatchList, ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId() + "", "ACCEPTED",((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString(),"");
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                mRejectTakeOrderPresenter.getRejectTakeOrderData(mBatchList, ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId() + "", "ACCEPED", "",((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            }
                        } else if (mType == 2) {//预约上门
                            // In tab 2 only repair rows have an appointment action. Logistics and
                            // module rows fall into empty branches.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                // isLogPermissions is set asynchronously by the permission result.
                                // After the first tap asks for permission, a second tap is needed
                                // to reach the booking.
                                if (isLogPermissions) {
                                    // An engFlag of "T" skips the call check and goes straight to
                                    // the time picker. The chosen time is reformatted by
                                    // StringUtil.getNewTime before sending, and the loading dialog
                                    // shown here is dismissed in setDoAppointmentSuccess.
                                    if ("T".equals(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getEngFlag())) {
                                        AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow(SearchWorkorderActivity.this, etSearch);
                                        appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow.onSelectLiveTIme() {
                                            @Override
                                            public void selectLive(String time) {
                                                showDialog(SearchWorkorderActivity.this);
                                                mWorkOrdersPresenter.getDoAppointmentByUserData(mBatchList, ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "", StringUtil.getNewTime(time),((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                            }
                                        });
                                    } else { //先查询是否已与用户通话
                                        // Stores the fix id and the purchaser's mobile under
                                        // "workerNumber" and "workPhone" before asking the server
                                        // whether a call with that number is on record.
                                        ShareUtils.getInstance().setCache("workerNumber", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "");
                                        ShareUtils.getInstance().setCache("workPhone", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserMobile());
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("workernumber", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "");
                                        hashMap.put("phone", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserMobile());
                                        // The GET request sends workernumber and phone. A reply
                                        // with code 200 and data "T" opens the same time picker as
                                        // above. Code 200 with any other data offers to dial the
                                        // customer first, and any other code shows msg.
                                        OkHttpUtils.getInstance().getMap("http://203.0.113.1:8088/konka/service/selectPhone", hashMap, SearchWorkorderActivity.this, new OnBaseDataListener<String>() {
                                            @Override
                                            public void onNewData(String data) {
                                                DebugUtils.printlnLog(data);
                                                try {
                                                    // If code, msg or data is missing, the JSON getters
                                                    // throw JSONException. It is only printed, so the
                                                    // tap ends with nothing shown to the user.
                                                    JSONObject jsonObject = new JSONObject(data);
                                                    int code = jsonObject.getInt("code");
                                                    String msg = jsonObject.getString("msg");
                                                    if (code == 200) {
                                                        if ("T".equals(jsonObject.getString("data"))) {
                                                            AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow(SearchWorkorderActivity.this, etSearch);
                                                            appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow.onSelectLiveTIme() {
                                                                @Override
                                                                public void selectLive(String time) {
                                                                    showDialog(SearchWorkorderActivity.this);
                                                                    mWorkOrdersPresenter.getDoAppointmentByUserData(mBatchList, ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "", StringUtil.getNewTime(time),((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                                                }
                                                            });
                                                        } else {
                                                            DialogUtils.showSettingTipDialog(SearchWorkorderActivity.this, "未检测到与用户通话，\n是否立即拨打" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserMobile(), "拨打", new DialogUtils.onCommitListener() {
                                                                @Override
                                                                public void onCommit() {
                                                                    // ACTION_DIAL only opens the dialer with the number
                                                                    // filled in and places no call. The resolveActivity
                                                                    // check keeps startActivityForResult from throwing
                                                                    // when no dialer app exists. 9 is the request code.
                                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                    intent.setData(Uri.parse("tel:" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserMobile()));
                                                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                                                        startActivityForResult(intent, 9);
                                                                    }
                                                                }
                                                            });
                                                        }

                                                    } else {
                                                        toast(msg);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(String code) {
                                                // The error string from the HTTP helper is shown to
                                                // the user exactly as received.
                                                toast(code);
                                            }
                                        });
                                    }
                                } else {
                                    // All three permissions are requested in one call.
                                    // RxPermissions then emits a single Boolean that is true only
                                    // when every one of them was granted.
                                    requestRxPermissions(Manifest.permission.READ_CALL_LOG,Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS);
                                }
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                            }
                        } else if (mType == 3) {
                            // Tab 3 confirmation for repair and module rows opens
                            // FillConfirmInfoActivity with the id, seriesId and last-updated date.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                openActivity(FillConfirmInfoActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                // The id must be stored before the switch, because both the dialog
                                // callback and getWlConfirm read it later through getwlId().
                                wlId = ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId();
                                // A switch on a String throws NullPointerException for null, so
                                // the row's status must be set. Any status not listed here leaves
                                // the tap without effect.
                                switch (((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlStatusLookupCode()) {
                                    case "ACCEPTED"://接单
                                        // Inside this listener pos is the chosen option index and
                                        // shadows the row position. Choosing "自修" (index 0) sends
                                        // "ZX" and choosing "送修" (index 1) sends "SX", with an
                                        // empty fix result in both cases.
                                        DialogUtils.showReasonDialog2(SearchWorkorderActivity.this, arrayList, new DialogUtils.onReasonListener02() {
                                            @Override
                                            public void onReason(String reason, int pos) {
                                                if (pos == 0) {
                                                    wlFixLookupCode = "ZX";
                                                } else {
                                                    wlFixLookupCode = "SX";
                                                }
                                                wlFixResult = "";
                                                mRejectTakeOrderPresenter.getWlConfirm();
                                            }
                                        });
                                        break;
                                    // For a dragged-back order, fix code "ZX" leads to
                                    // ConfirmSelectActivity with status 1 and the row's
                                    // balanceFlag. Any other code, including null, leads to
                                    // FillLogisticsInfoActivity.
                                    case "DRAG_BACKED":
                                        if ("ZX".equals(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixLookupCode())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            bundle.putInt("status", 1);
                                            bundle.putString("balanceFlag",((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getBalanceFlag());
                                            openActivity(ConfirmSelectActivity.class, bundle);
                                        } else {
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("wlId", wlId);
                                            openActivity(FillLogisticsInfoActivity.class, bundle4);
                                        }
                                        break;
                                    // These three statuses confirm directly, clearing both the fix
                                    // code and the fix result first so the presenter reads empty
                                    // strings rather than values left from an earlier tap.
                                    case "SENT_NET"://发网单
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    case "SENDING_PUR"://分用品
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    case "SENT_COMP"://确认省网件
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    case "COMP_RECEIVED"://片商以收货
                                        // A fix result that is neither empty nor "D" opens
                                        // FillLogisticsInfoActivity. Otherwise
                                        // ConfirmSelectActivity opens with status 7. Examples: "A"
                                        // goes to the logistics form, while "", null or "D" go to
                                        // the confirm screen.
                                        if (!TextUtils.isEmpty(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixResult())
                                                && !"D".equals(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixResult())) {//已经填写好物流单
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("wlId", wlId);
                                            openActivity(FillLogisticsInfoActivity.class, bundle4);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            bundle.putInt("status", 7);
                                            bundle.putString("balanceFlag",((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getBalanceFlag());
                                            openActivity(ConfirmSelectActivity.class, bundle);
                                        }
                                        break;
                                }

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                openActivity(FillConfirmInfoActivity.class, bundle);
                            }

                        } else if (mType == 4) {
                            // Tab 4 sends each row kind to its own receipt screen:
                            // FillReceiptInfoActivity, ReceiptInfoActivity or
                            // ReceiptInfoConfirmActivity.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(FillReceiptInfoActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                openActivity(ReceiptInfoActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(ReceiptInfoConfirmActivity.class, bundle);

                            }
                        } else if (mType == 5) {//待付款
                            // Tab 5 opens PaymentActivity with the id converted to a String,
                            // unlike the int ids used elsewhere. These are three separate ifs, but
                            // a row has only one class, so at most one of them fires.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "");
                                openActivity(PaymentActivity.class, bundle);
                            }
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId() + "");
                                openActivity(PaymentActivity.class, bundle);
                            }
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId() + "");
                                openActivity(PaymentActivity.class, bundle);
                            }

                        }
                        break;
                    case 3://点击电话
                        // For this action the adapter passes the phone TextView itself as v. The
                        // number is read from its text again when the dialog is confirmed, and
                        // dialing uses ACTION_DIAL guarded by resolveActivity.
                        final TextView tvUserPhone = (TextView) v;
                        DialogUtils.showSettingTipDialog(SearchWorkorderActivity.this, tvUserPhone.getText().toString(), "拨打", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + tvUserPhone.getText().toString()));
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    case 4://添加备注
                        // Remarks can only be added in tabs 3 and 4, where every row kind opens
                        // AddRemarkActivity with its own id under "fixId". Tabs 0 to 2 and tab 5
                        // ignore the tap.
                        if (mType == 0 || mType == 1 || mType == 2) {

                        } else if (mType == 3) {
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(AddRemarkActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                openActivity(AddRemarkActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(AddRemarkActivity.class, bundle);
                            }
                        } else if (mType == 4) {
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(AddRemarkActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                openActivity(AddRemarkActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(AddRemarkActivity.class, bundle);
                            }
                        } else if (mType == 5) {

                        }
                        break;
                    case 5://跳转到工单详情
                        // This action opens the detail screen with only type 2 and no order id.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        openActivity(WorkOrderDetailActivity.class, bundle);
                        break;
                    // Actions specific to module rows. These branches cast the row to MzArrayBean
                    // without an instanceof test, so the adapter must report type 6 only for
                    // module rows.
                    case 6://接单
                        if (mType == 0) {//0表示待接单
                            startActivity(new Intent(SearchWorkorderActivity.this, SelectAssignActivity.class)
                                    .putExtra("serviceLookupCode", "")
                                    .putExtra("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId()+"")
                                    .putExtra("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId()+"")
                                    .putExtra("mobile", "")
                                    .putExtra("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString()+"")
                                    .putExtra("fixNum", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzNum())
                                    .putExtra("workOrderType", 3)
                                    .putExtra("batchList", (Serializable) mBatchList));
                        } else if (mType == 1) {//待上门
                            // In tab 1 a module row is accepted through getRejectTakeMz with only
                            // its id, without the batch list or date used by the type-2 accept.
                            mRejectTakeOrderPresenter.getRejectTakeMz(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId() + "");
                        } else if (mType == 4) {

                            // In tab 4 a module row with status "ACCEPTED" opens the receipt
                            // confirmation screen. Any other status is checked in place by
                            // createMzCheck, without opening a screen.
                            if ("ACCEPTED".equals(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getStatusLookupCode())) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle1.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                                openActivity(ReceiptInfoConfirmActivity.class, bundle1);
                            } else {
                                createMzCheck(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            }
                        }
                        break;
                    case 7://二维码
                        // QR codes exist only for repair rows ("FIX") and logistics rows ("WL").
                        // Module rows ignore this action.
                        if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            Bundle qCodeBundle = new Bundle();
                            qCodeBundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                            qCodeBundle.putString("type", "FIX");
                            openActivity(WorkOrderQRCodeActivity.class, qCodeBundle);
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            Bundle qCodeBundle = new Bundle();
                            qCodeBundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                            qCodeBundle.putString("type", "WL");
                            openActivity(WorkOrderQRCodeActivity.class, qCodeBundle);
                        }

                        break;
                    case 8://验证标识

                        // Only tab 4 reacts, opening CheckAcceptInfoActivity with the module id
                        // and seriesId. The same unchecked MzArrayBean cast applies here.
                        if (mType == 4) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            bundle2.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                            openActivity(CheckAcceptInfoActivity.class, bundle2);

                        }

                        break;
                    case 9://CT 置顶
                        // Pins the row to the top, naming the order kind with the same billType
                        // strings as the tab 2 abandon flow. Success arrives at
                        // setDoFixTopSuccess, which reloads page 1.
                        if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            mWorkOrdersPresenter.getDoFixTopData(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId() + "", "MAINTAIN");
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            mWorkOrdersPresenter.getDoFixTopData(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId() + "", "WL_BILL");
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            mWorkOrdersPresenter.getDoFixTopData(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId() + "", "MZ");
                        }

                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does nothing when the box is empty, leaving page at whatever the caller set. Otherwise the
     * presenter receives the tab and text and reads the page itself through getPage().
     */
    private void gotoSearch() {
        final String searchString = etSearch.getText().toString();
        if (!TextUtils.isEmpty(searchString)) {
            mWorkOrdersPresenter.getWorkOrdersData(mType, searchString);
            hideSoftKeyboard();
        }
    }

    /**
     * Returns the page as text for the presenter. For example, after one load-more it returns "2".
     */
    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void setFixWorkOrdersInfo(List<WorkOrdersBean.DataBean.FixArrayBean> fixArrayBeanList) {
        dismissDialog();
        // Both finish calls are made because the same callback answers either a refresh or a
        // load-more, and whichever spinner is running must be stopped.
        if (srWorkOrder != null) {
            srWorkOrder.finishRefresh();
            srWorkOrder.finishLoadmore();
        }
        for (int i = 0; i < fixArrayBeanList.size(); i++) {
            fixArrayBeanList.get(i).setWorkOrderType(1);
        }
        if (page == 1) {
            mList.clear();
            mList.addAll(fixArrayBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(fixArrayBeanList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setWlWorkOrdersInfo(List<WorkOrdersBean.DataBean.WlArrayBean> wlArrayBeanList) {
        dismissDialog();
        if (srWorkOrder != null) {
            srWorkOrder.finishRefresh();
            srWorkOrder.finishLoadmore();
        }
        for (int i = 0; i < wlArrayBeanList.size(); i++) {
            wlArrayBeanList.get(i).setWorkOrderType(2);
        }
        mList.addAll(wlArrayBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMzWorkOrdersInfo(List<WorkOrdersBean.DataBean.MzArrayBean> mzArrayBeenList) {
        dismissDialog();
        if (srWorkOrder != null) {
            srWorkOrder.finishRefresh();
            srWorkOrder.finishLoadmore();
        }
        for (int i = 0; i < mzArrayBeenList.size(); i++) {
            mzArrayBeenList.get(i).setWorkOrderType(3);
        }
        mList.addAll(mzArrayBeenList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNodata() {

    }

    @Override
    public void setOutTimeLogin() {

    }

    /**
     * After a pin succeeds, the search is repeated from the first page so the list is requested
     * again in the server's new order.
     */
    @Override
    public void setDoFixTopSuccess() {
        page = 1;
        gotoSearch();

    }

    // 申请通话记录与联系人权限
    private void requestRxPermissions(String... permissions) {
        // The permission result arrives later in the subscriber, after this method has returned,
        // so isLogPermissions is not yet updated when control goes back to the click handler.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    DebugUtils.printlnLog("已获取权限");
                    isLogPermissions = true;
                } else {
                    DebugUtils.printlnLog("已拒绝一个或以上权限");
                    isLogPermissions = false;
                }
            }
        });
    }

    /*
      CP CT请求模组维修 验收
     */
    private void createMzCheck(int mzId) {
        // Builds a body with two check records for the same module, with checkProject "A" and "B",
        // plus checkStep "B" and the user JSON from AppConstants. If a put throws, the exception
        // is only printed and the partly filled object is still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject CheckRecordApp1 = new JSONObject();
            CheckRecordApp1.put("mzId", mzId + "");
            CheckRecordApp1.put("checkProject", "A");

            JSONObject CheckRecordApp2 = new JSONObject();
            CheckRecordApp2.put("mzId", mzId + "");
            CheckRecordApp2.put("checkProject", "B");

            jsonArray.put(CheckRecordApp1);
            jsonArray.put(CheckRecordApp2);

            jsonObject.put("CheckRecordApp", jsonArray);
            jsonObject.put("checkStep", "B");
            jsonObject.put("userApp", AppConstants.getUserAppJson());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed with Gson into CheckMzBean. With code 200 and non-null data, the
        // first item's returnString decides the outcome: "验收结束" shows the success dialog and
        // auto-refreshes the list, and any other string is shown as a toast. data must then hold
        // at least one item for get(0) to succeed. Any other code shows msg.
        OkHttpUtils.getInstance().postJson("http://203.0.113.1:8088/konka/task/createMzCheck", jsonObject.toString(), this, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                CheckMzBean checkMzBean = new Gson().fromJson(data, CheckMzBean.class);
                if (checkMzBean.getCode() == 200) {
                    if (checkMzBean.getData() != null) {
                        if ("验收结束".equals(checkMzBean.getData().get(0).getReturnString())) {
                            DialogUtils.showOrderTipDialog(SearchWorkorderActivity.this, "验收成功", R.mipmap.order_success, handler);
                            srWorkOrder.autoRefresh();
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
                toast(code);
            }
        });


    }

    @Override
    public void setDoAppointmentSuccess() {
        dismissDialog();
        //显示预约成功
        DialogUtils.showOrderTipDialog(this, "预约成功", R.mipmap.order_success, handler);
        page = 1;
        gotoSearch();
    }


    @Override
    public void setRejectTakeOrderSuccess() {
        DialogUtils.showOrderTipDialog(this, "接单成功", R.mipmap.order_success, handler);
        page = 1;
        gotoSearch();
    }

    @Override
    public String getwlId() {
        return wlId + "";
    }

    @Override
    public String getwlFixResult() {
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

    @Override
    public void setConfirmSuccess(boolean isSuccess) {
        showToask("确认成功！");
        page = 1;
        gotoSearch();
    }
}
