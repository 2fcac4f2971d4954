/*
 * Screen for the user's own questions and answers. A ViewPager holds two QuestionFragement pages,
 * indices 0 and 1, which a sliding tab strip labels with mTitles. Dragging on dragerLayout is
 * switched off during setup, and its data is cleared when the activity is destroyed. onViewClicked
 * opens the posting screen.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.flyco.tablayout.SlidingTabLayout;
import com.loonggg.lib.DragerViewLayout;

import java.util.ArrayList;

/**
 * 功能描述：我的问答（我的提问、我的回答），按钮去发帖
 */

public class MyQuestionActivity extends CpBaseActivty {
    SlidingTabLayout slidingTab;
    ViewPager pagerContent;
    ImageView imgBtn;
    DragerViewLayout dragerLayout;

    /**
     * Tab labels, matched by position to the fragments added in initViews. The two lists must stay
     * the same length and order.
     */
    private String[] mTitles = {"我的提问", "我的回答"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("我的问答");
        title.setLeftImage(R.mipmap.app_back);
        dragerLayout.isDrager(false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index 0 pairs with the first title and index 1 with the second.
        fragments.add(QuestionFragement.getInstance(0));
        fragments.add(QuestionFragement.getInstance(1));
        pagerContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // The tab strip is attached after the pager gets its adapter, because setViewPager reads
        // the pager's pages and titles from that adapter.
        slidingTab.setViewPager(pagerContent);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
    }

    /**
     * Opens PublishPosts2Activity through the base class's openActivity.
     */
    public void onViewClicked() {
        openActivity(PublishPosts2Activity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dragerLayout.clearData();
    }
}
