/*
 * Shows a work order's progress entries in a vertical list, next to a rating bar and a flow of
 * comment tags. onCreateView binds the views, builds the list over an empty backing list and fills
 * the tag flow. It then creates a WorkOrderProgressPresenter with this fragment as its view and
 * asks it for data by the "fixId" extra of the activity's intent. Results come back through
 * setWorkOrderProgressInfo, which replaces the list contents in place.
 */
package com.bradarel.konka.workorders.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.widget.RatingBar;
import com.bradarel.konka.workorders.adapter.WorkOrderProgressAdapter;
import com.bradarel.konka.workorders.bean.WorkOrderProgressBean;
import com.bradarel.konka.workorders.presenter.WorkOrderProgressPresenter;
import com.bradarel.konka.workorders.view.IWorkOrderProgreessView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单进度
 */
public class WorkOrderProgressFragment extends CpBaseFragment implements IWorkOrderProgreessView {

    /**
     * Bound by ButterKnife together with the other two views, so none of them may be used before
     * onCreateView binds them.
     */
    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.tl_comment)
    TagFlowLayout mTlComment;
    @BindView(R.id.rc_content)
    RecyclerView mRcContent;

    Unbinder unbinder;
    /**
     * The same instance is passed to the adapter in initViews; it is never reassigned, only
     * cleared and refilled.
     */
    private List<WorkOrderProgressBean.DataBean> mList;
    private WorkOrderProgressAdapter mAdapter;
    private WorkOrderProgressPresenter mWorkOrderProgressPresenter;

    /**
     * Takes no arguments; the id comes from the activity's intent.
     */
    public static WorkOrderProgressFragment getInstance() {
        WorkOrderProgressFragment fragment = new WorkOrderProgressFragment();
        return fragment;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_work_order_progress, container, false);
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initViews and initEvents, which use mRcContent and mTlComment.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    private void initViews() {
        mList = new ArrayList<>();
        mAdapter = new WorkOrderProgressAdapter(getActivity(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcContent.setLayoutManager(linearLayoutManager);
        mRcContent.setAdapter(mAdapter);
    }

    private void initEvents() {
        List<String> list = new ArrayList<>();
        // Adds the two labels three times over, giving six tags in alternating order.
        for (int i = 0; i < 3; i++) {
            list.add("态度好");
            list.add("服务专业");
        }

        mTlComment.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with mTlComment as parent for layout params but with attachToRoot
                // false, so the view is returned unattached.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tv_tl_comment, mTlComment, false);
                tv.setText(s);
                return tv;
            }
        });


        mTlComment.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    private void initDatas() {
        // The presenter receives this fragment as its IWorkOrderProgreessView, so its results
        // arrive through setWorkOrderProgressInfo.
        mWorkOrderProgressPresenter = new WorkOrderProgressPresenter(this);
        // The fixId extra is sent as a string, "0" when the key is absent; the intent must carry
        // extras.
        mWorkOrderProgressPresenter.getWorkOrderProgressData(getActivity().getIntent().getExtras().getInt("fixId") + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setWorkOrderProgressInfo(List<WorkOrderProgressBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
