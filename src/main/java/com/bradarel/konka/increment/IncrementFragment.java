/*
 * Shows a paged list of the user's orders under a banner header, filters it by month and by status
 * through two drop-down popups, and sends row taps to the detail, payment, verification, cancel
 * and dial flows. The fragment is the view for IncrementPresenter. The presenter reads its query
 * values (page, year, month, status, phone, code, order id) through the getter methods and hands
 * results back through setIncrementData and the is*Success callbacks. A filter popup opens only
 * after the app bar has collapsed: a header tap sets a pending flag and collapses the bar, and the
 * offset listener then shows the popup. Filter changes, event-bus refreshes, a passed check and a
 * confirmed cancel all go through goRequest, which empties the list and reloads page one, while
 * load-more appends the next page.
 */
package com.bradarel.konka.increment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.CommitBuyInfo2Activity;
import com.bradarel.konka.increment.activity.FiltrateProductActivity;
import com.bradarel.konka.increment.activity.ProductDitaisActivity;
import com.bradarel.konka.increment.activity.SelectWorkOrderActivity;
import com.bradarel.konka.increment.activity.WebActivity;
import com.bradarel.konka.increment.adapter.IncrementAdapter;
import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.increment.bean.WarrantyInfoBean;
import com.bradarel.konka.increment.presenter.IncrementPresenter;
import com.bradarel.konka.increment.view.IIncrementView;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.bean.SplashBean;
import com.bradarel.konka.other.event.MyAddYBEvent;
import com.bradarel.konka.other.event.MyWindowEvent;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.PrefUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.widget.FlyBanner;
import com.bradarel.konka.sparepart.adapter.DialogAdapter;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the order-list view and the lookup-data view, so it receives presenter results and
 * lookup results through the same instance.
 */
public class IncrementFragment extends CpBaseFragment implements IIncrementView, IBaseDataView {
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_window)
    ImageView imgWindow;

    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;

    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_title_name)
    LinearLayout llTitleName;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_orderTime)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.ll_orderStatus)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_status)
    ImageView imgStatus;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * Pending request to open the time popup; it is set by a header tap and used by the app bar
     * offset listener once the bar is fully collapsed.
     */
    private boolean isOrderTime;
    private boolean isOrderStatus;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.flybanner)
    FlyBanner flyBanner;
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Accumulates every loaded page: the first non-empty result becomes this object, and later
     * pages are appended to its data list; goRequest empties that list but keeps the object.
     */
    private IncrementBean incrementBean;
    private IncrementAdapter incrementAdapter;
    private IncrementPresenter incrementPresenter;
    /**
     * Time filter popup, created on first use and then reused by toggling show and dismiss.
     */
    private PopupWindow popupWindow;
    /**
     * Status filter popup, managed the same way as popupWindow.
     */
    private PopupWindow popupWindow2;
    private DialogAdapter dialogAdapterTime;
    private DialogAdapter dialogAdapterStatus;
    @BindView(R.id.textView2)
    TextView textView2;
    /**
     * Status labels; this list and listStatusCode are parallel by index, so a selected position
     * reads its code at the same index.
     */
    private ArrayList<String> listStatus = new ArrayList<>();
    /**
     * Time filter labels, with the all option at index 0 followed by month labels.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listStatusCode = new ArrayList<>();

    /**
     * One-based page number sent to the presenter as a string; load-more raises it before the
     * request, and isSuccessData lowers it again on failure.
     */
    private int changePageNumber = 1;
    /**
     * Filter values read by the presenter; they are null until the user picks an option, and an
     * empty string means no filter after picking the all entry.
     */
    private String year, month, orderStatus;
    /**
     * Phone and code typed into the verification dialog and the id of the order being acted on,
     * kept here so the presenter can read them through the getters.
     */
    private String buyphone, buyCode, wid;
    /**
     * Held so isCheckSuccess can close the verification dialog after the server accepts the code.
     */
    private Dialog checkDialog;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_increment, container, false);
        // Registering here and unregistering in onDestroy ties the event subscription to the
        // fragment's lifetime rather than to its view.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before the init calls below, because they use bound fields such as
        // recyContent, smartRefresh and appBar.
        unbinder = ButterKnife.bind(this, rootView);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false does not consume the touch, so events still reach the child
                // views.
                return false;
            }
        });
        // initDatas runs last, so the presenter and adapter exist before any load-more or row
        // click can reach them.
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    /**
     * Sets up a vertical list and starts the banner image request.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        getImage();
    }

    private void getBaseData() {
        RequestBaseDataUtils baseDataUtils = new RequestBaseDataUtils();
        // The lookup result comes back through setBaseData, which appends the entries to the
        // status options.
        baseDataUtils.gotoRequest(getActivity(), "YBXSHTZT", this);
    }


    private void initEvents() {
        // Only load-more is active, so page one is reloaded only through goRequest.
        smartRefresh.setEnableRefresh(false);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Open the requested popup once the header is fully collapsed
                if (verticalOffset == -collapsing.getHeight()) {
                    // Each flag is cleared before its popup is shown, so later offset callbacks at
                    // the same collapsed position do not open it again.
                    if (isOrderTime) {
                        isOrderTime = false;
                        getTimePopupWindow();
                    }
                    if (isOrderStatus) {
                        isOrderStatus = false;
                        getStatusPopupWindow();
                    }

                }
            }
        });

        // A touch on the root or the list first closes any open popup; returning true then
        // consumes that touch so it does not also scroll or act.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return setdismissWindow();
            }
        });
        recyContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return setdismissWindow();
            }
        });


        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, isSuccessData lowers it so
                // the next load-more asks for the same page again.
                changePageNumber++;
                incrementPresenter.getIncrementData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
    }

    private void initDatas() {
        // The first request goes out here, before any filter is chosen, so year, month and status
        // are still null when the presenter reads them.
        incrementPresenter = new IncrementPresenter(IncrementFragment.this);
        incrementPresenter.getIncrementData();
        incrementAdapter = new IncrementAdapter(getContext(), arrayList);
        recyContent.setAdapter(incrementAdapter);
        incrementAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // When a popup is open, a row tap only closes it and starts no action.
                if (!setdismissWindow()) {
                    // Type codes from the adapter: 0 opens read-only details, 2 opens payment, 3
                    // opens the verification dialog, 4 asks to confirm a cancel, 5 offers to dial
                    // the row's phone.
                    switch (type) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", incrementBean.data.get(pos));
                            bundle.putBoolean("isEdit", false);
                            bundle.putBoolean("isDetails", true);
                            openActivity(CommitBuyInfo2Activity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putString("fixId", incrementBean.data.get(pos).wId);
                            bundle.putInt("type", 1);
                            try {
                                // warrantyinfo holds a JSON string whose price field becomes the
                                // fee; if parsing fails, the exception is printed and the payment
                                // screen does not open.
                                JSONObject jsonObject = new JSONObject(incrementBean.data.get(pos).warrantyinfo);
                                bundle.putDouble("free", jsonObject.getDouble("price"));
                                openActivity(PaymentActivity.class, bundle);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            // The order id is stored before the dialog opens, because checkCode
                            // later reads it through getWid along with the phone and code set in
                            // setCommit.
                            wid = incrementBean.data.get(pos).wId;
                            checkDialog = DialogUtils.showCheckOrder(getContext(), incrementBean.data.get(pos).phone
                                    , new DialogUtils.onCheckOrder() {
                                        @Override
                                        public void setCommit(String phone, String code) {
                                            buyphone = phone;
                                            buyCode = code;
                                            incrementPresenter.checkCode();
                                        }

                                        @Override
                                        public void getCode(String phone) {
                                            buyphone = phone;
                                            Gson gson = new Gson();


                                            // The row's warranty JSON is parsed into
                                            // WarrantyInfoBean and its name is passed with the
                                            // code request; isCodeSuccess then starts the dialog
                                            // timer.
                                            WarrantyInfoBean warrantyInfoBean = gson.fromJson(incrementBean.data.get(pos).warrantyinfo, WarrantyInfoBean.class);

                                            incrementPresenter.getCode(warrantyInfoBean.getName());
                                        }
                                    });
                            break;
                        case 4:
                            DialogUtils.showSettingTipDialog(getActivity(), "确认取消？", "确认", new DialogUtils.onCommitListener() {
                                @Override
                                public void onCommit() {
                                    // The id is taken only after the user confirms, so cancelOrder
                                    // acts on the row that was confirmed.
                                    wid = incrementBean.data.get(pos).wId;
                                    incrementPresenter.cancelOrder();

                                }
                            });
                            break;
                        case 5:
                            // With no phone on the row, a toast is shown instead of the dial
                            // dialog.
                            if (!TextUtils.isEmpty(incrementBean.data.get(pos).phone)) {
                                DialogUtils.showSettingTipDialog(getActivity(),
                                        incrementBean.data.get(pos).phone, "拨打", new DialogUtils.onCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:" + incrementBean.data.get(pos).phone));
                                                // Starting the intent only when an app can handle it
                                                // avoids an ActivityNotFoundException on devices
                                                // without a dialer.
                                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                            } else {
                                showToask("未找到电话");
                            }

                            break;
                    }
                }
            }
        });

        // Clearing first keeps the options from doubling if the view is built again while the
        // fragment lives on.
        list.clear();
        list.add("全部");
        list.addAll(TimeUtils.get12monthData());

        listStatus.clear();
        listStatusCode.clear();
        listStatus.add("全部");
        listStatus.add("待验证");
        listStatus.add("待缴费");
        listStatus.add("已完成");

        // Codes parallel to the labels above; the empty code at index 0 stands for no status
        // filter.
        listStatusCode.add("");
        listStatusCode.add("1");
        listStatusCode.add("2");
        listStatusCode.add("3");

        dialogAdapterTime = new DialogAdapter(getContext());
        dialogAdapterTime.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 1:
                        tvTime.setText(list.get(pos));
                        dialogAdapterTime.setSelectPosition(pos);
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_202532));
                        // A month label is split at the year and month marker characters: the text
                        // before the year marker becomes year, and the text between the two
                        // markers becomes month, so a label built as digits, the year marker, 7
                        // and the month marker gives month "7".
                        if (pos != 0) {
                            String timeString = list.get(pos);
                            if (!TextUtils.isEmpty(timeString)) {
                                year = (timeString.substring(0, timeString.indexOf("年")));
                                month = (timeString.substring((timeString.indexOf("年") + 1), timeString.indexOf("月")));
                            }
                        } else {
                            // Picking the all entry clears both values, so the request carries no
                            // date filter.
                            year = "";
                            month = "";
                        }
                        // Any new selection drops the loaded pages and starts again from page one.
                        goRequest();
                        break;
                }
            }
        });
        dialogAdapterTime.setArrayList(list);

        dialogAdapterStatus = new DialogAdapter(getContext());
        dialogAdapterStatus.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 1:
                        tvStatus.setText(listStatus.get(pos));
                        // Position 0 is the all entry; any other position takes the code at the
                        // same index in listStatusCode.
                        if (pos != 0) {
                            orderStatus = listStatusCode.get(pos);
                        } else {
                            orderStatus = "";
                        }

                        dialogAdapterStatus.setSelectPosition(pos);
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_202532));
                        goRequest();
                        break;
                }
            }
        });
        dialogAdapterStatus.setArrayList(listStatus);
    }

    /**
     * The loaded list is emptied in place and pushed to the adapter so the screen clears at once,
     * then page one is requested; the next setIncrementData appends into the emptied list.
     */
    public void goRequest() {
        if (incrementBean != null && incrementBean.data != null) {
            incrementBean.data.clear();
            incrementAdapter.setIncrementBean(incrementBean);
        }
        changePageNumber = 1;
        incrementPresenter.getIncrementData();
    }


    @Subscribe
    public void onEventMainThread(MyWindowEvent currentPosition) {
        // When the event reports visible, any open filter popup is closed.
        if (currentPosition.isVisible()) {
            setdismissWindow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings tied to this view.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_orderTime, R.id.ll_orderStatus, R.id.ll_market, R.id.ll_record, R.id.ll_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_orderTime:
                // If the popup is showing, the tap closes it; otherwise the tap only sets the flag
                // and collapses the bar, and the offset listener opens the popup once collapse
                // finishes.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        isOrderTime = false;
                        popupWindow.dismiss();
                    } else {
                        isOrderTime = true;
                        appBar.setExpanded(false);
                    }
                } else {
                    isOrderTime = true;
                    appBar.setExpanded(false);
                }
                break;
            case R.id.ll_orderStatus:
                if (popupWindow2 != null) {
                    if (popupWindow2.isShowing()) {
                        isOrderStatus = false;
                        popupWindow2.dismiss();
                    } else {
                        isOrderStatus = true;
                        appBar.setExpanded(false);
                    }
                } else {
                    isOrderStatus = true;
                    appBar.setExpanded(false);
                }
                break;
            // The three shortcut entries each open their screen with a fixed int extra.
            case R.id.ll_market:
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 0);
                openActivity(SelectWorkOrderActivity.class, bundle);
                break;
            case R.id.ll_record:
                bundle = new Bundle();
                bundle.putInt("pos", 1);
                openActivity(FiltrateProductActivity.class, bundle);
                break;
            case R.id.ll_recommend:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(ProductDitaisActivity.class, bundle);
                break;
        }
    }

    /**
     * Toggles the status popup with three cases: on first use it is built, anchored at viewLine;
     * if it is showing it is dismissed; otherwise it is shown again below viewLine. Opening it
     * always closes the time popup, so at most one filter popup is open, and while it is open the
     * imgWindow overlay and the activity's window button are visible until the dismiss listener
     * hides them.
     */
    private void getStatusPopupWindow() {
        if (popupWindow2 == null) {
            popupWindow2 = DialogUtils.showTopDialog(getContext(), dialogAdapterStatus, viewLine);
            if (popupWindow2 != null) {
                popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The dismiss listener restores the overlay and header styling however the
                        // popup is closed, whether by a tap, a selection or setdismissWindow.
                        imgWindow.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setImgBtnWindow(View.GONE);
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                });
            }
            popupWindow2.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets touches go on to the popup's normal handling.
                    return false;
                }
            });
            if (popupWindow != null) {
                popupWindow.dismiss();
                imgTime.setImageResource(R.mipmap.down);
                tvTime.setTextColor(getResources().getColor(R.color.color_444444));
            }
            imgWindow.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setImgBtnWindow(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.up);
            tvStatus.setTextColor(getResources().getColor(R.color.color_339eff));
        } else if (popupWindow2.isShowing()) {
            popupWindow2.dismiss();
            imgStatus.setImageResource(R.mipmap.down);
            tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
        } else {
            popupWindow2.showAsDropDown(viewLine);
            imgStatus.setImageResource(R.mipmap.up);
            tvStatus.setTextColor(getResources().getColor(R.color.color_339eff));
            if (popupWindow != null) {
                popupWindow.dismiss();
                imgTime.setImageResource(R.mipmap.down);
                tvTime.setTextColor(getResources().getColor(R.color.color_444444));
            }
            imgWindow.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setImgBtnWindow(View.VISIBLE);
        }
    }


    /**
     * Mirror of getStatusPopupWindow for the time popup: it builds on first use, dismisses if
     * showing, otherwise shows below viewLine, and closes the status popup whenever it opens.
     */
    private void getTimePopupWindow() {
        if (popupWindow == null) {
            popupWindow = DialogUtils.showTopDialog(getContext(), dialogAdapterTime, viewLine);
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgTime.setImageResource(R.mipmap.down);
                        imgWindow.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setImgBtnWindow(View.GONE);
                        tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                });
            }
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
                imgStatus.setImageResource(R.mipmap.down);
                tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
            }
            imgWindow.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setImgBtnWindow(View.VISIBLE);
            imgTime.setImageResource(R.mipmap.up);
            tvTime.setTextColor(getResources().getColor(R.color.color_339eff));
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            imgTime.setImageResource(R.mipmap.down);
            imgWindow.setVisibility(View.GONE);
            tvTime.setTextColor(getResources().getColor(R.color.color_444444));
        } else {
            imgWindow.setVisibility(View.VISIBLE);
            popupWindow.showAsDropDown(viewLine);
            imgTime.setImageResource(R.mipmap.up);
            tvTime.setTextColor(getResources().getColor(R.color.color_339eff));
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
                imgStatus.setImageResource(R.mipmap.down);
                tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
            }
            ((MainActivity) getActivity()).setImgBtnWindow(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(Integer currentPosition) {
        // Any posted Integer other than 3 closes the open filter popup.
        if (currentPosition != 3) {
            setdismissWindow();
        }
    }

    @Subscribe
    public void onEventMainThread(MyRefreshIncerment currentPosition) {
        // Clears loaded pages and reloads from page one when another screen posts a refresh.
        changePageNumber = 1;
        goRequest();
    }

    @Subscribe
    public void onEventMainThread(MyAddYBEvent currentPosition) {
        changePageNumber = 1;
        goRequest();
    }

    /**
     * Closes whichever popup is showing, checking time before status, and returns true only if it
     * closed one; callers use that result to swallow the touch or click that did it.
     */
    private boolean setdismissWindow() {
        boolean is = true;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        } else {
            is = false;
        }
        return is;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateRootView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getCONTRACT_STATUS() {
        return orderStatus;
    }

    @Override
    public String getChangePageNumber() {
        // Sent as a string; for example, after two load-mores from a fresh list this returns "3".
        return "" + changePageNumber;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getPhone() {
        return buyphone;
    }

    @Override
    public String getCode() {
        return buyCode;
    }

    @Override
    public String getWid() {
        return wid;
    }

    @Override
    public void setIncrementData(IncrementBean incrementData) {
        // An empty or missing page is ignored, so the shown list is left as it is. For example,
        // page one with 10 rows becomes incrementBean; page two with 10 more is appended, and the
        // adapter then gets 20 rows.
        if (incrementData.data != null && incrementData.data.size() > 0) {
            if (incrementBean != null && incrementBean.data != null) {
                incrementBean.data.addAll(incrementData.data);
            } else {
                incrementBean = incrementData;
            }

            incrementAdapter.setIncrementBean(incrementBean);
        }
    }

    @Override
    public void isSuccessData(boolean isSuccess) {
        // Stops the load-more spinner. On failure the page is lowered unless it is already 1; for
        // example, a failed request for page 3 leaves the counter at 2, so the next load-more asks
        // for page 3 again.
        smartRefresh.finishLoadmore();
        if (!isSuccess && changePageNumber > 1) {
            changePageNumber--;
        }
    }

    @Override
    public void isCodeSuccess(boolean isSuccess) {
        if (isSuccess) {
            // A code sent successfully starts the countdown timer held by DialogUtils for the
            // verification dialog.
            DialogUtils.startTimer();
        }
    }

    @Override
    public void isCheckSuccess(boolean isSuccess) {
        // Once the code is accepted, the dialog closes, payment opens for the stored order id, and
        // the list reloads from page one so the row's new state shows.
        if (isSuccess) {
            if (checkDialog != null) {
                checkDialog.dismiss();
            }

            changePageNumber = 1;
            Bundle bundle = new Bundle();
            bundle.putString("fixId", wid);
            bundle.putInt("type", 1);
            openActivity(PaymentActivity.class, bundle);

            goRequest();

        }
    }

    @Override
    public void isCancelSuccess(boolean isSuccess) {
        // A cancelled order is reflected by reloading the list from page one.
        if (isSuccess) {

            changePageNumber = 1;
            goRequest();
        }
    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // Each lookup entry appends its Chinese name to the labels and its code to the codes,
        // keeping both lists aligned by index.
        if (baseData != null && baseData.data != null) {
            for (int i = 0; i < baseData.data.size(); i++) {
                listStatus.add(baseData.data.get(i).lookupTypeNameCN);
                listStatusCode.add(baseData.data.get(i).lookupCode);
            }
            dialogAdapterStatus.setArrayList(listStatus);
            if (popupWindow2 != null) {
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                }
                // Below 8 options the popup wraps its content; at 8 or more it takes the full
                // screen width and half the screen height, so the 4 built-in options plus 4 lookup
                // entries already switch to the half-screen size.
                if (dialogAdapterStatus.getItemCount() < 8) {
                    popupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    Display display = manager.getDefaultDisplay();
                    popupWindow2.setWidth(display.getWidth());
                    popupWindow2.setHeight(display.getHeight() / 2);
                }
            }
        }
    }

    /**
     * Banner image addresses and their link targets, parallel by index, so a tap on banner item n
     * opens the URL at index n.
     */
    private ArrayList<String> arrayListPath = new ArrayList<>();
    private ArrayList<String> arrayListUrl = new ArrayList<>();

    public void getImage() {
        HashMap<String, String> parameters = new HashMap();
        // The request asks for start-page entries of type "3", which feed the banner at the top of
        // the list.
        parameters.put("type", "3");

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/startPage/selectStartPage", parameters, getActivity(),
                new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String responseStr) {
                        try {
                            Gson gson = new Gson();
                            SplashBean splashBean = gson.fromJson(responseStr, SplashBean.class);
                            // Only a response code of 200 fills the banner; any parse or runtime
                            // error in this callback is caught and printed.
                            if (splashBean.code == 200) {
                                System.out.println("========success========");

                                if (splashBean.data != null) {
                                    for (int j = 0; j < splashBean.data.size(); j++) {
                                        arrayListPath.add(splashBean.data.get(j).imgAddress);
                                        arrayListUrl.add(splashBean.data.get(j).url);
                                    }

                                    flyBanner.setImagesUrl(arrayListPath);
                                    flyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", arrayListUrl.get(position));
                                            openActivity(WebActivity.class, bundle);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        showToask(errorMsg);
                    }
                });
    }

    @Override
    public void toResult(int success) {
        AppState.getInstance().setLogin(false);
        AppManager.quitApp();
        PrefUtils.setBoolean(getActivity(), "is_login_again", true);
        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("outType", "3"));
    }
}
