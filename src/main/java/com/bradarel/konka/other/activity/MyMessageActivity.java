/*
 * Builds a tabbed message centre: a ViewPager of five fragments with a SlidingTabLayout over it.
 * The fragment at each index must match the title at the same index in mTitles, since the pager
 * adapter pairs them by position.
 */
package com.bradarel.konka.other.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.fragment.AllMessageFragment;
import com.bradarel.konka.other.fragment.AnnouncementFragment;
import com.bradarel.konka.other.fragment.CommentFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 功能描述：我的消息：通知、公告、提醒（按 type / informType 过滤）、全部消息和社区评论
 */

public class MyMessageActivity extends CpBaseActivty {
    SlidingTabLayout stWorkOrders;
    ViewPager pagerContent;

    /**
     * Tab titles by page index. The order must match the fragments added in initViews, because
     * MyPagerAdapter returns titles[position] for each page.
     */
    private String[] mTitles = {"通知", "公告", "提醒", "全部", "评论"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("我的消息");
        title.setLeftImage(R.mipmap.app_back);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The first three tabs are AnnouncementFragment instances that differ only in the number
        // passed to getInstance, 1 to 3 in tab order.
        fragments.add(AnnouncementFragment.getInstance(1));
        fragments.add(AnnouncementFragment.getInstance(2));
        fragments.add(AnnouncementFragment.getInstance(3));
        fragments.add(new AllMessageFragment());
        fragments.add(new CommentFragment());
        // The adapter is set before the tab layout is linked, because setViewPager builds its tabs
        // from the pager's adapter pages and titles.
        pagerContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        stWorkOrders.setViewPager(pagerContent);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
    }
}
