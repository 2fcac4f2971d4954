/*
 * Shows a paged, filterable list of spare-part orders and routes each row action to a detail
 * screen, a call, or a presenter request. SparePartPresenter pulls the current page and filters
 * through the getters here and hands results back through setSparePartBean and
 * setSparePartSuccess. Two drop-down popups pick a month and a status; choosing either resets
 * paging to page 1 through gotoRequest. EventBus messages and touches on the list close any open
 * popup. Fields such as workId, spmId and deleteStatuts are set just before a presenter call
 * because the presenter reads them back through the view getters.
 */
package com.bradarel.konka.sparepart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.event.MyWindowEvent;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.sparepart.activity.DetailsInfoActivity;
import com.bradarel.konka.sparepart.activity.LogisticsActivity;
import com.bradarel.konka.sparepart.activity.MemoActivity;
import com.bradarel.konka.sparepart.adapter.DialogAdapter;
import com.bradarel.konka.sparepart.adapter.SPMWorkOrderAdapter;
import com.bradarel.konka.sparepart.adapter.SparePartAdapter;
import com.bradarel.konka.sparepart.bean.SparePartBean;
import com.bradarel.konka.sparepart.presenter.SparePartPresenter;
import com.bradarel.konka.sparepart.view.ISparePartView;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.presenter.SPMPresenter;
import com.bradarel.konka.workorders.view.ISPMView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment acting as the view for both the spare-part list presenter and the SPM presenter; the
 * filter state (page, status, year, month) lives in fields that the presenters read on each
 * request.
 */
public class SparePartFragment extends CpBaseFragment implements ISPMView, ISparePartView, IBaseDataView {

    @BindView(R.id.recy_part)
    RecyclerView recyPart;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.ll_orderStatus)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.ll_orderTime)
    LinearLayout llOrderTime;
    @BindView(R.id.view_line)
    View viewLine;

    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_window)
    ImageView imgWindow;
    private SparePartAdapter sparePartAdapter;
    private PopupWindow popupWindow;
    private DialogAdapter dialogAdapterTime;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listStatus = new ArrayList<>();
    private DialogAdapter dialogAdapterStatus;
    private SparePartPresenter sparePartPresenter;

    /**
     * One-based page number: refresh and filter changes set it to 1, load-more increments it, and
     * a failed load-more rolls it back.
     */
    private int currentpage = 1;
    private SPMWorkOrderAdapter spmWorkOrderAdapter;
    /**
     * Status filter sent to the list request; stays null until a status is picked, then holds the
     * chosen label text or an empty string for the first entry.
     */
    private String statuts;
    private String month;
    private String year;
    /**
     * Accumulated list shown by the adapter; later pages are appended to its data list, and
     * setting it to null makes the next response replace it outright.
     */
    private SparePartBean sparePartBean;
    private String workId;
    private SPMPresenter mSPMPresenter;
    /**
     * Reported by getStatusString; becomes "delete" just before a delete request and is not set
     * back in this class.
     */
    private String deleteStatuts = "add";
    private String spmId;
    /**
     * Filled only by setBaseData, at the same positions as the names it appends to listStatus.
     */
    private ArrayList<String> listStatusCode = new ArrayList<>();
    private PopupWindow popupWindow2;
    private RequestBaseDataUtils requestBaseDataUtils;


    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // Registering here pairs with the unregister in onDestroy, so events are received from
        // view creation until the fragment is destroyed.
        rootView = inflater.inflate(R.layout.fragment_spare_part, container, false);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first because the init methods below touch the bound views; the
        // refresh listeners set in initEvents use sparePartPresenter, which initDatas creates, but
        // they only fire on later user gestures.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyPart.setLayoutManager(linearLayoutManager);
        mSPMPresenter = new SPMPresenter(this);

    }

    private void initEvents() {
        recyPart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list closes an open filter popup; returning false lets the list
                // still scroll and handle clicks normally.
                setdismissWindow();
                return false;
            }
        });


        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advance the page before requesting, since the presenter reads it through
                // getCurrentPage; setSparePartSuccess undoes this if the load fails.
                currentpage++;
                sparePartPresenter.getSPMList();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentpage = 1;
                sparePartPresenter.getSPMList();
            }
        });
    }


    @Subscribe
    public void onEventMainThread(Integer currentPosition) {
        if (currentPosition != 2) {
            setdismissWindow();
        }
    }

    @Subscribe
    public void onEventMainThread(String content) {
        // Only the exact "SPMRefresh" text reloads page 1; other strings posted on the bus are
        // ignored.
        if ("SPMRefresh".equals(content)) {
            refreshData(true);
        }
    }


    /**
     * Returns true when a popup was showing and has been dismissed, false when none was open. If
     * both show, only popupWindow is dismissed in this call.
     */
    private boolean setdismissWindow() {
        boolean result =  true;
        if ((popupWindow != null && popupWindow.isShowing()) || (popupWindow2 != null && popupWindow2.isShowing())) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (popupWindow2 != null && popupWindow2.isShowing()) {
                popupWindow2.dismiss();
            }
        }else {
            result = false;
        }
        return result;
    }

    private void initDatas() {
        sparePartPresenter = new SparePartPresenter(this, getActivity());
        spmWorkOrderAdapter = new SPMWorkOrderAdapter();
        // The first page is requested before the row listener and adapter are attached below; the
        // response reaches the adapter through setSparePartBean.
        sparePartPresenter.getSPMList();
        spmWorkOrderAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, final int pos, int child) {
            // A click that only closes an open popup does nothing else, so the first tap outside a
            // popup does not also open a row action.
            if (!setdismissWindow()){
                // workId is stored before the switch because getWorkId and getFixId hand it to the
                // presenter, for instance in the sign-for request in case 3.
                workId = sparePartBean.data.get(pos).id;
                final SparePartBean.DataEntity dataEntity = sparePartBean.data.get(pos);
                switch (type) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("workId", workId);
                        bundle1.putSerializable("bean", sparePartBean.data.get(pos));
                        openActivity(DetailsInfoActivity.class, bundle1);
                        break;
                    case 1:
                        // Logistics opens only when both the carrier and the carrier tracking
                        // fields are non-empty; the third field is passed even if empty.
                        if (!TextUtils.isEmpty(sparePartBean.data.get(pos).yunshushang) && !TextUtils.isEmpty(sparePartBean.data.get(pos).yunshuysdh)) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("yunshushang", sparePartBean.data.get(pos).yunshushang);
                            bundle2.putString("yunshuysdh", sparePartBean.data.get(pos).yunshuysdh);
                            bundle2.putString("yunshudh", sparePartBean.data.get(pos).yunshudh);
                            openActivity(LogisticsActivity.class, bundle2);
                        } else {
                            showToask("暂无物流信息！");
                        }
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("workId", workId);
                        openActivity(MemoActivity.class, bundle);
                        break;
                    case 3:
                        DialogUtils.showSettingTipDialog(getActivity(), "确认签收？", "确认", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                // The presenter takes its data from the getters, here workId and
                                // the sign time from getQianshousj; success comes back through
                                // setSingForSuccess.
                                sparePartPresenter.singFor();

                            }
                        });
                        break;
                    case 6:
                        DialogUtils.showSettingTipDialog(getActivity(), sparePartBean.data.get(pos).purchaserTelphone, "拨打", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + sparePartBean.data.get(pos).purchaserTelphone));
                                // The dial intent starts only when some activity can handle it,
                                // which avoids an ActivityNotFoundException on devices without a
                                // dialer.
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);

                                }
                            }
                        });
                        break;
                    case 7:
                        // Passes the row's id and bindid directly instead of going through the
                        // getters; the result comes back through confirmSPMInfo.
                        mSPMPresenter.getCreateSpmJYData(dataEntity.id,dataEntity.bindid);
                        break;
                    case 1001:
                        // Deletion is offered only for rows whose taskStatus is exactly "T"; every
                        // other row gets a toast instead.
                        if ("T".equals(sparePartBean.data.get(pos).taskStatus)) {
                            DialogUtils.showSettingTipDialog(getActivity(), "确认删除？", "确认", new DialogUtils.onCommitListener() {
                                @Override
                                public void onCommit() {
                                    // spmId and deleteStatuts must be set before delete() because
                                    // the presenter reads them through getSPMId and
                                    // getStatusString.
                                    spmId = sparePartBean.data.get(pos).id;
                                    deleteStatuts = "delete";
                                    sparePartPresenter.delete();

                                }
                            });
                        } else {
                            showToask("该订单无法删除");

                        }
                        break;
                }
            }
            }
        });
        recyPart.setAdapter(spmWorkOrderAdapter);
        //初始化Adapter
        list.clear();
        // The first entry means no month filter; the following entries come from
        // TimeUtils.get12monthData and are parsed back into year and month when picked.
        list.add("全部");
        list.addAll(TimeUtils.get12monthData());
        dialogAdapterTime = new DialogAdapter(getContext());
        dialogAdapterTime.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 1:
                        tvTime.setText(list.get(pos));
                        dialogAdapterTime.setSelectPosition(pos);
                        // Assumes popupWindow exists, which holds because this adapter is only
                        // shown inside popupWindow.
                        popupWindow.dismiss();
                        imgTime.setImageResource(R.mipmap.down);
                        tvTime.setTextColor(getResources().getColor(R.color.color_202532));
                        // For a month entry the text before 年 becomes year and the text between 年
                        // and 月 becomes month, so each entry must contain both markers with 年
                        // first. Picking the first entry clears both to empty strings.
                        if (pos != 0) {
                            String timeString = list.get(pos);
                            if (!TextUtils.isEmpty(timeString)) {
                                year = timeString.substring(0, timeString.indexOf("年"));
                                month = timeString.substring(timeString.indexOf("年") + 1, timeString.indexOf("月"));
                            }
                        } else {
                            year = "";
                            month = "";

                        }
                        gotoRequest();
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
                        dialogAdapterStatus.setSelectPosition(pos);
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_202532));
                        // The first entry clears the filter to an empty string; any other pick
                        // sends the displayed label itself, not a code from listStatusCode.
                        if (pos == 0) {
                            statuts = "";
                        } else {
                            statuts = listStatus.get(pos);
                        }
                        gotoRequest();
                        break;
                }
            }
        });

        // Clearing first keeps the status list from doubling when the view is rebuilt and this
        // method runs again.
        listStatus.clear();
        listStatusCode.clear();
        listStatus.add("全部");
        listStatus.add("取消");
        listStatus.add("已出库");
        listStatus.add("已审批");
        listStatus.add("已签收");
        listStatus.add("待审批");
        listStatus.add("待提交");
        listStatus.add("待申请");
        listStatus.add("本地出库");
        dialogAdapterStatus.setArrayList(listStatus);


    }

    /**
     * Applies a new filter: the shown rows are cleared right away so rows from the old filter
     * disappear, then page 1 is requested with the current year, month and status.
     */
    public void gotoRequest() {
        // The null and size checks skip the adapter update when nothing has been loaded yet or the
        // list is already empty.
        if (sparePartBean != null && sparePartBean.data.size() > 0) {
            sparePartBean.data.clear();
            spmWorkOrderAdapter.setSparePartBean(sparePartBean);
        }
        currentpage = 1;
        sparePartPresenter.getSPMList();

    }

    @Subscribe
    public void onEventMainThread(MyWindowEvent event) {
        // Only events with visibility true close the popups; false events are ignored.
        if (event.isVisible()) {
            setdismissWindow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings while the EventBus registration remains until
        // onDestroy.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_orderTime, R.id.ll_orderStatus})
    public void onViewClicked(View view) {
        // The two filter buttons work the same way: the first click builds the popup, later clicks
        // toggle it, and opening one closes the other so its arrow and text colour are reset too.
        switch (view.getId()) {
            case R.id.ll_orderTime:
                if (popupWindow == null) {
                    // DialogUtils.showTopDialog builds the popup anchored to viewLine; the null
                    // check only guards the dismiss listener, while the touch interceptor below is
                    // set without a check.
                    popupWindow = DialogUtils.showTopDialog(getContext(), dialogAdapterTime, viewLine);
                    if (popupWindow != null) {
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Every dismissal, whether from a tap here, a list touch or an
                                // event, resets the arrow and colour and hides both the local
                                // overlay and the one in MainActivity; the cast assumes the host
                                // is MainActivity.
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
                            // Returning false leaves every touch to the popup's normal handling.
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
                    tvTime.setTextColor(getResources().getColor(R.color.color_444444));
                } else {
                    // Reopening an existing popup reuses the same adapter, so the earlier
                    // selection stays highlighted.
                    popupWindow.showAsDropDown(viewLine);
                    imgTime.setImageResource(R.mipmap.up);
                    tvTime.setTextColor(getResources().getColor(R.color.color_339eff));

                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        imgStatus.setImageResource(R.mipmap.down);
                        tvStatus.setTextColor(getResources().getColor(R.color.color_444444));
                    }
                    imgWindow.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).setImgBtnWindow(View.VISIBLE);

                }

                break;
            // Same flow as the month button, with the two popups' roles swapped.
            case R.id.ll_orderStatus:
                if (popupWindow2 == null) {
                    popupWindow2 = DialogUtils.showTopDialog(getContext(), dialogAdapterStatus, viewLine);
                    if (popupWindow2 != null) {
                        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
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


                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getQianshousj() {
        // Sign time sent with the sign-for request, taken as the current time's string form at the
        // moment of the call.
        return TimeUtils.getCurrentTime().toString();
    }

    @Override
    public String getStatus() {
        return statuts;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public String getCurrentPage() {
        // The page goes to the presenter as a decimal string, for example "3" on the third page.
        return currentpage + "";
    }

    @Override
    public String getFixId() {
        return workId;
    }

    @Override
    public String getStatusString() {
        return deleteStatuts;
    }

    @Override
    public String getSPMId() {
        return spmId;
    }

    @Override
    public void setSparePartSuccess(boolean isSuccess) {
        // Only a failed load-more rolls the page back, so the next pull asks for the same page
        // again: a failure while loading page 3 sets it back to 2, and the next load-more asks for
        // 3 again. Both indicators are finished either way so neither spinner keeps running.
        if (!isSuccess && currentpage > 1) {
            currentpage--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void setSparePartBean(SparePartBean sparePartBean) {
        // The first response, or any after the list was set to null, is adopted as the list
        // itself. After that, page 1 replaces the rows and other pages append: 10 rows from page 1
        // plus 10 from page 2 gives 20 rows.
        if (this.sparePartBean == null || this.sparePartBean.data == null) {
            this.sparePartBean = sparePartBean;
        } else {
            // A response with null data leaves the current rows unchanged but still pushes them to
            // the adapter below.
            if (sparePartBean != null && sparePartBean.data != null) {
                if (currentpage == 1) {
                    this.sparePartBean.data.clear();
                }
                this.sparePartBean.data.addAll(sparePartBean.data);
            }
        }
        spmWorkOrderAdapter.setSparePartBean(this.sparePartBean);

    }

    @Override
    public String getWorkId() {
        return workId;
    }

    @Override
    public void setSingForSuccess(boolean isSuccess) {
        if (isSuccess) {
            // handler is passed on to the tip dialog unchanged.
            DialogUtils.showOrderTipDialog(getContext(), "签收成功", R.mipmap.sing_icon, handler);
            currentpage = 1;
            // Nulling the list makes the next setSparePartBean adopt the fresh page 1 instead of
            // merging it into the old rows, and the adapter is emptied meanwhile.
            sparePartBean = null;
            spmWorkOrderAdapter.setSparePartBean(sparePartBean);
            sparePartPresenter.getSPMList();

        }
    }

    @Override
    public void refreshData(boolean isRefresh) {
        currentpage = 1;
        sparePartPresenter.getSPMList();

    }

    @Override
    public void setSPMInfo(List<SPMInfoBean.DataBean> data) {
    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        if (baseData != null && baseData.data != null) {
            // Names and codes are added at matching positions in their two lists. Each call
            // appends and only a view rebuild clears earlier entries, so repeated calls add duplicates.
            for (int i = 0; i < baseData.data.size(); i++) {
                listStatus.add(baseData.data.get(i).lookupTypeNameCN);
                listStatusCode.add(baseData.data.get(i).lookupCode);
            }
            dialogAdapterStatus.setArrayList(listStatus);

        } else {
            showToask("未搜索到数据");
        }

    }

    @Override
    public void setCreateSPMSuccess() {

    }

    @Override
    public void confirmSPMInfo(boolean isSuccess) {
        if (isSuccess){
            // autoRefresh shows the pull-down indicator and calls the OnRefreshListener set in
            // initEvents, which reloads page 1.
            smartRefresh.autoRefresh();

        }

    }
}
