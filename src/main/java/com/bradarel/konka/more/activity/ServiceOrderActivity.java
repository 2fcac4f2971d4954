/*
 * Shows the user's service work orders in a paged list that mixes three order kinds, with one
 * drop-down filter for month and one for order kind. ServiceOrderPresenter fetches a page on
 * start, on pull-to-refresh, on load-more and whenever a filter changes. It reads page, page size,
 * kind, year and month back through the IServiceOrderView getters. Each response lands in
 * setServiceOrderBean, which clears or extends listObject, the list handed to the adapter and read
 * by the row click handler. The two filter popups are built on first use, exclude each other, and
 * close on a touch while showing.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.ServiceOrderAdapter;
import com.bradarel.konka.more.presenter.ServiceOrderPresenter;
import com.bradarel.konka.more.view.IServiceOrderView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.query.activity.ServiceRecordActivity;
import com.bradarel.konka.sparepart.adapter.DialogAdapter;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class ServiceOrderActivity extends CpBaseActivty implements IServiceOrderView {

    @BindView(R.id.ll_orderTime)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_orderStatus)
    LinearLayout llOrderStatus;
    @BindView(R.id.xry_order)
    RecyclerView xryOrder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private ServiceOrderAdapter spmWorkOrderAdapter;
    private ServiceOrderPresenter serviceOrderPresenter;
    private WorkOrdersBean workOrdersBean;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.img_window)
    ImageView imgWindow;

    private DialogAdapter dialogAdapterTime;
    private DialogAdapter dialogAdapterStatus;

    /**
     * popupWindow holds the month filter and popupWindow2 the order-kind filter; both stay null
     * until their header is first tapped and are then reused.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;

    /**
     * Set true by each popup's touch interceptor and false by its dismiss listener.
     */
    private boolean isPopup,isPopup2;

    /**
     * Backing label lists for the two filter adapters, filled once in initDatas.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listStatus = new ArrayList<>();

    /**
     * Month and year sent to the presenter. Both are null until a month entry is picked, and "0"
     * once the first entry is picked.
     */
    public String month;
    private String year;


    private Handler handler = new Handler();
    /**
     * 1-based page number. Refresh and filter changes reset it to 1, so the next response replaces
     * the list instead of extending it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("服务工单");
        // Back icon on the left and search icon on the right of the title bar.
        title.setLeftImage(R.mipmap.app_back);
        title.setRightImage(R.mipmap.app_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xryOrder.setLayoutManager(linearLayoutManager);


        serviceOrderPresenter = new ServiceOrderPresenter(this);
        // The first page is requested at once, while fixType, year and month are still null.
        serviceOrderPresenter.getServiceOrder();
    }

    @Override
    protected void initEvents() {

        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so getCurrentPage reports the next page; isSuccess
                // steps it back on failure.
                page++;
                serviceOrderPresenter.getServiceOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes setServiceOrderBean clear the list
                // before adding the new rows.
                page = 1;
                serviceOrderPresenter.getServiceOrder();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // While either popup is showing, a touch on this screen only closes the open popups and is
        // consumed, so it never reaches the list or the headers underneath.
        if ((popupWindow != null && popupWindow.isShowing()) || (popupWindow2 != null && popupWindow2.isShowing())) {
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
            if (popupWindow2 != null && popupWindow2.isShowing())
                popupWindow2.dismiss();
            result = true;
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    @Override
    protected void initDatas() {
        spmWorkOrderAdapter = new ServiceOrderAdapter();
        spmWorkOrderAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // listObject holds the three bean kinds side by side, so the row's class
                        // decides both the id getter and the workOrderType. FixArrayBean gives
                        // type 1, WlArrayBean type 2 and MzArrayBean type 3, and each id is sent
                        // under the same key fixId.
                        if (listObject.get(pos) instanceof WorkOrdersBean.DataBean.FixArrayBean){
                            bundle.putInt("fixId",((WorkOrdersBean.DataBean.FixArrayBean)listObject.get(pos)).getFixId());
                            bundle.putInt("workOrderType",1);
                        }else if (listObject.get(pos) instanceof WorkOrdersBean.DataBean.WlArrayBean){
                            bundle.putInt("fixId",((WorkOrdersBean.DataBean.WlArrayBean)listObject.get(pos)).getWlId());
                            bundle.putInt("workOrderType",2);
                        }else if (listObject.get(pos) instanceof WorkOrdersBean.DataBean.MzArrayBean){
                            bundle.putInt("fixId",((WorkOrdersBean.DataBean.MzArrayBean)listObject.get(pos)).getMzId());
                            bundle.putInt("workOrderType",3);
                        }
                        // isOver is set for every row opened from this screen.
                        bundle.putBoolean("isOver",true);
                        openActivity(WorkOrderDetailActivity.class, bundle);
                        break;
                }
            }
        });
        xryOrder.setAdapter(spmWorkOrderAdapter);



        // Position 0 of each list is the no-filter entry. The month labels come from
        // TimeUtils.get12monthData, and the kind labels stay in the order the status handler maps
        // to request values.
        list.add("全部");
        list.addAll(TimeUtils.get12monthData());
        listStatus.add("全部");
        listStatus.add("服务工单");
        listStatus.add("物流工单");
        listStatus.add("模组工单");

        //设置pop的adapter
        dialogAdapterTime = new DialogAdapter(this);
        dialogAdapterTime.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 1:

                        // Every label after position 0 must contain 年 followed later by 月. year is
                        // the text before 年, and month is the text between 年 and 月.
                        String timeString = list.get(pos);
                        tvTime.setText(list.get(pos));
                        dialogAdapterTime.setSelectPosition(pos);
                        // dismiss runs the dismiss listener, which greys the label; the selection
                        // colour is set afterwards so it is the one that stays.
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_202532));
                        if (pos != 0) {
                            year = timeString.substring(0, timeString.indexOf("年"));
                            month = timeString.substring(timeString.indexOf("年") + 1, timeString.indexOf("月"));
                        }else {
                            // The all-months entry sends "0" for both fields instead of leaving
                            // them null.
                            year = "0";
                            month = "0";
                        }
                        gotoRefresh();
                        break;
                }
            }
        });
        dialogAdapterTime.setArrayList(list);

        //设置pop的adapter
        dialogAdapterStatus = new DialogAdapter(this);
        dialogAdapterStatus.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 1:

                        tvStatus.setText(listStatus.get(pos));
                        dialogAdapterStatus.setSelectPosition(pos);
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_202532));
                        // Positions follow listStatus: 0 clears the kind filter, and 1 to 3 send
                        // MAINTAIN, WL and MZ.
                        switch (pos){
                            case 0:
                                fixType = null;
                                break;
                            case 1:
                                fixType = "MAINTAIN";
                                break;
                            case 2:
                                fixType = "WL";
                                break;
                            case 3:
                                fixType = "MZ";
                                break;
                        }
                        gotoRefresh();
                        break;
                }
            }
        });
        dialogAdapterStatus.setArrayList(listStatus);
    }

    /**
     * Any filter change restarts paging, so the new result set replaces the old rows instead of
     * being appended.
     */
    public void gotoRefresh(){
        page = 1;
        serviceOrderPresenter.getServiceOrder();
    }


    @OnClick({R.id.ll_orderTime, R.id.ll_orderStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_orderTime:
                // The first tap builds the month popup through DialogUtils.showTopDialog anchored
                // at view_line and attaches its listeners; later taps toggle the same instance.
                if (popupWindow == null) {
                    popupWindow = DialogUtils.showTopDialog(this, dialogAdapterTime, view_line);

                    if (popupWindow != null) {
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                imgTime.setImageResource(R.mipmap.down);
                                imgWindow.setVisibility(View.GONE);
                                tvTime.setTextColor(getResources().getColor(R.color.color_444444));

                                isPopup = false;
                            }
                        });
                    }
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returns false so touches inside the popup still reach its list.
                            isPopup = true;
                            return false;
                        }
                    });

                    // Only one popup is open at a time: opening this one closes the order-kind
                    // popup and resets its arrow and label colour.
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                    // imgWindow is visible only while a popup is open; both dismiss listeners hide
                    // it again.
                    imgWindow.setVisibility(View.VISIBLE);
                    imgTime.setImageResource(R.mipmap.up);
                    tvTime.setTextColor(getResources().getColor(R.color.color_339eff));

                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    imgTime.setImageResource(R.mipmap.down);
                    tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                } else {
                    // Reopened below view_line, the same view it was first anchored to.
                    popupWindow.showAsDropDown(view_line);
                    imgWindow.setVisibility(View.VISIBLE);
                    imgTime.setImageResource(R.mipmap.up);
                    tvTime.setTextColor(getResources().getColor(R.color.color_339eff));
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                }

                break;
            case R.id.ll_orderStatus:
                // Mirrors the month branch for the order-kind popup: it is built once and then
                // toggled, and the month popup is closed whenever this one opens.
                if (popupWindow2 == null) {
                    popupWindow2 = DialogUtils.showTopDialog(this, dialogAdapterStatus, view_line);

                    if (popupWindow2 != null) {
                        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                imgWindow.setVisibility(View.GONE);
                                imgStatus.setImageResource(R.mipmap.down);
                                tvStatus.setTextColor(getResources().getColor(R.color.color_444444));

                                isPopup2 = false;
                            }
                        });
                    }
                    popupWindow2.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            isPopup2 = true;
                            return false;
                        }
                    });
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                    imgWindow.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.up);
                    tvStatus.setTextColor(getResources().getColor(R.color.color_339eff));
                } else if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                    imgStatus.setImageResource(R.mipmap.down);
                    tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                } else {
                    popupWindow2.showAsDropDown(view_line);
                    imgWindow.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.up);
                    tvStatus.setTextColor(getResources().getColor(R.color.color_339eff));
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                }

                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        openActivity(ServiceRecordActivity.class);
    }

    @Override
    public String getCurrentPage() {
        return "" + page;
    }

    @Override
    public String getPageSize() {
        // Each request asks for 10 orders per page.
        return "10";
    }

    @Override
    public String getFixType() {
        // null while the first kind entry is selected, and before any selection.
        return fixType;
    }

    public String fixType = null;

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
        // A failed load-more undoes its page++, so a failed page 4 returns to 3 and the next
        // load-more asks for 4 again; page 1 is never lowered.
        if (!isSuccess && page > 1) {
            page--;
        }
    }

    /**
     * Rows in display order. The click handler resolves adapter positions against this list, and
     * each response hands it to the adapter again.
     */
    private ArrayList<Object> listObject = new ArrayList<>();

    @Override
    public void setServiceOrderBean(WorkOrdersBean serviceOrderBean) {
        workOrdersBean = serviceOrderBean;
        // A response with no data leaves the current rows as they are, even when page is 1.
        if (workOrdersBean.getData() != null && workOrdersBean.getData().size() > 0) {
            if (page == 1) {
                listObject.clear();
            }


            // Only the first DataBean is read. Its FixArray, WlArray and MzArray rows are appended
            // in that order, so arrays of 2, 1 and 3 rows add 6 entries, fix rows first.
            if (workOrdersBean.getData().get(0).getFixArray() != null){
                listObject.addAll(workOrdersBean.getData().get(0).getFixArray());
            }
            if (workOrdersBean.getData().get(0).getWlArray() != null){
                listObject.addAll(workOrdersBean.getData().get(0).getWlArray());
            }
            if (workOrdersBean.getData().get(0).getMzArray() != null){
            listObject.addAll(workOrdersBean.getData().get(0).getMzArray());}
            // The whole accumulated list is passed on each time, not only the new page.
            spmWorkOrderAdapter.setArrayList(listObject);
        }

    }
}
