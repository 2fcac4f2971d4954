/*
 * Shows a list of spare-part work orders with two drop-down filters above it, one for time and one
 * for status. onCreate binds the views and then runs initViews, initEvents and initDatas in that
 * order. initDatas builds the list adapter and the two DialogAdapters; tapping an option copies
 * its label into the matching header and closes that popup. Each PopupWindow is built on the first
 * tap of its header and reused after that. onViewClicked toggles one popup and closes the other,
 * and dispatchTouchEvent closes any open popup on the next touch that reaches this activity.
 */
package com.bradarel.konka.sparepart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.sparepart.adapter.DialogAdapter;
import com.bradarel.konka.sparepart.adapter.SPMWorkOrderAdapter;

import java.util.ArrayList;

public class SPMWorkOrderActivity extends CpBaseActivty {

    @BindView(R.id.xry_order)
    XRecyclerView xryOrder;
    @BindView(R.id.ll_orderTime)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_orderStatus)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.img_window)
    ImageView imgWindow;

    /**
     * Time filter labels; an option's index in this list is the `group` value the time
     * DialogAdapter reports when it is tapped.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Status filter labels, indexed the same way as `list`.
     */
    private ArrayList<String> listStatus = new ArrayList<>();
    /**
     * Stays null until the time header is tapped for the first time, so every use must check for
     * null.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    /**
     * Set to true by the popup's touch interceptor and reset to false by its dismiss listener;
     * isPopup2 follows the same rule for popupWindow2.
     */
    private boolean isPopup;
    private boolean isPopup2;
    private SPMWorkOrderAdapter spmWorkOrderAdapter;
    private DialogAdapter dialogAdapterTime;
    private DialogAdapter dialogAdapterStatus;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, which is
     * the main thread; it is passed on to the sign-off tip dialog.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spmwork_order);
        // Must run after setContentView so the @BindView fields can be found; the init methods
        // below depend on them.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("SPM工单");
        // The left title image opens the search screen through onLeftClick.
        title.setLeftImage(R.mipmap.app_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xryOrder.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so onRefresh is never triggered.
        xryOrder.setPullRefreshEnabled(false);
        xryOrder.setLoadingMoreEnabled(true);
        xryOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Ends the load-more state at once so the footer does not stay in its loading
                // state.
                xryOrder.loadMoreComplete();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        spmWorkOrderAdapter = new SPMWorkOrderAdapter();
        spmWorkOrderAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int group, int child) {
                // `type` identifies which control in a row was tapped: 0 opens details, 1 opens
                // logistics, 2 opens the memo, and 3 shows the sign-off tip. group and child are
                // not used here.
                switch (type) {
                    case 0:
                        openActivity(DetailsInfoActivity.class);
                        break;
                    case 1:
                        openActivity(LogisticsActivity.class);
                        break;
                    case 2:
                        openActivity(MemoActivity.class);
                        break;
                    case 3:
                        DialogUtils.showOrderTipDialog(SPMWorkOrderActivity.this, "签收成功", R.mipmap.sing_icon, handler);
                        break;
                    default:
                        break;
                }
            }
        });
        xryOrder.setAdapter(spmWorkOrderAdapter);

        list.add("全部");
        list.add("一月");
        list.add("二月");
        list.add("三月");
        list.add("四月");
        list.add("五月");

        listStatus.add("全部");
        listStatus.add("已申请");
        listStatus.add("已出库");
        listStatus.add("待签收");
        listStatus.add("已完成");

        dialogAdapterTime = new DialogAdapter(this);
        dialogAdapterTime.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int group, int child) {
                // Only type 1, a tapped option, is handled. For example, group 2 writes
                // list.get(2) into the time header and marks position 2 as selected before closing
                // the popup.
                switch (type) {
                    case 1:
                        // `group` must be a valid index into `list`, because get throws on an
                        // out-of-range value.
                        tvTime.setText(list.get(group));
                        dialogAdapterTime.setSelectPosition(group);
                        // popupWindow cannot be null here, because options can only be tapped
                        // inside a popup that exists.
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_202532));
                        break;
                    default:
                        break;
                }
            }
        });
        // `list` is filled before it is handed to the adapter, so the adapter sees all six labels.
        dialogAdapterTime.setArrayList(list);

        dialogAdapterStatus = new DialogAdapter(this);
        dialogAdapterStatus.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int group, int child) {
                switch (type) {
                    case 1:
                        // This mirrors the time handler, but uses listStatus and popupWindow2.
                        tvStatus.setText(listStatus.get(group));
                        dialogAdapterStatus.setSelectPosition(group);
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_202532));
                        break;
                    default:
                        break;
                }
            }
        });
        dialogAdapterStatus.setArrayList(listStatus);

    }

    @OnClick({R.id.ll_orderTime, R.id.ll_orderStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_orderTime:
                // The first tap builds the popup through DialogUtils.showTopDialog, anchored at
                // view_line, and attaches its listeners once. Later taps take the else branch and
                // only show or hide the same popup.
                if (popupWindow == null) {
                    popupWindow = DialogUtils.showTopDialog(this, dialogAdapterTime, view_line);
                    if (popupWindow != null) {
                        // Every way the popup can close (option tap, header toggle, outside touch)
                        // passes through here, so the arrow, the imgWindow visibility, the text
                        // colour and isPopup are reset in one place.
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
                    // Returning false only records the touch; the event still reaches the popup's
                    // content, so option taps keep working.
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            isPopup = true;
                            return false;
                        }
                    });
                    // Closes the status popup so that only the time drop-down stays open.
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                    // imgWindow is shown while a popup is open and hidden again by the dismiss
                    // listener.
                    imgWindow.setVisibility(View.VISIBLE);
                    imgTime.setImageResource(R.mipmap.up);
                    tvTime.setTextColor(getResources().getColor(R.color.color_339eff));
                } else {
                    // Toggle: a second tap on an open header closes it, and a tap on a closed
                    // header reopens it under view_line.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                    } else {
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
                }
                break;
            case R.id.ll_orderStatus:
                // Same flow as the time header, but for the status popup; in turn it closes the
                // time popup.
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
                    // Records the touch without consuming it, the same as the time popup's
                    // interceptor.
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
                } else {
                    if (popupWindow2.isShowing()) {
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
                }
                break;
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Reached through the search icon set as the title's left image in initViews.
        openActivity(SpareSearchActivity.class);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either popup is showing, a touch that reaches this activity closes the open popups
        // and returns true, so the touch goes no further. For example, a tap on a list row while
        // the status popup is open only closes the popup.
        if ((popupWindow != null && popupWindow.isShowing()) || (popupWindow2 != null && popupWindow2.isShowing())) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (popupWindow2 != null && popupWindow2.isShowing()) {
                popupWindow2.dismiss();
            }
            return true;
        }
        // With no popup open, touches are dispatched as usual.
        return super.dispatchTouchEvent(ev);
    }
}
