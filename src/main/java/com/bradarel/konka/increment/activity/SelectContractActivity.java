/*
 * Lists contract numbers for the service provider code passed from the product screen and lets the
 * user pick one. SelectContractPresenter reads getServiceProviderCode and getCurrentPage, then
 * returns each page through setSelectContractBean, which replaces or appends. isSuccess ends both
 * refresh and load-more animations and steps the page back after a failed later page. Confirm
 * forwards the incoming extras, plus the chosen number and type 3, to AddBuyPersonActiviy. The
 * same EventBus "incrementFisnish001" string closes this screen.
 */
package com.bradarel.konka.increment.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.adapter.ContractAdapter;
import com.bradarel.konka.increment.bean.SelectContractBean;
import com.bradarel.konka.increment.presenter.SelectContractPresenter;
import com.bradarel.konka.increment.view.ISelectContractView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class SelectContractActivity extends CpBaseActivty implements ISelectContractView {
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private ContractAdapter contractAdapter;
    private SelectContractPresenter selectContractPresenter;
    /**
     * Pages accumulated so far; the adapter is given this object, so selected positions index into
     * it.
     */
    private SelectContractBean selectCoontractBean;
    /**
     * Page counter starting at 1, sent to the presenter as a string.
     */
    private int page = 1;
    private String serviceProviderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("选择合同编号");
        title.setLeftImage(R.mipmap.app_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);
        // Read in initViews so it is set before initDatas starts the first fetch.
        serviceProviderCode = getIntent().getExtras().getString("SERVICE_PROVIDER_CODE");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        contractAdapter = new ContractAdapter(this, new ArrayList<>());
        recyContent.setAdapter(contractAdapter);
        selectContractPresenter = new SelectContractPresenter(this);
        selectContractPresenter.getContractList();
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so getCurrentPage returns the next page; after page
                // 1, load-more asks for "2", and if that fails isSuccess(false) puts page back to
                // 1.
                page++;
                selectContractPresenter.getContractList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next result replace the accumulated list instead of
                // appending to it.
                page = 1;
                selectContractPresenter.getContractList();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(String message) {
        if ("incrementFisnish001".equals(message)) {
            finish();
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked() {
        if (contractAdapter != null) {
            // A negative position means nothing is selected.
            int selectPosition = contractAdapter.getSelectPosition();
            if (selectPosition >= 0) {
                // The extras this screen received are passed on, with contractnum and type 3
                // added.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("contractnum", selectCoontractBean.data.data.get(selectPosition));
                bundle.putInt("type", 3);
                openActivity(AddBuyPersonActiviy.class, bundle);
            } else {
                showToask("请选择合同编号！");
            }
        }
    }

    @Override
    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    @Override
    public String getCurrentPage() {
        // For example, page 3 is sent as "3".
        return page + "";
    }

    @Override
    public void setSelectContractBean(SelectContractBean selectContractBean) {
        // Ending the animations comes first, so they stop even when the page holds no contracts.
        isSuccess(true);
        // An empty or missing page leaves the current list and adapter as they are, and page is
        // not stepped back.
        if (selectContractBean.data != null && selectContractBean.data.data != null && selectContractBean.data.data.size() > 0) {
            // Page 1, or no earlier data, replaces the list; later pages append, so 10 contracts
            // plus a second page of 10 gives 20 rows.
            if (page == 1 || selectCoontractBean == null || selectCoontractBean.data == null || selectCoontractBean.data.data == null) {
                selectCoontractBean = selectContractBean;
            } else {
                selectCoontractBean.data.data.addAll(selectContractBean.data.data);
            }
            contractAdapter.setSelectContractBean(selectCoontractBean);
        }
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
        // On a failed later page the counter steps back, so the next load-more asks for the same
        // page again; a failed page 1 keeps page at 1.
        if (!isSuccess && page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
