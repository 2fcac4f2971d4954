/*
 * Shows the work-order list as a ViewPager of WorkOrdersChildFragment pages under a sliding tab
 * strip, with the set of tabs chosen from the logged-in user's deptTypeId and appRole.
 * onCreateView binds the views, then builds the pages, then may prompt for missing location data;
 * the order matters because building the pages needs the bound ViewPager. mFragments and the
 * pager's current item together let getCurrentPosition map the visible tab back to a child order
 * type, which need not equal the tab index.
 */
package com.bradarel.konka.workorders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.SettingActivity;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.workorders.fragment.WorkOrdersChildFragment;

import java.util.ArrayList;

/**
 * 工单列表
 */

public class WorkOrdersFragment extends CpBaseFragment {
    @BindView(R.id.st_work_orders)
    SlidingTabLayout mStWorkOrders;
    @BindView(R.id.vp_work_orders)
    ViewPager mVpWorkOrders;

    /**
     * Tab captions, index-aligned with mFragments; stays null unless one of the branches in
     * initViews assigns it.
     */
    private String[] mTitles;

    /**
     * Pages for the pager; cleared at the start of initViews so a recreated view does not append a
     * second set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if unbind is called a
     * second time.
     */
    Unbinder unbinder;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // Assigns the inherited rootView field as well as returning it.
        rootView =  inflater.inflate(R.layout.fragment_work_orders, container, false);
        return rootView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the root view; this local variable shadows the inherited rootView
        // field.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must come before initViews, which uses mVpWorkOrders and mStWorkOrders.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();

        return rootView;
    }



    private void initViews() {

        mFragments.clear();
        //如果账号是服务工程的要展示5个tab页面
        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            mTitles = new String[]{"待派工", "待接单", "待预约", "待确认", "待回单"};
            // Each page gets its order type 0 to 4 in tab order, so in this branch tab index and
            // type match.
            mFragments.add(WorkOrdersChildFragment.getInstance(0));
            mFragments.add(WorkOrdersChildFragment.getInstance(1));
            mFragments.add(WorkOrdersChildFragment.getInstance(2));
            mFragments.add(WorkOrdersChildFragment.getInstance(3));
            mFragments.add(WorkOrdersChildFragment.getInstance(4));
        }
        //如果账号是网点的，要区分角色
        else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            //如果是网点调度
            if ("D".equals(AppState.getInstance().getLoginInfo().data.appRole)) {
                mTitles = new String[]{"待派工", "待接单", "待预约", "待确认", "待回单"};
                mFragments.add(WorkOrdersChildFragment.getInstance(0));
                mFragments.add(WorkOrdersChildFragment.getInstance(1));
                mFragments.add(WorkOrdersChildFragment.getInstance(2));
                mFragments.add(WorkOrdersChildFragment.getInstance(3));
                mFragments.add(WorkOrdersChildFragment.getInstance(4));
            }
            //如果是网点维修
            else {
                mTitles = new String[]{"待接单", "待预约", "待确认", "待回单"};
                // Type 0 is left out, so tab index 0 holds type 1 and every later tab is shifted
                // by one.
                mFragments.add(WorkOrdersChildFragment.getInstance(1));
                mFragments.add(WorkOrdersChildFragment.getInstance(2));
                mFragments.add(WorkOrdersChildFragment.getInstance(3));
                mFragments.add(WorkOrdersChildFragment.getInstance(4));
            }
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mVpWorkOrders.setAdapter(mAdapter);
        // setViewPager reads the pager's adapter to build the tabs, so it must come after
        // setAdapter.
        mStWorkOrders.setViewPager(mVpWorkOrders);
    }



    private void initEvents() {

        // The dialog appears only for a KJ_13 account whose appRole is D or A and whose reserve3
        // is empty; confirming it opens SettingActivity, while KJ_14 accounts and other roles see
        // nothing.
        if (!"KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                if ("D".equals(AppState.getInstance().getLoginInfo().data.appRole) || "A".equals(AppState.getInstance().getLoginInfo().data.appRole)) {
                    if (TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve3)) {
                        DialogUtils.showSettingTipDialog(getActivity(), "您未有维护你的地址经纬度", "确定", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                openActivity(SettingActivity.class);
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Has no body, so the call in onCreateView does nothing.
     */
    private void initDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is destroyed.
        unbinder.unbind();
    }

    //获取当前tab对应的工单类型
    public int getCurrentPosition(){
        // Reads the type from the page rather than the index: for a KJ_13 user whose role is not
        // D, index 1 holds getInstance(2), so the result is whatever that page's getmType reports,
        // not 1. The cast holds because every page added is a WorkOrdersChildFragment.
        WorkOrdersChildFragment workOrdersChildFragment = (WorkOrdersChildFragment) mFragments.get(mVpWorkOrders.getCurrentItem());
        return workOrdersChildFragment.getmType();
    }
    
}
