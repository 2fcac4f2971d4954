/*
 * Shows one work order as two swipeable tabs, basic info and progress. initViews reads the order
 * type, fixId and isOver from the intent extras and picks a fragment pair for type 1, 2 or 3. It
 * then hands the fragments and the fixed titles to a pager adapter and links the tab strip to the
 * pager. The right title action opens AddRemarkActivity with the same fixId and type.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.workorders.fragment.BasicInfoFragment;
import com.bradarel.konka.workorders.fragment.LogisticsBasicInfoFragment;
import com.bradarel.konka.workorders.fragment.LogisticsWorkOrderProgressFragment;
import com.bradarel.konka.workorders.fragment.ModuleBasicInfoFragment;
import com.bradarel.konka.workorders.fragment.ModuleWorkOrderProgressFragment;
import com.bradarel.konka.workorders.fragment.WorkOrderProgressFragment;

import java.util.ArrayList;

public class WorkOrderDetailActivity extends CpBaseActivty {

    @BindView(R.id.st_work_order_detail)
    SlidingTabLayout mStWorkOrderDetail;
    @BindView(R.id.vp_work_order_detail)
    ViewPager mVpWorkOrderDetail;
    /**
     * Titles match mFragments by index: position 0 is basic info, position 1 is progress.
     */
    private final String[] mTitles = {
            "基本信息", "工单进度"
    };
    /**
     * Filled only in initViews, and only for types 1 to 3; other type values leave it empty.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    //工单类型
    private int workOrderType;
    /**
     * Kept so onRightClick can pass the order id on to the remark screen.
     */
    private int mFixId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("工单详情");
        Bundle bundle = getIntent().getExtras();
        workOrderType = bundle.getInt("workOrderType");
        mFixId = bundle.getInt("fixId");
        // Defaults to false when the extra is absent, and is passed only to the basic-info
        // fragment.
        boolean isOver = bundle.getBoolean("isOver",false);
        if (workOrderType == 1) {
            mFragments.add(BasicInfoFragment.getInstance(isOver));
            mFragments.add(WorkOrderProgressFragment.getInstance());
            // Types 1 and 2 set a right-side title text, while type 3 sets only the title.
            title.setTitle("工单详情","+备注");
        } else if (workOrderType == 2) {
            mFragments.add(LogisticsBasicInfoFragment.getInstance(isOver));
            mFragments.add(LogisticsWorkOrderProgressFragment.getInstance());
            title.setTitle("工单详情","+备注");
            title.setLeftImage(R.mipmap.app_back);
        } else if (workOrderType == 3) {
            mFragments.add(ModuleBasicInfoFragment.getInstance(isOver));
            mFragments.add(ModuleWorkOrderProgressFragment.getInstance());
            title.setTitleText("工单详情");
            title.setLeftImage(R.mipmap.app_back);

        }

        // The adapter must be built after mFragments is filled, because it is given this list.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpWorkOrderDetail.setAdapter(mAdapter);
        // The tab strip reads its pages and titles from the pager's adapter, so this call must
        // follow setAdapter.
        mStWorkOrderDetail.setViewPager(mVpWorkOrderDetail);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onRightClick(View v) {
        // Passes both the id and the type, so the remark screen receives the same values this
        // screen was opened with.
        Bundle bundle=new Bundle();
        bundle.putInt("fixId",mFixId);
        bundle.putInt("workOrderType",workOrderType);
        openActivity(AddRemarkActivity.class,bundle);
    }
}
