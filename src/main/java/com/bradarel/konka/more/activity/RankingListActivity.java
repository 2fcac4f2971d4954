/*
 * Screen with a back button and a tab strip over a ViewPager of RanKingFragment tabs that show
 * monthly or yearly rankings. onCreate binds the views, then initViews picks month or year from
 * the launching intent's position extra and creates HeroPresenter. initEvents wires the back
 * button, and initDatas builds one or two tabs from the user's deptTypeId and appRole before
 * asking the presenter for data. setHeroData then hands each non-null HeroBean part to fragment 0
 * (company tab) or fragment 1 (country tab), and each fragment uses only the parts that match its
 * mode.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.more.presenter.HeroPresenter;
import com.bradarel.konka.more.view.IHeroView;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.StatusBarUtil;

import java.util.ArrayList;

public class RankingListActivity extends CpBaseActivty implements IHeroView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vpag_list)
    ViewPager vpagList;
    /**
     * Sized for two tabs; the single-tab branches leave mTitles[1] null.
     */
    private final String[] mTitles = new String[2];
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    /**
     * Returned by getYearOrMonth and read by setHeroData to choose month or year fields; initViews
     * sets it once.
     */
    private String yearOrMonth = "month";
    private HeroPresenter heroPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.bind(this);
        // Order matters: initViews must create heroPresenter and set yearOrMonth before initDatas
        // calls getHeroList.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        // getExtras() is used directly, so the launching intent must carry extras; position 0
        // selects month and any other value, for example 1, selects year.
        if (getIntent().getExtras().getInt("position", 0) == 0) {
            yearOrMonth = "month";
        } else {
            yearOrMonth = "year";
        }
        heroPresenter = new HeroPresenter(this);
    }

    @Override
    protected void initEvents() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        // Tabs depend on the login's deptTypeId: the first and last branches add one fragment, and
        // the middle branch adds two whose mode depends on appRole (A or D gives mode 1, others
        // mode 2). The first getInstance argument equals the tab position. If no branch matches,
        // no fragments are added.
        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId))
        {
            mTitles[0] = "全国排行榜";
            mFragments.add(RanKingFragment.getInstance(0, 0));

        } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId))
        {
            if ("A".equals(AppState.getInstance().getLoginInfo().data.appRole) || "D".equals(AppState.getInstance().getLoginInfo().data.appRole)) {
                mTitles[0] = "公司排行榜";
                mTitles[1] = "全国排行榜";
                mFragments.add(RanKingFragment.getInstance(0, 1));
                mFragments.add(RanKingFragment.getInstance(1, 1));
            } else {
                mTitles[0] = "公司排行榜";
                mTitles[1] = "全国排行榜";
                mFragments.add(RanKingFragment.getInstance(0, 2));
                mFragments.add(RanKingFragment.getInstance(1, 2));
            }
        } else if ("CSMADMIN".equals(AppState.getInstance().getLoginInfo().data.deptTypeId))
        {
            mTitles[0] = "全国分公司排行榜";
            mFragments.add(RanKingFragment.getInstance(0, 3));
        }
        // The adapter is built after both lists are filled, so it receives every fragment and
        // title.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpagList.setAdapter(myPagerAdapter);
        slideTab.setViewPager(vpagList);
        // Data is requested last, once the tabs exist for setHeroData to reach.
        heroPresenter.getHeroList();
    }


    @Override
    public String getYearOrMonth() {

        return yearOrMonth;
    }




    @Override
    public void setHeroData(HeroBean heroData) {

        // A null response or missing data leaves all tabs untouched, and each part is null-checked
        // again so that absent parts are skipped.
        if (heroData != null && heroData.data != null) {
            // Company-level parts go to fragment 0 and country-level parts to fragment 1; each
            // fragment's mode decides whether it acts on them.
            if ("month".equals(yearOrMonth)) {
                if (heroData.data.netCompanyPlaceMonth != null)
                    ((RanKingFragment) mFragments.get(0)).setNetCompanyPlaceMonthEntityList(heroData.data.netCompanyPlaceMonth);
                if (heroData.data.netCountryPlaceMonth != null)
                    ((RanKingFragment) mFragments.get(1)).setNetCountryPlaceMonthEntityList(heroData.data.netCountryPlaceMonth);
                if (heroData.data.netCountryMonth != null)
                    ((RanKingFragment) mFragments.get(1)).setNetCountryMonthEntity(heroData.data.netCountryMonth);
                if (heroData.data.fixerCompanyMonth != null)
                    ((RanKingFragment) mFragments.get(0)).setFixerCompanyMonthEntity(heroData.data.fixerCompanyMonth);
                if (heroData.data.fixerCompanyPlaceMonth != null)
                    ((RanKingFragment) mFragments.get(0)).setFixerCompanyPlaceMonthEntityList(heroData.data.fixerCompanyPlaceMonth);
                if (heroData.data.fixerCountryMonth != null)
                    ((RanKingFragment) mFragments.get(1)).setFixerCountryMonthEntity(heroData.data.fixerCountryMonth);
                if (heroData.data.fixerCountryPlaceMonth != null)
                    ((RanKingFragment) mFragments.get(1)).setFixerCountryPlaceMonthEntityList(heroData.data.fixerCountryPlaceMonth);
                if (heroData.data.companyCountryPlaceMonth != null)
                    ((RanKingFragment) mFragments.get(0)).setCompanyCountryPlaceMonthEntityList(heroData.data.companyCountryPlaceMonth);

            } else {
                if (heroData.data.netCompanyPlaceYear != null)
                    ((RanKingFragment) mFragments.get(0)).setNetCompanyPlaceYearEntityList(heroData.data.netCompanyPlaceYear);
                if (heroData.data.netCountryPlaceYear != null)
                    ((RanKingFragment) mFragments.get(1)).setNetCountryPlaceYearEntityList(heroData.data.netCountryPlaceYear);
                if (heroData.data.netCountryYear != null)
                    ((RanKingFragment) mFragments.get(1)).setNetCountryYearEntity(heroData.data.netCountryYear);
                if (heroData.data.fixerCompanyPlaceYear != null)
                    ((RanKingFragment) mFragments.get(0)).setFixerCompanyPlaceYearEntityList(heroData.data.fixerCompanyPlaceYear);
                if (heroData.data.fixerCompanyYear != null)
                    ((RanKingFragment) mFragments.get(0)).setFixerCompanyYearEntity(heroData.data.fixerCompanyYear);
                if (heroData.data.fixerCountryYear != null)
                    ((RanKingFragment) mFragments.get(1)).setFixerCountryYearEntity(heroData.data.fixerCountryYear);
                if (heroData.data.fixerCountryPlaceYear != null)
                    ((RanKingFragment) mFragments.get(1)).setFixerCountryPlaceYearEntityList(heroData.data.fixerCountryPlaceYear);
                if (heroData.data.companyCountryPlaceYear != null)
                    ((RanKingFragment) mFragments.get(0)).setCompanyCountryPlaceYearEntities(heroData.data.companyCountryPlaceYear);
            }

        }

    }


}
