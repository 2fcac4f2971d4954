/*
 * Lists the user's quality feedback in a paged, pull-to-refresh list, loading pages through a
 * presenter built with this view, whose getters supply page number, page size and user id. Pages
 * arrive in setQualityFeedbackData and are appended to one accumulated bean that feeds the
 * adapter. isSuccess stops the refresh and load-more spinners and rolls the page number back after
 * a failed load-more. A pull to refresh or an EventBus "RefreshQuality" string clears the list and
 * restarts from page 1; tapping a row opens its detail, and the feedback button opens a separate
 * screen.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.QualityFeedbackAdapter;
import com.bradarel.konka.more.bean.QualityFeedbackBean;
import com.bradarel.konka.more.presenter.QualityFeedbackPresenter;
import com.bradarel.konka.more.view.QualityFeedbackView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 质量反馈
 */
public class QualityFeedbackActivity extends CpBaseActivty implements QualityFeedbackView {

    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    private QualityFeedbackAdapter qualityFeedbackAdapter;
    private QualityFeedbackPresenter qualityFeedbackPresenter;
    /**
     * One-based number of the page to request; raised before a load-more and rolled back by
     * isSuccess if that page fails.
     */
    private int pageNo = 1;
    /**
     * Every row loaded so far; adapter positions index into its data list.
     */
    private QualityFeedbackBean qualityFeedbackBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_feedback);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so refresh events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        supportTitle(true);
        title.setTitleText("质量反馈");
        title.setLeftImage(R.mipmap.app_back);

        qualityFeedbackPresenter = new QualityFeedbackPresenter(this);
        qualityFeedbackPresenter.getMyQualityFeedbackList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                qualityFeedbackPresenter.getMyQualityFeedbackList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the kept list first means the page 1 result is appended to an empty
                // list, so it replaces the old rows instead of following them.
                pageNo = 1;
                if (qualityFeedbackBean != null && qualityFeedbackBean.data != null) {
                    qualityFeedbackBean.data.clear();
                    qualityFeedbackAdapter.setQualityFeedbackBean(qualityFeedbackBean);
                }
                qualityFeedbackPresenter.getMyQualityFeedbackList();
            }
        });

        qualityFeedbackAdapter = new QualityFeedbackAdapter(this, new ArrayList<>());
        recyList.setAdapter(qualityFeedbackAdapter);
    }

    @Override
    protected void initEvents() {
        qualityFeedbackAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, int position, int title) {
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // position indexes the accumulated list, which holds every page loaded so
                        // far.
                        bundle.putSerializable("qualityFeedbackBean", qualityFeedbackBean.data.get(position));
                        openActivity(QualityFeedbackDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @OnClick(R.id.tv_feedback)
    public void onViewClicked() {
        openActivity(MyQualityFeedbackActivity.class);
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public String getPageNo() {
        // Sent as a string, for example "2" after one load-more.
        return "" + pageNo;
    }

    @Override
    public String getUid() {
        return AppState.getInstance().getLoginInfo().data.aclId;
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // After a failed load-more of page 3, pageNo drops back to 2, so the next attempt asks for
        // page 3 again; page 1 is never decremented.
        if (!isSuccess && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void setQualityFeedbackData(QualityFeedbackBean qualityFeedbackData) {
        // Null responses are ignored; otherwise the first page becomes the kept bean and later
        // pages are appended to its data.
        if (qualityFeedbackData != null && qualityFeedbackData.data != null) {
            if (qualityFeedbackBean != null && qualityFeedbackBean.data != null) {
                qualityFeedbackBean.data.addAll(qualityFeedbackData.data);
            } else {
                qualityFeedbackBean = qualityFeedbackData;
            }

            qualityFeedbackAdapter.setQualityFeedbackBean(qualityFeedbackBean);
        }
    }

    @Subscribe
    public void onEventMainThread(String message) {
        // Same reset as a pull to refresh, triggered when another screen posts this string.
        if ("RefreshQuality".equals(message)) {
            pageNo = 1;
            if (qualityFeedbackBean != null && qualityFeedbackBean.data != null) {
                qualityFeedbackBean.data.clear();
                qualityFeedbackAdapter.setQualityFeedbackBean(qualityFeedbackBean);
            }
            qualityFeedbackPresenter.getMyQualityFeedbackList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
