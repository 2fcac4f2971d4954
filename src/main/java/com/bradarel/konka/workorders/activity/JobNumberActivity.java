/*
 * Shows a paged, pull-to-refresh list of job numbers for the int extra "fixId", lets the user
 * select one row, and returns that row's JobNumberBean.DataBean as "jobInfo" with RESULT_OK. The
 * "type" extra picks the request category: 1 sends "MAINTAIN" and any other value sends "MZ".
 * onCreate runs initViews, initEvents and initDatas in that order, because initEvents needs the
 * adapter built by initViews. The presenter exists only after initDatas, so refresh callbacks that
 * come earlier do nothing. The presenter answers through setJobNumberInfo, which replaces or
 * extends the shared list depending on mPage.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.adapter.JobNumberAdapter;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.bradarel.konka.workorders.presenter.JobNumberPresenter;
import com.bradarel.konka.workorders.view.IJobNumberView;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class JobNumberActivity extends CpBaseActivty implements IJobNumberView {
    @BindView(R.id.rv_job_number)
    RecyclerView       mRvJobNumber;
    @BindView(R.id.tv_commit)
    TextView           mTvCommit;
    @BindView(R.id.srl_job_number)
    SmartRefreshLayout mSrlJobNumber;
    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * updates the rows on screen.
     */
    private List<JobNumberBean.DataBean> mList;
    private JobNumberAdapter mAdapter;
    private JobNumberPresenter mJobNumberPresenter;
    /**
     * A 1-based page number. Load-more increases it and refresh resets it to 1; setJobNumberInfo
     * reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * -1 means no row is selected. A row tap sets it, and a page-1 reload resets it.
     */
    private int jobPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_number);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("作业编号", "");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvJobNumber.setLayoutManager(linearLayoutManager);
        mAdapter = new JobNumberAdapter(OkGo.getContext(), mList);
        mRvJobNumber.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View childView, int type, int position, int childPosition) {
                // The position stored here is used later to index mList on commit, so it must stay
                // in step with the list contents.
                jobPos = position;
                mAdapter.setSelectPosition(position);
            }
        });
        mSrlJobNumber.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. For example, with type 1, fixId 42
                // and page 2, the call is ("42", "MAINTAIN", "2").
                mPage++;
                if (mJobNumberPresenter != null) {
                    if (getIntent().getExtras().getInt("type") == 1) {
                        mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MAINTAIN", mPage + "");
                    } else {
                        mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MZ", mPage + "");
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes setJobNumberInfo replace the list and clear the
                // selection, instead of appending to it.
                mPage = 1;
                if (mJobNumberPresenter != null) {
                    if (getIntent().getExtras().getInt("type") == 1) {
                        mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MAINTAIN", mPage + "");
                    } else {
                        mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MZ", mPage + "");
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        mJobNumberPresenter = new JobNumberPresenter(this);
        if (getIntent().getExtras().getInt("type") == 1) {
            mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MAINTAIN", mPage + "");
        } else {
            mJobNumberPresenter.getJobNumberData(getIntent().getExtras().getInt("fixId") + "", "MZ", mPage + "");
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // With no selection, the user gets a prompt and the activity stays open.
        if (jobPos == -1) {
            toast("请选择作业编号");
        } else {
            Bundle bundle = new Bundle();
            // Appending a page keeps earlier indices valid, and a page-1 reload resets jobPos.
            // Because of this, the selected position still refers to the row the user tapped.
            bundle.putSerializable("jobInfo", mList.get(jobPos));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setJobNumberInfo(List<JobNumberBean.DataBean> listData) {
        // Both indicators are finished, because this callback cannot tell whether a refresh or a
        // load-more started the request. The null check covers views that are no longer bound.
        if (mSrlJobNumber != null) {
            mSrlJobNumber.finishRefresh();
            mSrlJobNumber.finishLoadmore();
        }
        // Page 1 replaces the list: a refresh that returns 10 items leaves exactly those 10 and no
        // selection. A later page adds rows after them, so rows 0 to 9 keep their positions.
        if (mPage == 1) {
            jobPos = -1;
            mList.clear();
            mList.addAll(listData);
            mAdapter.notifyDataSetChanged();
            // Clears the adapter's highlight so that it matches the jobPos reset above.
            mAdapter.setSelectPosition(-1);
        } else {
            mList.addAll(listData);
            mAdapter.notifyDataSetChanged();
        }
    }
}
