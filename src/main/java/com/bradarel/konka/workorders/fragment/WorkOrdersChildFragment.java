/*
 * Shows one tab of work orders as a paged, pull-to-refresh list, with the tab chosen by an integer
 * from 0 to 5. The list mixes three bean kinds (FixArrayBean, WlArrayBean and MzArrayBean) in one
 * Object list. WorkOrdersPresenter loads the pages: the fix callback replaces mList on page 1, and
 * the wl and mz callbacks append to it. RejectTakeOrderPresenter takes orders and confirms
 * logistics orders, reading its inputs back through the getters near the end. Row taps arrive from
 * the adapter as a control type and a position and are routed by tab and by bean kind. The bottom
 * bar acts on per-tab selection lists that the adapter's checkbox callback rebuilds. EventBus
 * messages and success callbacks reset mPage to 1 and reload.
 */
package com.bradarel.konka.workorders.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.CallLogUtils;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DensityUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.PrefUtils;
import com.bradarel.konka.other.utils.ShareUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.widget.AppointmentTimePopupWindow;
import com.bradarel.konka.workorders.activity.AbandonOrderReasonActivity;
import com.bradarel.konka.workorders.activity.AddRemarkActivity;
import com.bradarel.konka.workorders.activity.CheckAcceptInfoActivity;
import com.bradarel.konka.workorders.activity.ConfirmSelectActivity;
import com.bradarel.konka.workorders.activity.CreateModuleWorkOrderActivity;
import com.bradarel.konka.workorders.activity.FillConfirmInfoActivity;
import com.bradarel.konka.workorders.activity.FillLogisticsInfoActivity;
import com.bradarel.konka.workorders.activity.FillReceiptInfoActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoActivity;
import com.bradarel.konka.workorders.activity.ReceiptInfoConfirmActivity;
import com.bradarel.konka.workorders.activity.RejectReasonActivity;
import com.bradarel.konka.workorders.activity.SelectAssign1Activity;
import com.bradarel.konka.workorders.activity.SelectAssignActivity;
import com.bradarel.konka.workorders.activity.UncompletedTrackingActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;
import com.bradarel.konka.workorders.activity.WorkOrderQRCodeActivity;
import com.bradarel.konka.workorders.adapter.WorkOrdersAdapter;
import com.bradarel.konka.workorders.bean.CheckMzBean;
import com.bradarel.konka.workorders.bean.PushTimeInfoBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersPresenter;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;
import com.bradarel.konka.workorders.view.IWorkOrdersView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three view interfaces so that both presenters, built in initDatas with this fragment
 * as their view, can use the one fragment. mType fixes the tab for the fragment's lifetime, and
 * most branches below switch on it first and then on the bean kind of the row.
 */
public class WorkOrdersChildFragment extends CpBaseFragment implements IWorkOrdersView, IRejectTakeOrderView, ILogisticsBasicInfoView {
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Mirrors the last value passed to setUserVisibleHint. initViews reads it only to decide
     * whether to show the loading dialog when the view is built after the tab is already visible.
     */
    protected boolean isVisible;
    @BindView(R.id.rl_work_order_bottom)
    RelativeLayout mRlWorkOrderBottom;
    Unbinder unbinder;
    @BindView(R.id.rv_work_orders)
    RecyclerView mRvWorkOrders;
    @BindView(R.id.sr_work_order)
    SmartRefreshLayout mSrWorkOrder;

    /**
     * Tab index from 0 to 5. getInstance sets it directly and also stores it under the "type"
     * argument, so onCreate can restore it when the system recreates the fragment.
     */
    private int mType;
    private WorkOrdersPresenter mWorkOrdersPresenter;
    private WorkOrdersAdapter mAdapter;
    /**
     * Rows shown by the adapter. The list holds the three bean kinds mixed together, so every row
     * handler tests instanceof before casting. The list is created once in initViews and handed to
     * the adapter, and later loads only clear, add to and notify this same object.
     */
    private List<Object> mList;
    private List<WorkOrdersBean.DataBean.WlArrayBean> mWList;
    private boolean isLogPermissions = false;
    /**
     * Reset to 1 before every full reload and incremented on load-more. getPage gives it to the
     * loader as text, and setFixWorkOrdersInfo compares it with 1 to choose between replacing and
     * appending.
     */
    private int mPage = 1;  //当前页码
    /**
     * Rebuilt by isCount from the checked rows only while mType is 0, and read by the tab 0
     * dispatch button. The row reject actions of tabs 0 and 1 also attach it as batchList.
     */
    private List<Object> mBatchList = new ArrayList<>();          // 待派工批量处理集合
    /**
     * Nothing in this class adds to this list. Every single-order action that hands over a batch
     * (row assign, row take, row appointment, mz assign) passes it, so the receiver gets an empty
     * batch.
     */
    private List<Object> mBatchEmptyList = new ArrayList<>();          // 将集合数据置为空使用
    /**
     * Selection for tab 1, rebuilt by isCount. Both bottom buttons use it: the right one for a
     * batch take and the left one for a batch reject.
     */
    private List<Object> mBatchAccList = new ArrayList<>();          // 待接工批量处理集合
    /**
     * Selection for tab 2, rebuilt by isCount. The batch appointment on the right button uses it.
     */
    private List<Object> mBatchAppList = new ArrayList<>();          // 待预约批量处理集合
    /**
     * Filled in onActivityResult from CallLogUtils; only its first entry is examined.
     */
    private List<Map<String, String>> mCallLogList = new ArrayList<>();
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;
    /**
     * Options for the dialog shown when a tab 3 logistics order has status ACCEPTED. initDatas
     * fills it with two entries; picking index 0 sends lookup code ZX and any other index sends
     * SX.
     */
    private List<String> arrayList = new ArrayList<>();
    private List<String> arrayListZJResult = new ArrayList<>();
    private List<String> arrayListResult = new ArrayList<>();
    /**
     * wlFixResult, wlId and wlFixLookupCode are the inputs of the logistics confirmation. The tab
     * 3 confirm branch sets them just before calling getWlConfirm, and getwlFixResult, getwlId and
     * getwlFixLookupCode return them through the view interface.
     */
    private String wlFixResult;
    private int wlId;
    private String wlFixLookupCode;
    /**
     * The order being taken in tab 1, stored before the take request is sent.
     * setRejectTakeOrderSuccess uses it to tell the bean kind and to build the follow-up detail
     * screen.
     */
    private Object mFixDetailbean;
    /**
     * Chooses the branch in setRejectTakeOrderSuccess. It is true for the bottom-bar batch take
     * and for the mz check-pass take, which both get the plain success tip. It is false for a
     * single row take, which may get the go-to-appointment prompt.
     */
    private boolean isBatchAcc = false;//批量接工
    private String transCarrier;
    private String transNum;
    private String transFee;

    /**
     * Runs each time the tab is shown or hidden. On every show it builds a fresh
     * WorkOrdersPresenter, asks the server for reminder times and reloads from page 1, so
     * returning to a tab always shows its first page rather than the pages loaded before.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        // super has just stored the flag, so this reads back isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            // 加载数据
            showDialog(getActivity());
            // Replaces the presenter that initDatas created, so later callbacks may go through
            // either instance, both bound to this fragment.
            mWorkOrdersPresenter = new WorkOrdersPresenter(this);
            // The status sent is one more than the tab index: tab 0 asks with status 1 and tab 5
            // asks with status 6.
            pushTimeInfo(mType+1);
            // Page must be 1 before the request, because the fix callback only clears mList when
            // mPage is 1; otherwise the new rows would be appended to the old ones.
            mPage = 1;
            mWorkOrdersPresenter.getWorkOrdersData(mType);
        } else {
            isVisible = false;
        }

    }

    /**
     * Factory for a tab fragment. The type goes both into the field, for immediate use, and into
     * the arguments bundle, which the system keeps across recreation; onCreate reads it back from
     * there.
     */
    public static WorkOrdersChildFragment getInstance(int type) {
        WorkOrdersChildFragment fragment = new WorkOrdersChildFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The current field value is passed as the default to getInt, so if the "type" key is missing,
     * the value getInstance set stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
    }

    public int getmType() {
        return mType;
    }


    /**
     * Inflates the tab layout without attaching it, and also stores it in the inherited rootView
     * field.
     */
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_work_orders_child, container, false);
        return rootView;
    }

    /**
     * The order of these calls matters. ButterKnife must bind the views before initViews touches
     * them, and initViews creates mAdapter before initEvents registers listeners on it. initDatas
     * creates the presenters that those listeners call later. onDestroyView undoes the EventBus
     * registration made here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    //重新获取数据
    @Subscribe
    public void onEventMainThread(Integer myEvents) {
        // An Integer event is a reload request addressed to one tab. Only the fragment whose mType
        // equals the value restarts from page 1; every other tab ignores it.
        if (myEvents == mType) {
            mPage = 1;
            //重新获取数据
            mWorkOrdersPresenter.getWorkOrdersData(mType);
        }
    }

    /**
     * Reacts to result messages posted on the EventBus; each tab handles only the messages listed
     * for it. Dispatch success goes to tab 0, and reject and take success go to tabs 0 and 1.
     * Appointment success goes to tab 2, confirm success to tab 3, and receipt and acceptance
     * success to tab 4. Abandon-request success goes to tabs 2, 3 and 4. Every handled message
     * resets to page 1 and reloads.
     */
    @Subscribe
    public void onEventMainThread(MyEvents myEvents) {
        // After a dispatch the list reloads and clearAll, the same call the select-all box uses to
        // uncheck everything, drops the selection of the orders just sent.
        if (mType == 0 && "派工成功".equals(myEvents.getMyMsg())) {
            DialogUtils.showOrderTipDialog(getActivity(), "派工成功", R.mipmap.order_success, handler);
            mPage = 1;
            mWorkOrdersPresenter.getWorkOrdersData(mType);
            mAdapter.clearAll();
        }
        // The reject message is shared by tabs 0 and 1, because both tabs offer a reject action.
        if ((mType == 0 || mType == 1) && "驳回成功".equals(myEvents.getMyMsg())) {
            DialogUtils.showOrderTipDialog(getActivity(), "驳回成功", R.mipmap.order_success, handler);
            mPage = 1;
            mWorkOrdersPresenter.getWorkOrdersData(mType);
            mAdapter.clearAll();
        }
        // Unlike the two messages above, a take success reloads without clearing the adapter
        // selection.
        if ((mType == 0 || mType == 1) && "接单成功".equals(myEvents.getMyMsg())) {
            DialogUtils.showOrderTipDialog(getActivity(), "接单成功", R.mipmap.order_success, handler);
            mPage = 1;
            mWorkOrdersPresenter.getWorkOrdersData(mType);
        }
        // Tab 2 shows a tip only for the appointment message; the abandon-request message reloads
        // silently.
        if (mType == 2) {
            if ("预约成功".equals(myEvents.getMyMsg())) {
                DialogUtils.showOrderTipDialog(getActivity(), "预约成功", R.mipmap.order_success, handler);
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
            if ("申请弃单成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
        }
        // Tab 3 reloads silently for both of its messages.
        if (mType == 3) {
            if ("待确认成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
            if ("申请弃单成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
        }
        // Tab 4 checks its messages in an else-if chain, so one event triggers at most one reload;
        // only acceptance success shows a tip.
        if (mType == 4) {
            if ("回单成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            } else if ("验收成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
                DialogUtils.showOrderTipDialog(getActivity(), "验收成功", R.mipmap.order_success, handler);
            } else if ("申请弃单成功".equals(myEvents.getMyMsg())) {
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
        }
    }

    /**
     * Sets up the bottom action bar for the tab and creates the list. Tabs 0 to 2 show the bar and
     * give the refresh layout a 60 dp bottom margin so the last row is not covered by it. Tabs 3
     * to 5 hide the bar and use no margin. A type outside 0 to 5 leaves the inflated layout
     * unchanged but still gets a list.
     */
    private void initViews() {
        // When the tab is already visible, this shows the loading dialog again while the view is
        // being built; a load callback dismisses it.
        if (isVisible) {
            showDialog(getActivity());
        }
        // Copies the current layout params into RelativeLayout params so that only the margins set
        // below change.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mSrWorkOrder.getLayoutParams());
        if (mType == 0) {
            mTvRight.setText("派工");
            mTvLeft.setVisibility(View.GONE);
            mRlWorkOrderBottom.setVisibility(View.VISIBLE);
            // The margin is converted from dp to pixels for the device density; for example, 60 dp
            // gives 120 px at density 2.0.
            lp.setMargins(0, 0, 0, DensityUtils.dp2px(getActivity(), 60));
            mSrWorkOrder.setLayoutParams(lp);
        } else if (mType == 1) {
            mTvRight.setText("接单");
            mTvLeft.setVisibility(View.VISIBLE);
            mRlWorkOrderBottom.setVisibility(View.VISIBLE);
            lp.setMargins(0, 0, 0, DensityUtils.dp2px(getActivity(), 60));
            mSrWorkOrder.setLayoutParams(lp);
        } else if (mType == 2) {
            mTvRight.setText("确认预约");
            mTvLeft.setText("申请弃单");
            mTvLeft.setVisibility(View.VISIBLE);
            mRlWorkOrderBottom.setVisibility(View.VISIBLE);
            lp.setMargins(0, 0, 0, DensityUtils.dp2px(getActivity(), 60));
            mSrWorkOrder.setLayoutParams(lp);
        } else if (mType == 3) {
            // Tabs 3 and 4 set button labels even though the bar is hidden, so the labels apply
            // only if the bar is shown again.
            mTvRight.setText("上门确认");
            mTvLeft.setText("未完工跟踪");
            mTvLeft.setVisibility(View.VISIBLE);
            mRlWorkOrderBottom.setVisibility(View.GONE);
            lp.setMargins(0, 0, 0, 0);
            mSrWorkOrder.setLayoutParams(lp);

        } else if (mType == 4) {
            mTvRight.setText("确认回单");
            mTvLeft.setText("未完工跟踪");
            mTvLeft.setVisibility(View.VISIBLE);
            mRlWorkOrderBottom.setVisibility(View.GONE);
            lp.setMargins(0, 0, 0, 0);
            mSrWorkOrder.setLayoutParams(lp);
        } else if (mType == 5) {
            mTvRight.setText("立即上缴");
            mTvLeft.setVisibility(View.GONE);
            mRlWorkOrderBottom.setVisibility(View.GONE);
            lp.setMargins(0, 0, 0, 0);
            mSrWorkOrder.setLayoutParams(lp);
        }
        mList = new ArrayList<>();
        mWList = new ArrayList<>();
        // A vertical linear list, one order per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvWorkOrders.setLayoutManager(linearLayoutManager);
        // The adapter is built around mList, so the load callbacks only need notifyDataSetChanged
        // after changing it.
        mAdapter = new WorkOrdersAdapter(getContext(), mList);
        mRvWorkOrders.setAdapter(mAdapter);
        // Passes the tab index to the adapter.
        mAdapter.getCurrentType(mType);
    }

    /**
     * Wires the interactive parts in order: the permission request, the refresh and load-more
     * hooks on the page counter, the selection callback that keeps the per-tab batch lists in step
     * with the checkboxes, and the row click router.
     */
    private void initEvents() {
        // Requested on every view creation; the result only updates isLogPermissions.
        requestRxPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        mSrWorkOrder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, because the loader reads it back through
                // getPage. After the first page, load-more asks for 2, then 3, and so on; the
                // callbacks append these pages.
                mPage++;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes setFixWorkOrdersInfo replace mList instead of appending to
                // it.
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }
        });
        mAdapter.setCheckListent(new WorkOrdersAdapter.CheckListent() {

            @Override
            public void isAllSelect(boolean isselect) {
                // Mirrors the adapter's all-selected state onto the select-all box. setChecked
                // does not fire the click handler, so this does not loop back into checkAll or
                // clearAll.
                mCbAll.setChecked(isselect);
            }

            @Override
            public void isCount(HashMap<Integer, Integer> count) {
                if (mType == 0) {
                    DebugUtils.printlnLog(count + "=====");
                    // Clearing first makes the list an exact copy of the map, so unchecked rows
                    // drop out.
                    mBatchList.clear();
                    // HashMap keys come back in hash order, not row order, so element 0 of a
                    // selection list, which the bottom bar treats as the representative order, is
                    // not necessarily the topmost checked row.
                    Set<Integer> set = count.keySet();
                    Iterator<Integer> iter = set.iterator();
                    while (iter.hasNext()) {
                        Integer key = iter.next();
                        // The key must still be a valid position in mList; a key past the end
                        // would throw IndexOutOfBoundsException.
                        mBatchList.add(mList.get(key));
                    }

                } else if (mType == 1) {
                    DebugUtils.printlnLog(count + "=====");
                    mBatchAccList.clear();
                    Set<Integer> set = count.keySet();
                    Iterator<Integer> iter = set.iterator();
                    while (iter.hasNext()) {
                        Integer key = iter.next();
                        mBatchAccList.add(mList.get(key));
                    }
                } else if (mType == 2) {
                    DebugUtils.printlnLog(count + "=====");
                    mBatchAppList.clear();
                    Set<Integer> set = count.keySet();
                    Iterator<Integer> iter = set.iterator();
                    while (iter.hasNext()) {
                        Integer key = iter.next();
                        mBatchAppList.add(mList.get(key));
                    }
                }
            }
        });
        // The adapter reports which control was tapped as type and which row as pos; child is not
        // used here. Each type is resolved by tab and then by bean kind. FixArrayBean, WlArrayBean
        // and MzArrayBean map to workOrderType 1, 2 and 3 and to their own id, number and status
        // getters.
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    // The detail screen receives the same keys for all three kinds. fixId carries
                    // the wl or mz id for those kinds, and serviceLookupCode carries their status
                    // code. seriesId is a string for fix and wl orders but an int for mz orders,
                    // and the mz mobile is always empty.
                    case 0://跳转工单详情 所有类型工单都有
                        if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 1);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                            bundle.putString("fixNum", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getServiceLookupCode());
                            // Concatenating with an empty string turns the value into text, so a
                            // null phone or date arrives as the text null rather than as no value.
                            bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId());
                            bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone());
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 2);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                            bundle.putString("fixNum", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlNum());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlStatusLookupCode());
                            bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId());
                            bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getPurchaserPhone());
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 3);
                            bundle.putInt("type", mType);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            bundle.putString("fixNum", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzNum());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getStatusLookupCode());
                            bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                            bundle.putString("mobile", "");
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        }
                        break;
                    // Tab 0 sends workOrderType as a fixed 1, 2 or 3 by kind. Tab 1 sends the
                    // value stored on the bean, which the load callbacks set to the same numbers.
                    // Both attach mBatchList as batchList next to the single order's id and date.
                    case 1: //驳回、申请弃单、未完工跟踪
                        if (mType == 0) {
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

                        } else if (mType == 1) {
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
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            }

                        } else if (mType == 2) {//申请弃单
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
                        } else if (mType == 3) {//未完工跟踪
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
                        } else if (mType == 4) {//未完工跟踪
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
                        }
                        break;
                    // The main action of each tab. Tab 0 assigns an engineer, tab 1 takes the
                    // order and tab 2 books an appointment. Tab 3 confirms the visit, tab 4
                    // confirms the receipt and tab 5 opens payment.
                    case 2://待派工 接单 预约 跳转分配工程师
                        if (mType == 0) {
                            // Accounts whose deptTypeId is KJ_13 assign through
                            // SelectAssign1Activity. That screen gets customerId and a type of "2"
                            // instead of serviceLookupCode and seriesId, and in this branch only a
                            // fix order opens it.
                            if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                                Intent intent = new Intent();
                                if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                    intent.putExtra("customerCode", "");
                                    intent.putExtra("customerId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getCustomerId());
                                    intent.putExtra("customerName", "");
                                    intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                    intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum());
                                    intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone());
                                    intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                    intent.putExtra("workOrderType", 1);

                                    intent.putExtra("type", "2");
                                    Bundle bundle = new Bundle();
                                    // The empty list tells the assign screen that this is a single
                                    // order. The bottom-bar dispatch sends the same keys with the
                                    // real selection instead.
                                    bundle.putSerializable("batchList", (Serializable) mBatchEmptyList);
                                    intent.putExtras(bundle);
                                    intent.setClass(getActivity(), SelectAssign1Activity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent();
                                if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                    intent.putExtra("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getServiceLookupCode());
                                    intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId());
                                    intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                    intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixNum());
                                    intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserTelphone());
                                    intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                    intent.putExtra("workOrderType", 1);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("batchList", (Serializable) mBatchEmptyList);
                                    intent.putExtras(bundle);
                                    intent.setClass(getActivity(), SelectAssignActivity.class);
                                    startActivity(intent);

                                } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    intent.putExtra("serviceLookupCode", "");
                                    intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getSeriesId());
                                    intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                    intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlNum());
                                    intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getPurchaserPhone());
                                    intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                    intent.putExtra("workOrderType", 2);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("batchList", (Serializable) mBatchEmptyList);
                                    intent.putExtras(bundle);
                                    intent.setClass(getActivity(), SelectAssignActivity.class);
                                    startActivity(intent);

                                } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                                    intent.putExtra("serviceLookupCode", "");
                                    intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                                    intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                    intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzNum());
                                    intent.putExtra("mobile", "");
                                    intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                    intent.putExtra("workOrderType", 3);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("batchList", (Serializable) mBatchEmptyList);
                                    intent.putExtras(bundle);
                                    intent.setClass(getActivity(), SelectAssignActivity.class);
                                    startActivity(intent);
                                }
                            }

                        } else if (mType == 1) {
                            // The row is remembered before the request so that
                            // setRejectTakeOrderSuccess can build its follow-up. Fix and mz orders
                            // go through getRejectTakeOrderData with status ACCEPED and the date
                            // last. Wl orders go through getRejectTakeWL with status ACCEPTED and
                            // the date before the empty argument.
                            mFixDetailbean = mList.get(pos);
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                mRejectTakeOrderPresenter
                                        .getRejectTakeOrderData(mBatchEmptyList, "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId()
                                                , "ACCEPED", "", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                mRejectTakeOrderPresenter.getRejectTakeWL(mBatchEmptyList, "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId()
                                        , "ACCEPTED",
                                        ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getLastUpdatedDateString(), "");
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                                mRejectTakeOrderPresenter
                                        .getRejectTakeOrderData(mBatchEmptyList, "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId()
                                                , "ACCEPED", "", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString());
                            }
                            // Set after the request is issued. The success callback then branches
                            // on the remembered order instead of showing the batch tip.
                            isBatchAcc = false;
                        } else if (mType == 2) {
                            // A tab 2 appointment is booked per fix order. The buyer's mobile is
                            // cached under purchaserMobile for sendSms, which runs after a
                            // successful booking. Then a time picker anchored to the right button
                            // collects the time, and StringUtil.getNewTime converts it before the
                            // request. Both EngFlag branches build the same picker and send the
                            // same request.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                ShareUtils.getInstance().setCache("purchaserMobile", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getPurchaserMobile());
                                if ("T".equals(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getEngFlag())) {
                                    AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow(getActivity(), mTvRight);
                                    appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow.onSelectLiveTIme() {
                                        @Override
                                        public void selectLive(String time) {
                                            // This loading dialog is dismissed in
                                            // setDoAppointmentSuccess.
                                            showDialog(getActivity());
                                            // pos is captured by the listener, so the order is
                                            // looked up again in mList when the time is picked,
                                            // not when the picker opened.
                                            mWorkOrdersPresenter
                                                    .getDoAppointmentByUserData(mBatchEmptyList, "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId()
                                                            , StringUtil.getNewTime(time)
                                                            , ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());

                                        }
                                    });
                                } else {
                                    AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow(getActivity(), mTvRight);
                                    appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow.onSelectLiveTIme() {
                                        @Override
                                        public void selectLive(String time) {
                                            showDialog(getActivity());
                                            mWorkOrdersPresenter
                                                    .getDoAppointmentByUserData(mBatchEmptyList, "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId()
                                                            , StringUtil.getNewTime(time)
                                                            , ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                        }
                                    });
                                }

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            }
                        } else if (mType == 3) {//type3:上门确认，分情况跳转
                            // Fix and mz orders open FillConfirmInfoActivity with id, series and
                            // date. A wl order's next step depends on its status code.
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getSeriesId());
                                bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getLastUpdatedDateString());
                                openActivity(FillConfirmInfoActivity.class, bundle);
                            } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                // Kept in a field so getwlId can return it; the screens opened
                                // below also receive it as wlId.
                                wlId = ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId();
                                // The switch runs on the status string. A status not listed here
                                // does nothing, and a null status throws NullPointerException, as
                                // every String switch does.
                                switch (((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlStatusLookupCode()) {
                                    case "ACCEPTED":
                                        // Asks which of the two arrayList options applies. The
                                        // picked index chooses the lookup code sent with the
                                        // confirmation: the first option sends ZX and the second
                                        // sends SX. The listener's own pos parameter is this
                                        // option index and hides the row position.
                                        DialogUtils.showReasonDialog2(getContext(), arrayList, new DialogUtils.onReasonListener02() {
                                            @Override
                                            public void onReason(String reason, int pos) {
                                                if (pos == 0) {
                                                    wlFixLookupCode = "ZX";
                                                } else {
                                                    wlFixLookupCode = "SX";
                                                }
                                                // The result is cleared so that a value left from an
                                                // earlier confirmation is not sent with this one.
                                                wlFixResult = "";
                                                mRejectTakeOrderPresenter.getWlConfirm();
                                            }
                                        });
                                        break;
                                    // For SENT_NET, SENDING_PUR and SENT_COMP nothing is asked;
                                    // the confirmation is sent with an empty lookup code and an
                                    // empty result.
                                    case "SENT_NET":
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    case "SENDING_PUR":
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    case "SENT_COMP":
                                        wlFixLookupCode = "";
                                        wlFixResult = "";
                                        mRejectTakeOrderPresenter.getWlConfirm();
                                        break;
                                    // A recorded fix result that is neither empty nor D leads to
                                    // the logistics info form. An empty result or D leads to the
                                    // confirm screen with status 7 and the order's balanceFlag.
                                    case "COMP_RECEIVED":
                                        if (!TextUtils.isEmpty(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixResult()) && !"D".equals(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixResult())) {
                                            //跳转 物流信息
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            openActivity(FillLogisticsInfoActivity.class, bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            bundle.putInt("status", 7);
                                            bundle.putString("balanceFlag", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getBalanceFlag());
                                            //跳转 确认
                                            openActivity(ConfirmSelectActivity.class, bundle);
                                        }
                                        break;
                                    // Orders with lookup code ZX go to the confirm screen with
                                    // status 1. Any other code, null included because equals is
                                    // called on the literal, goes to the logistics info form.
                                    case "DRAG_BACKED":
                                        if ("ZX".equals(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlFixLookupCode())) {
                                            //跳转 确认
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            bundle.putInt("status", 1);
                                            bundle.putString("balanceFlag", ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getBalanceFlag());
                                            openActivity(ConfirmSelectActivity.class, bundle);
                                        } else {
                                            //跳转 物流信息
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("wlId", wlId);
                                            openActivity(FillLogisticsInfoActivity.class, bundle);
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
                        } else if (mType == 4) {//type4：确认回单 跳转维修结果页面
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
                        } else if (mType == 5) {//type5：待上缴 跳转缴费页面
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId());
                                openActivity(PaymentActivity.class, bundle);
                            }
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId());
                                openActivity(PaymentActivity.class, bundle);
                            }
                            if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                                Bundle bundle = new Bundle();
                                bundle.putString("fixId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                openActivity(PaymentActivity.class, bundle);
                            }
                        }
                        break;
                    // The tapped view is the phone TextView itself, so its text is both shown in
                    // the dialog and dialled.
                    case 3://跳转拨打电话
                        final TextView tvUserPhone = (TextView) v;
                        DialogUtils.showSettingTipDialog(getActivity(), tvUserPhone.getText().toString(),
                                "拨打", new DialogUtils.onCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        // ACTION_DIAL only fills in the dialer and does not place
                                        // the call, so no call permission is needed. The
                                        // resolveActivity check skips the start on a device with
                                        // no dialer instead of throwing ActivityNotFoundException.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setData(Uri.parse("tel:" + tvUserPhone.getText().toString()));
                                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                            startActivity(intent);
                                        }
                                    }
                                });
                        break;
                    // Only tabs 3 and 4 respond, opening the remark screen with the order's id
                    // under fixId whatever the kind. Tabs 0 to 2 and 5 ignore the tap.
                    case 4:
                        if ((mType == 0) || (mType == 1) || (mType == 2)) {

                        } else if (mType == 3) {//type3:添加备注信息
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
                        } else if (mType == 4) {//type4：确认回单 添加备注信息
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
                    // Opens the detail screen with type 2 and no order id or kind.
                    case 5://跳转工单详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        openActivity(WorkOrderDetailActivity.class, bundle);
                        break;
                    // The casts in every branch here assume the row is an MzArrayBean. Tab 0 opens
                    // assignment and sends batchList as a plain Serializable extra rather than
                    // inside a bundle. Tab 1 takes the order by id and marks it as a batch so that
                    // only the plain tip shows. Tab 4 either opens the acceptance screen or posts
                    // the check.
                    case 6://验机跳转
                        if (mType == 0) {
                            startActivity(new Intent(getActivity(), SelectAssignActivity.class)
                                    .putExtra("serviceLookupCode", "")
                                    .putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId())
                                    .putExtra("fixId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId())
                                    .putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzNum())
                                    .putExtra("mobile", "")
                                    .putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getLastUpdatedDateString())
                                    .putExtra("workOrderType", 3)
                                    .putExtra("batchList", (Serializable) mBatchEmptyList));
                        } else if (mType == 1) { //验机通过 批量接工 接单 只有mz单存在这样的情况
                            isBatchAcc = true;
                            // Only the id is sent, as text, for example "42". isBatchAcc is set
                            // before the call, so the success callback shows the plain tip.
                            mRejectTakeOrderPresenter.getRejectTakeMz(""+ ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());

                        } else if (mType == 4) { //验收功能

                            // An mz order with status ACCEPTED opens the acceptance screen with
                            // its series. Any other status posts the fixed two-project check
                            // directly through createMzCheck.
                            if ("ACCEPTED".equals(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getStatusLookupCode())) {

                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                                bundle1.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                                openActivity(ReceiptInfoConfirmActivity.class, bundle1);

                            } else {
                                //验收
                                createMzCheck(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            }
                        }
                        break;
                    // Only fix and wl orders have a QR screen, with type FIX or WL; an mz row does
                    // nothing.
                    case 7://二维码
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
                    case 8://验收信息
                        // Only tab 4 opens acceptance info; the cast assumes an mz row.
                        if (mType == 4) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId());
                            bundle2.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getSeriesId());
                            openActivity(CheckAcceptInfoActivity.class, bundle2);
                        }
                        break;
                    // Pins the order to the top. The second argument names the kind as MAINTAIN,
                    // WL_BILL or MZ, and setDoFixTopSuccess reloads from page 1 afterwards.
                    case 9://置顶
                        if (mList.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean) {

                            mWorkOrdersPresenter.getDoFixTopData("" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(pos)).getFixId(), "MAINTAIN");

                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                            mWorkOrdersPresenter.getDoFixTopData("" + ((WorkOrdersBean.DataBean.WlArrayBean) mList.get(pos)).getWlId(), "WL_BILL");

                        } else if (mList.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                            mWorkOrdersPresenter.getDoFixTopData("" + ((WorkOrdersBean.DataBean.MzArrayBean) mList.get(pos)).getMzId(), "MZ");

                        }


                        break;
                    default:
                        break;
                }
            }
        });

    }

    //拨号 录音获取参数
    private void saveUserIncomeCall(String fixId, String fixNum, String phone, String begintime, int duration) {
        // Builds a call record from the order's id and number and the login data in AppState
        // (name, id, department, region and user code), then posts it as JSON. ismachine is fixed
        // at "1", isconnect at "0" and endtime is empty. duration is the caller's integer. The
        // reply is only logged, and errors are ignored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("workernumber", fixId);
            jsonObject.put("technicianname", AppState.getInstance().getLoginInfo().data.userName);
            jsonObject.put("technicianid", AppState.getInstance().getLoginInfo().data.aclId);
            jsonObject.put("companyname", AppState.getInstance().getLoginInfo().data.deptName);
            jsonObject.put("companyid", AppState.getInstance().getLoginInfo().data.deptId);
            jsonObject.put("ismachine", "1");
            jsonObject.put("phone", phone);
            jsonObject.put("isconnect", "0");
            jsonObject.put("begintime", begintime);
            jsonObject.put("endtime", "");
            jsonObject.put("duration", duration);
            jsonObject.put("address", AppState.getInstance().getLoginInfo().data.paraSeq);
            jsonObject.put("fixNum", fixNum);
            jsonObject.put("minuteCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            jsonObject.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
            jsonObject.put("source", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        // The listener comes before the activity argument here, the reverse of the order
        // createMzCheck uses.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/service/insertTwo", jsonObject.toString(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
            }

            @Override
            public void onError(String code) {

            }
        }, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 is handled. The first call log entry counts only when its number
        // equals the phone cached under workPhone and its duration is above 10 seconds. For
        // example, a 12 second call is uploaded and a 10 second call is not.
        if (requestCode == 9) {
            mCallLogList = CallLogUtils.getDataList(getActivity());
            // An empty call log skips everything, including the no-record log line.
            if (mCallLogList.size() != 0) {
                // The duration is parsed with Integer.parseInt before the comparison, so a
                // non-numeric duration throws NumberFormatException.
                DebugUtils.printlnLog(mCallLogList.get(0).get("number"));
                //如果 拨打号码跟联系人匹配成功 则上传日志
                if (ShareUtils.getInstance().getCache("workPhone").equals(mCallLogList.get(0).get("number")) && Integer.parseInt(mCallLogList.get(0).get("duration")) > 10) {
                    //保存日志
                    saveLog(ShareUtils.getInstance().getCache("workerNumber"), ShareUtils.getInstance().getCache("workerFixNumber"), ShareUtils.getInstance().getCache("workPhone"), mCallLogList.get(0).get("date"), StringUtil.getDToString(System.currentTimeMillis()));
                } else {
                    DebugUtils.printlnLog("没有记录");
                }
            }
        }
    }

    /**
     * Sends the same call record as saveUserIncomeCall, but with the call's begin time and an end
     * time and an empty duration, to a different endpoint. The order id, number and phone come
     * from values cached in ShareUtils. The reply is only logged.
     */
    private void saveLog(String fixId, String fixNum, String phone, String begintime, String endTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("workernumber", fixId);
            jsonObject.put("technicianname", AppState.getInstance().getLoginInfo().data.userName);
            jsonObject.put("technicianid", AppState.getInstance().getLoginInfo().data.aclId);
            jsonObject.put("companyname", AppState.getInstance().getLoginInfo().data.deptName);
            jsonObject.put("companyid", AppState.getInstance().getLoginInfo().data.deptId);
            jsonObject.put("ismachine", "1");
            jsonObject.put("phone", phone);
            jsonObject.put("isconnect", "0");
            jsonObject.put("begintime", begintime);
            jsonObject.put("endtime", endTime);
            jsonObject.put("duration", "");
            jsonObject.put("address", AppState.getInstance().getLoginInfo().data.paraSeq);
            jsonObject.put("fixNum", fixNum);
            jsonObject.put("minuteCompanyName", AppState.getInstance().getLoginInfo().data.paraName);
            jsonObject.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
            jsonObject.put("source", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        // The post runs asynchronously through OkHttpUtils, and failures are dropped without
        // notice.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/service/insert", jsonObject.toString(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
            }

            @Override
            public void onError(String code) {

            }
        }, getActivity());
    }

    /**
     * Creates both presenters with this fragment as their view and fills the option lists for the
     * logistics dialogs.
     */
    private void initDatas() {
        mWorkOrdersPresenter = new WorkOrdersPresenter(this);
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);
        // onCreateView, and so this method, runs again whenever the view is recreated. Clearing
        // first keeps arrayList at exactly two options, so indexes 0 and 1 still match ZX and SX.
        arrayList.clear();
        arrayList.add("自修");
        arrayList.add("送修");

        arrayListZJResult.add("已修好");
        arrayListZJResult.add("未修好原机寄回");
        arrayListZJResult.add("未修好转送修");

        arrayListResult.add("已修好");
        arrayListResult.add("未修好原机寄回");
        arrayListResult.add("未修好换机寄回");
    }


    /**
     * Undoes the ButterKnife binding and the EventBus registration made in onCreateView, so the
     * next onCreateView starts from a clean registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handler for the bottom bar and the select-all box. For tabs 0 to 2, the right button acts on
     * that tab's selection list. Each of those paths first rejects an empty selection and then a
     * selection that mixes bean kinds. The first element supplies the single-order extras, and the
     * whole list goes along as the batch.
     */
    @OnClick({R.id.tv_right, R.id.cb_all, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (mType == 0) {//待派工
                    //判断是mz单还是送修单或者是维修单
                    //判断是否有13仓 13仓的工单传参有点区别
                    if (mBatchList.size() != 0) {
                        // The kind of element 0 is the reference, and any element of another kind
                        // stops the action with a toast. For example, fix, fix, wl fails at index
                        // 2 and sends nothing.
                        if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            for (int i = 0; i < mBatchList.size(); i++) {
                                if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean ||
                                        mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            for (int i = 0; i < mBatchList.size(); i++) {
                                if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            for (int i = 0; i < mBatchList.size(); i++) {
                                if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        }
                        //选择分配的工程
                        if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                            Intent intent = new Intent();

                            if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                intent.putExtra("customerCode", "");
                                intent.putExtra("customerId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getCustomerId());
                                intent.putExtra("customerName", "");
                                intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getFixId());
                                intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getFixNum());
                                intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getPurchaserTelphone());
                                intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getLastUpdatedDateString());
                                intent.putExtra("workOrderType", 1);
                                intent.putExtra("type", "2");

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                intent.putExtras(bundle);
                                intent.setClass(getActivity(), SelectAssign1Activity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Outside KJ_13, every kind opens SelectAssignActivity with
                            // workOrderType 1, 2 or 3 and element 0's fields.
                            Intent intent = new Intent();
                            if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                intent.putExtra("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getServiceLookupCode());
                                intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getSeriesId());
                                intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getFixId());
                                intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getFixNum());
                                intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getPurchaserTelphone());
                                intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(0)).getLastUpdatedDateString());
                                intent.putExtra("workOrderType", 1);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                intent.putExtras(bundle);
                                intent.setClass(getActivity(), SelectAssignActivity.class);
                                startActivity(intent);

                            } else if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                intent.putExtra("serviceLookupCode", "");
                                intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(0)).getSeriesId());
                                intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(0)).getWlId());
                                intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(0)).getWlNum());
                                intent.putExtra("mobile", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(0)).getPurchaserPhone());
                                intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(0)).getLastUpdatedDateString());
                                intent.putExtra("workOrderType", 2);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                intent.putExtras(bundle);
                                intent.setClass(getActivity(), SelectAssignActivity.class);
                                startActivity(intent);
                            } else if (mBatchList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                intent.putExtra("serviceLookupCode", "");
                                intent.putExtra("seriesId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(0)).getSeriesId());
                                intent.putExtra("fixId", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(0)).getMzId());
                                intent.putExtra("fixNum", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(0)).getMzNum());
                                intent.putExtra("mobile", "");
                                intent.putExtra("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(0)).getLastUpdatedDateString());
                                intent.putExtra("workOrderType", 3);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchList", (Serializable) mBatchList);
                                intent.putExtras(bundle);
                                intent.setClass(getActivity(), SelectAssignActivity.class);
                                startActivity(intent);
                            }
                        }

                    } else {
                        toast("请选择要操作的工单");
                    }
                } else if (mType == 1) {//待接工


                    // Batch take. After the same kind check, fix and wl orders send one request
                    // with element 0's id and date plus the whole list. Mz orders send one
                    // comma-joined id string instead.
                    if (mBatchAccList.size() != 0) {
                        //点完接单之后 需要把选中的数据清空
                        if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        }
                        // Remembered for setRejectTakeOrderSuccess, although the batch flag set
                        // below makes it show the plain tip.
                        mFixDetailbean = mBatchAccList.get(0);
                        if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            mRejectTakeOrderPresenter
                                    .getRejectTakeOrderData(mBatchAccList, "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAccList.get(0)).getFixId()
                                            , "ACCEPED", "", ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAccList.get(0)).getLastUpdatedDateString());
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            mRejectTakeOrderPresenter.getRejectTakeWL(mBatchAccList, "" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchAccList.get(0)).getWlId()
                                    , "ACCEPTED",
                                    ((WorkOrdersBean.DataBean.WlArrayBean) mBatchAccList.get(0)).getLastUpdatedDateString(), "");
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                            // Joins the mz ids. For more than one order, each id gets a leading
                            // comma and the first comma is then removed: ids 5, 8 and 13 become
                            // ",5,8,13" and then "5,8,13". A single order gives just "13".
                            String mzIds = "";

                            if (mBatchAccList.size() > 1) {

                                for (int i = 0; i < mBatchAccList.size(); i++) {
                                    mzIds += ("," + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchAccList.get(i)).getMzId());
                                }
                            } else {
                                mzIds += ((WorkOrdersBean.DataBean.MzArrayBean) mBatchAccList.get(0)).getMzId();
                            }

                            if (mzIds.startsWith(",")) {
                                mzIds = mzIds.substring(1, mzIds.length());
                            }

                            DebugUtils.printlnLog(mzIds + "=====");


                            mRejectTakeOrderPresenter.getRejectTakeMz("" + mzIds);
                        }
                        // Set after the request is issued, so the success callback treats this as
                        // a batch take.
                        isBatchAcc = true;
                        // Unchecks all rows once the request is out.
                        mAdapter.clearAll();
                    } else {
                        toast("请选择要操作的工单");
                    }
                } else if (mType == 2) {

                    // Batch appointment accepts only fix orders whose EngFlag is T. A wl or mz
                    // selection, or a single fix order with another flag, stops the action with a
                    // toast. The picked time is sent with element 0's id and date plus the whole
                    // list.
                    if (mBatchAppList.size() != 0) {
                        if (mBatchAppList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            for (int i = 0; i < mBatchAppList.size(); i++) {
                                if (mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean ||
                                        mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAppList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            for (int i = 0; i < mBatchAppList.size(); i++) {
                                if (mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAppList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            for (int i = 0; i < mBatchAppList.size(); i++) {
                                if (mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAppList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        }

                        //只有工程机才能预约
                        if (mBatchAppList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            // Every fix order is checked, so one order without the flag blocks the
                            // whole batch.
                            for (int i = 0; i < mBatchAppList.size(); i++) {
                                if (!"T".equals(((WorkOrdersBean.DataBean.FixArrayBean) mBatchAppList.get(i)).getEngFlag())) {
                                    toast("只有工程机才能批量预约");
                                    return;
                                }
                            }
                        } else {

                            toast("只有服务工单才能批量预约");
                            return;
                        }

                        // The picker is anchored to the right button, the same anchor the
                        // single-row appointment uses.
                        AppointmentTimePopupWindow appointmentTimePopupWindow = new AppointmentTimePopupWindow(getActivity(), mTvRight);
                        appointmentTimePopupWindow.setOnSelectLiveTIme(new AppointmentTimePopupWindow.onSelectLiveTIme() {
                            @Override
                            public void selectLive(String time) {
                                showDialog(getActivity());
                                mWorkOrdersPresenter
                                        .getDoAppointmentByUserData(mBatchAppList, "" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAppList.get(0)).getFixId()
                                                , StringUtil.getNewTime(time)
                                                , ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAppList.get(0)).getLastUpdatedDateString());
                            }
                        });
                    } else {
                        toast("请选择要操作的工单");
                    }

                }
                break;
            // isChecked already reflects the tap when the click handler runs, so checked means
            // select all and unchecked means clear all.
            case R.id.cb_all://全选
                if (mCbAll.isChecked()) {
                    mAdapter.checkAll();
                } else {
                    mAdapter.clearAll();
                }

                break;
            // The left button does something only in tab 1. After the same kind check, fix and wl
            // selections open the reject screen for the whole batch, with element 0's id, date and
            // stored workOrderType.
            case R.id.tv_left:
                if (mType == 0) {

                } else if (mType == 1) {
                    DebugUtils.printlnLog(mBatchAccList.size() + "=====");
                    if (mBatchAccList.size() != 0) {
                        if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            for (int i = 0; i < mBatchAccList.size(); i++) {
                                if (mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean ||
                                        mBatchAccList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                    toast("请选择相同类型的工单");
                                    return;
                                }
                            }
                        }
                        if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.FixArrayBean) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAccList.get(0)).getFixId());
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAccList.get(0)).getLastUpdatedDateString());
                            bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.FixArrayBean) mBatchAccList.get(0)).getWorkOrderType());
                            bundle.putSerializable("batchList", (Serializable) mBatchAccList);
                            openActivity(RejectReasonActivity.class, bundle);

                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mBatchAccList.get(0)).getWlId());
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.WlArrayBean) mBatchAccList.get(0)).getLastUpdatedDateString());
                            bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.WlArrayBean) mBatchAccList.get(0)).getWorkOrderType());
                            bundle.putSerializable("batchList", (Serializable) mBatchAccList);
                            openActivity(RejectReasonActivity.class, bundle);

                        } else if (mBatchAccList.get(0) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mBatchAccList.get(0)).getMzId());
                            bundle.putInt("workOrderType", ((WorkOrdersBean.DataBean.MzArrayBean) mBatchAccList.get(0)).getWorkOrderType());
                            bundle.putString("lastUpdatedDateString", ((WorkOrdersBean.DataBean.MzArrayBean) mBatchAccList.get(0)).getLastUpdatedDateString());
                            bundle.putSerializable("batchList", (Serializable) mBatchAccList);
                        }
                    } else {
                        toast("请选择要操作的工单");
                    }
                } else if (mType == 2) {
                }
                break;
        }
    }

    //--------------------------------------------权限申请-----------------------------------
    @SuppressLint("CheckResult")
    private void requestRxPermissions(String... permissions) {
        // request emits a single Boolean that is true only when every listed permission is
        // granted. The returned Disposable is not kept, which is what the CheckResult suppression
        // covers.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted)
                            throws Exception {
                        if (granted) {
                            // All requested permissions are granted
                            DebugUtils.printlnLog("已获取权限");

                            // The flag is only written here.
                            isLogPermissions = true;

                        } else {
                            // At least one permission is denied
                            DebugUtils.printlnLog("已拒绝一个或以上权限");

                            isLogPermissions = false;
                        }
                    }
                });
    }


    @Override
    public String getPage() {
        // Supplies the current page as text; for example, after two load-mores it returns "3".
        return "" + mPage;
    }

    //-----------------------------------------视图展示-----------------------------------------------
    @Override
    public void setFixWorkOrdersInfo(List<WorkOrdersBean.DataBean.FixArrayBean> fixArrayBeanList) {
        // Only the fix callback decides between replace and append: on page 1 it clears mList
        // before adding, and on later pages it appends. The wl and mz callbacks never clear, so a
        // mixed page-1 list is rebuilt correctly only when this callback runs before them.
        dismissDialog();
        // The null check guards the case where the view is unbound when a response arrives.
        if (null != mSrWorkOrder) {
            mSrWorkOrder.finishRefresh();
            mSrWorkOrder.finishLoadmore();
        }
        // Tags each bean with workOrderType 1; tab 1's reject actions read this back through
        // getWorkOrderType.
        for (int i = 0; i < fixArrayBeanList.size(); i++) {
            fixArrayBeanList.get(i).setWorkOrderType(1);
        }
        if (mPage == 1) {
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
        // Tags wl orders as type 2 and always appends them after what is already in mList,
        // whatever the page.
        dismissDialog();
        if (null != mSrWorkOrder) {
            mSrWorkOrder.finishRefresh();
            mSrWorkOrder.finishLoadmore();
        }
        for (int i = 0; i < wlArrayBeanList.size(); i++) {
            wlArrayBeanList.get(i).setWorkOrderType(2);
        }
        mList.addAll(wlArrayBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMzWorkOrdersInfo(List<WorkOrdersBean.DataBean.MzArrayBean> mzArrayBeenList) {
        // Tags mz orders as type 3 and always appends them, as the wl callback does.
        dismissDialog();
        if (null != mSrWorkOrder) {
            mSrWorkOrder.finishRefresh();
            mSrWorkOrder.finishLoadmore();
        }
        for (int i = 0; i < mzArrayBeenList.size(); i++) {
            mzArrayBeenList.get(i).setWorkOrderType(3);
        }
        mList.addAll(mzArrayBeenList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNodata() {
        // Only stops the dialog and the refresh and load-more animations; mList keeps what it
        // showed before.
        dismissDialog();
        if (null != mSrWorkOrder) {
            mSrWorkOrder.finishRefresh();
            mSrWorkOrder.finishLoadmore();
        }
    }

    @Override
    public void setOutTimeLogin() {
        // Session-expired handling. It marks the user as logged out, calls AppManager.quitApp,
        // sets the is_login_again preference and opens the login screen with outType 3.
        AppState.getInstance().setLogin(false);
        AppManager.quitApp();
        PrefUtils.setBoolean(getActivity(), "is_login_again", true);
        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("outType", "3"));
    }

    @Override
    public void setDoFixTopSuccess() {
        // Reloads from page 1 so the pinned order appears in its new place.
        mPage = 1;
        mWorkOrdersPresenter.getWorkOrdersData(mType);
    }

    @Override
    public void setDoAppointmentSuccess() {
        // Dismisses the dialog shown when the time was picked, reloads page 1 and clears the
        // selection. It then asks the server to text the number cached under purchaserMobile.
        dismissDialog();
        DialogUtils.showOrderTipDialog(getActivity(), "预约成功", R.mipmap.order_success, handler);
        mPage = 1;
        mWorkOrdersPresenter.getWorkOrdersData(mType);
        mAdapter.clearAll();
        sendSms();
    }
    /**
     * Sends the cached purchaserMobile as the phone parameter of a GET request. The reply is only
     * logged, and an error code is shown as a toast.
     */
    public void sendSms(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone",  ShareUtils.getInstance().getCache("purchaserMobile"));

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/sendSms/goConfirm", hashMap, getActivity(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
            }

            @Override
            public void onError(String code) {
                toast(code);
            }
        });
    }

    /**
     * Follow-up after a take request. Batch and mz check-pass takes show the plain tip and reload.
     * For a single take, a fix order whose number contains T6 does the same. Any other fix order,
     * and any single wl or mz order, gets a dialog whose button opens the detail screen with type
     * 2, while the list reloads behind it.
     */
    @Override
    public void setRejectTakeOrderSuccess() {
        if (isBatchAcc) {
            DialogUtils.showOrderTipDialog(getActivity(), "接单成功", R.mipmap.order_success, handler);
            mPage = 1;
            mWorkOrdersPresenter.getWorkOrdersData(mType);
        } else {
            if (mFixDetailbean instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                // contains matches T6 at any position in the fix number, not only as a prefix.
                if (((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getFixNum().contains("T6")) {
                    DialogUtils.showOrderTipDialog(getActivity(), "接单成功", R.mipmap.order_success, handler);
                    mPage = 1;
                    mWorkOrdersPresenter.getWorkOrdersData(mType);
                } else {
                    DialogUtils.showSettingTipDialog(getActivity(), "接单成功", "去预约", new DialogUtils.onCommitListener() {
                        @Override
                        public void onCommit() {
                            // The dialog reads mFixDetailbean when the button is pressed, not when
                            // it was shown, so a take started in between changes which order
                            // opens. Only the fix case can be reached here, because this dialog is
                            // built only for fix orders.
                            if (mFixDetailbean instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("workOrderType", 1);
                                bundle.putInt("type", 2);
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getFixId());
                                bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getServiceLookupCode());
                                bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getSeriesId());
                                bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getPurchaserTelphone());
                                bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getLastUpdatedDateString());
                                openActivity(WorkOrderDetailActivity.class, bundle);
                            } else if (mFixDetailbean instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("workOrderType", 2);
                                bundle.putInt("type", 2);
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getWlId());
                                bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getWlStatusLookupCode());
                                bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getSeriesId());
                                bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getPurchaserPhone());
                                bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getLastUpdatedDateString());
                                openActivity(WorkOrderDetailActivity.class, bundle);
                            } else if (mFixDetailbean instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("workOrderType", 3);
                                bundle.putInt("type", 2);
                                bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getMzId());
                                bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getStatusLookupCode());
                                bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getSeriesId());
                                bundle.putString("mobile", "");
                                bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getLastUpdatedDateString());
                                openActivity(WorkOrderDetailActivity.class, bundle);
                            }
                        }
                    });
                    // The reload starts while the dialog is still open, so the taken order may
                    // disappear from the list before the button is pressed.
                    mPage = 1;
                    mWorkOrdersPresenter.getWorkOrdersData(mType);
                }
            } else {
                // Wl and mz orders always get the appointment prompt; the detail bundle uses the
                // same keys as the row detail action, with type 2.
                DialogUtils.showSettingTipDialog(getActivity(), "接单成功", "去预约", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        if (mFixDetailbean instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 1);
                            bundle.putInt("type", 2);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getFixId());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getServiceLookupCode());
                            bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getSeriesId());
                            bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getPurchaserTelphone());
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.FixArrayBean) mFixDetailbean).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mFixDetailbean instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 2);
                            bundle.putInt("type", 2);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getWlId());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getWlStatusLookupCode());
                            bundle.putString("seriesId", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getSeriesId());
                            bundle.putString("mobile", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getPurchaserPhone());
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.WlArrayBean) mFixDetailbean).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        } else if (mFixDetailbean instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("workOrderType", 3);
                            bundle.putInt("type", 2);
                            bundle.putInt("fixId", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getMzId());
                            bundle.putString("serviceLookupCode", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getStatusLookupCode());
                            bundle.putInt("seriesId", ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getSeriesId());
                            bundle.putString("mobile", "");
                            bundle.putString("lastUpdatedDateString", "" + ((WorkOrdersBean.DataBean.MzArrayBean) mFixDetailbean).getLastUpdatedDateString());
                            openActivity(WorkOrderDetailActivity.class, bundle);
                        }
                    }
                });
                mPage = 1;
                mWorkOrdersPresenter.getWorkOrdersData(mType);
            }

        }
    }

    @Override
    public String getwlId() {
        // Returns the int as text, which is "0" until a tab 3 logistics row has been confirmed.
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
        // Shows the same toast and reloads page 1 whatever value isSuccess has.
        showToask("确认成功！");
        mPage = 1;
        mWorkOrdersPresenter.getWorkOrdersData(mType);
    }

    /**
     * Posts an acceptance record for one mz order. It holds two check entries, for projects A and
     * B, both carrying the id, plus checkStep B and the user JSON from AppConstants. The reply is
     * parsed into CheckMzBean, and only a 200 code with data counts as a reply worth acting on.
     */
    private void createMzCheck(int mzId) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject CheckRecordApp1 = new JSONObject();
            // The id is sent as text in both entries, for example "42".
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
        // The activity comes before the listener here, the reverse of the saveLog call.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/task/createMzCheck", jsonObject.toString(), getActivity(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                CheckMzBean checkMzBean = new Gson().fromJson(data, CheckMzBean.class);
                // A non-200 code shows the server's msg. A 200 code with null data does nothing.
                if (checkMzBean.getCode() == 200) {
                    if (checkMzBean.getData() != null) {
                        // get(0) requires at least one entry whenever data is not null. Only the
                        // acceptance-finished text counts as success; any other text from the
                        // server is shown as a toast.
                        if ("验收结束".equals(checkMzBean.getData().get(0).getReturnString())) {
                            DialogUtils.showOrderTipDialog(getActivity(), "验收成功", R.mipmap.order_success, handler);
                            // autoRefresh runs the refresh listener, which resets to page 1 and
                            // reloads.
                            mSrWorkOrder.autoRefresh();
                        }else {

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
    //更新时间
    private void pushTimeInfo(int status) {
        // Fetches the reminder times for the given status. On a 200 reply with data, it stores the
        // three begin values in static AppConstants fields shared by the whole app. The code is
        // checked twice, first on the raw JSON and again on the parsed bean. A missing code or msg
        // key throws JSONException, which is caught and printed.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status",""+status);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/push/pushTimeInfo", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data+"=====");
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only a 200 reply is parsed into PushTimeInfoBean. Other codes, and an
                        // empty body, leave the stored reminder times unchanged.
                        if (code == 200) {
                            PushTimeInfoBean pushTimeInfoBean = new Gson().fromJson(data, PushTimeInfoBean.class);
                            if (pushTimeInfoBean.getCode() == 200) {
                                // Data may be null even on a 200 reply, and in that case the
                                // earlier values stay.
                                if (pushTimeInfoBean.getData() != null) {
                                    AppConstants.REMINDEDBEGIN1 = pushTimeInfoBean.getData().getRemindedBegin1();
                                    AppConstants.REMINDEDBEGIN2 = pushTimeInfoBean.getData().getRemindedBegin2();
                                    AppConstants.REMINDEDBEGIN3 = pushTimeInfoBean.getData().getRemindedBegin3();
                                }
                            } else {
                                DebugUtils.printlnLog(pushTimeInfoBean.getMsg());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, this);
    }

}
