/*
 * Shows a hero ranking screen whose layout depends on the logged-in user. initViews reads
 * deptTypeId and appRole from AppState's login info and stores a display mode in commpanyInt.
 * initDatas attaches the medal grid adapter and creates HeroPresenter with this activity as its
 * IHeroView, then requests the hero list and the user's hero data. setHeroData fills ranking,
 * amount and reward views from the bean, choosing fields by commpanyInt, and getYearOrMonth hands
 * yearOrMonth back through the same interface. The month and year rows open RankingListActivity
 * with a "position" extra.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.HeroMedalAdapter;
import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.more.presenter.HeroPresenter;
import com.bradarel.konka.more.view.IHeroView;
import com.bradarel.konka.other.base.CpBaseActivty;

public class HeroActivity extends CpBaseActivty implements IHeroView {

    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;
    @BindView(R.id.gv_medal)
    GridView gvMedal;
    @BindView(R.id.tv_goal_money)
    TextView tvGoalMoney;
    @BindView(R.id.tv_goal_count)
    TextView tvGoalCount;
    @BindView(R.id.tv_filiale01)
    TextView tvFiliale01;
    @BindView(R.id.tv_filiale02)
    TextView tvFiliale02;
    @BindView(R.id.tv_filiale03)
    TextView tvFiliale03;
    @BindView(R.id.tv_name01)
    TextView tvName01;
    @BindView(R.id.tv_name02)
    TextView tvName02;
    @BindView(R.id.tv_name03)
    TextView tvName03;
    @BindView(R.id.tv_count01)
    TextView tvCount01;
    @BindView(R.id.tv_count02)
    TextView tvCount02;
    @BindView(R.id.tv_count03)
    TextView tvCount03;
    @BindView(R.id.tv_money01)
    TextView tvMoney01;
    @BindView(R.id.tv_money02)
    TextView tvMoney02;
    @BindView(R.id.tv_money03)
    TextView tvMoney03;
    @BindView(R.id.tv_month_company)
    TextView tvMonthCompany;
    @BindView(R.id.tv_month_nationwide)
    TextView tvMonthNationwide;
    @BindView(R.id.tv_month_ranking_money)
    TextView tvMonthRankingMoney;
    @BindView(R.id.tv_year_company)
    TextView tvYearCompany;
    @BindView(R.id.tv_year_nationwide)
    TextView tvYearNationwide;
    @BindView(R.id.tv_year_ranking_money)
    TextView tvYearRankingMoney;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_month_money)
    LinearLayout llMonthMoney;
    @BindView(R.id.ll_year_money)
    LinearLayout llYearMoney;
    @BindView(R.id.ll_month_company)
    LinearLayout llMonthCompany;
    @BindView(R.id.ll_year_company)
    LinearLayout llYearCompany;
    @BindView(R.id.ll_rankinList)
    LinearLayout llRankinList;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    /**
     * Holds no data at creation; the grid shows what this adapter holds.
     */
    private HeroMedalAdapter heroMedalAdapter;
    private HeroPresenter heroPresenter;
    /**
     * Returned unchanged by getYearOrMonth; it starts as "month" and no code here reassigns it.
     */
    private String yearOrMonth="month";
    /**
     * Display mode set in initViews: 0 for deptTypeId KJ_14, 1 for KJ_13 with appRole A or D, 2
     * for any other KJ_13, 3 for CSMADMIN. Any other deptTypeId keeps the default 0, so it gets
     * the same layout as KJ_14.
     */
    private int commpanyInt=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("英雄排行榜");
        // 按部门类型和角色决定显示哪种排行
        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)){
            // Each branch below calls getLoginInfo().data again, so login info must already be set
            // when this screen opens.
            commpanyInt=0;
        }else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)){
            // Within KJ_13 the role splits mode 1 from mode 2; for example, appRole "D" gives 1
            // and appRole "B" gives 2.
            if ("A".equals(AppState.getInstance().getLoginInfo().data.appRole)|| "D".equals(AppState.getInstance().getLoginInfo().data.appRole)) {
                commpanyInt = 1;
            }else {
                commpanyInt = 2;
            }
        }else if ("CSMADMIN".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)){
            commpanyInt=3;
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // The views are bound before the presenter is created, so results delivered to setHeroData
        // have views to write into.
        heroMedalAdapter=new HeroMedalAdapter();
        gvMedal.setAdapter(heroMedalAdapter);
        heroPresenter=new HeroPresenter(this);
        // Two separate requests are made; nothing here orders their replies.
        heroPresenter.getHeroList();
        heroPresenter.getUserHero();

    }

    /**
     * Both rows open the same activity; the extra tells it which entry to start on: 0 for month, 1
     * for year.
     */
    @OnClick({R.id.ll_month, R.id.ll_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                Bundle month=new Bundle();
                month.putInt("position",0);
                openActivity(RankingListActivity.class,month);
                break;
            case R.id.ll_year:
                Bundle year=new Bundle();
                year.putInt("position",1);
                openActivity(RankingListActivity.class,year);
                break;
        }

    }

    /**
     * Lets the presenter read the period without holding its own copy.
     */
    @Override
    public String getYearOrMonth() {
        return yearOrMonth;
    }

    /**
     * Entry point for results. It writes only to views; it never hides or shows llMonth, llYear,
     * llTotal or gvMedal.
     */
    @Override
    public void setHeroData(HeroBean heroData) {
        // The user's deptName is the key used to find the user's own entry in the per-company
        // lists below.
        String companyName=AppState.getInstance().getLoginInfo().data.deptName;
        // A null bean or null data returns at once and leaves every view as it was.
        if (heroData==null||heroData.data==null){
            return;
        }
        // Modes 0, 1 and 2 have branches; any other value falls through the switch, and no view
        // changes.
        switch (commpanyInt){
            // Mode 0 shows the task block and hides the ranking list and the money and company
            // rows, then reads only the company lists for month and year.
            case 0:
                llTask.setVisibility(View.VISIBLE);
                llRankinList.setVisibility(View.GONE);
                llMonthMoney.setVisibility(View.GONE);
                llYearMoney.setVisibility(View.GONE);
                llYearCompany.setVisibility(View.GONE);
                llMonthCompany.setVisibility(View.GONE);
                if (heroData.data.companyCountryPlaceMonth!=null) {
                    // There is no break, so every match is written; if the user's company appears
                    // twice, as in [A, B, A] with deptName A, the last A's values remain.
                    for (int i = 0; i < heroData.data.companyCountryPlaceMonth.size(); i++) {
                        HeroBean.DataEntity.CompanyCountryPlaceMonthEntity companyCountryPlaceMonthEntity=heroData.data.companyCountryPlaceMonth.get(i);
                        if (companyName.equals(companyCountryPlaceMonthEntity.companyName)) {
                            // The task amount gets a ￥ prefix; the month and year totals below do
                            // not.
                            tvGoalMoney.setText("￥"+companyCountryPlaceMonthEntity.taskMoney);
                            tvMonthNationwide.setText(companyCountryPlaceMonthEntity.ranking);
                            // Concatenating with "" turns totalAmount into text whatever its
                            // declared type, which stops setText from treating a number as a
                            // resource id.
                            tvMonthRankingMoney.setText(""+companyCountryPlaceMonthEntity.totalAmount );
                        }
                    }
                }
                if (heroData.data.companyCountryPlaceYear!=null) {
                    for (int i = 0; i < heroData.data.companyCountryPlaceYear.size(); i++) {
                        HeroBean.DataEntity.CompanyCountryPlaceYearEntity companyCountryPlaceYearEntity=heroData.data.companyCountryPlaceYear.get(i);
                        if (companyName.equals(companyCountryPlaceYearEntity.companyName)) {
                            tvYearNationwide.setText(companyCountryPlaceYearEntity.ranking);
                            tvYearRankingMoney.setText(""+companyCountryPlaceYearEntity.totalAmount);
                        }
                    }
                }
                break;
            // Mode 1 fills the top-three table, national month and year ranks from the netCountry
            // entries, and company ranks plus rewards from the netCompanyPlace lists.
            case 1:
                llTask.setVisibility(View.GONE);
                if (heroData.data.lastNationwidePlace!=null) {
                    llRankinList.setVisibility(View.VISIBLE);
                    // Each size check guards one get; with two entries, rows one and two are
                    // filled and row three keeps its layout text.
                    if (heroData.data.lastNationwidePlace.size()>0){
                        //上月第一
                        tvFiliale01.setText(heroData.data.lastNationwidePlace.get(0).companyName);
                        tvName01.setText(heroData.data.lastNationwidePlace.get(0).fixerName);
                        tvCount01.setText(heroData.data.lastNationwidePlace.get(0).number);
                        tvMoney01.setText(heroData.data.lastNationwidePlace.get(0).totalAmount);
                    }
                    if (heroData.data.lastNationwidePlace.size()>1){
                        //上月第二
                        tvFiliale02.setText(heroData.data.lastNationwidePlace.get(1).companyName);
                        tvName02.setText(heroData.data.lastNationwidePlace.get(1).fixerName);
                        tvCount02.setText(heroData.data.lastNationwidePlace.get(1).number);
                        tvMoney02.setText(heroData.data.lastNationwidePlace.get(1).totalAmount);
                    }
                    if (heroData.data.lastNationwidePlace.size()>2){
                        //上月第三
                        tvFiliale03.setText(heroData.data.lastNationwidePlace.get(2).companyName);
                        tvName03.setText(heroData.data.lastNationwidePlace.get(2).fixerName);
                        tvCount03.setText(heroData.data.lastNationwidePlace.get(2).number);
                        tvMoney03.setText(heroData.data.lastNationwidePlace.get(2).totalAmount);
                    }
                }else {
                    // A null list hides the top-three block, while an empty list shows it with
                    // nothing filled.
                    llRankinList.setVisibility(View.GONE);
                }
                if (heroData.data.netCountryMonth!=null) {
                    //全国当月
                    tvMonthNationwide.setText(heroData.data.netCountryMonth.ranking);
                    tvMonthRankingMoney.setText(heroData.data.netCountryMonth.totalAmount);
                }
                if (heroData.data.netCountryYear!=null) {
                    //全国当年
                    tvYearNationwide.setText(heroData.data.netCountryYear.ranking);
                    tvYearRankingMoney.setText(heroData.data.netCountryYear.totalAmount);
                    // Yearly reward is the parsed yearly total times commission, shown to two
                    // decimals: "1000" with commission 0.05 gives "50.00". A total that is not
                    // numeric makes parseDouble throw NumberFormatException.
                    tvYearMoney.setText(String.format("%.2f", Double.parseDouble(heroData.data.netCountryYear.totalAmount)*heroData.data.commission));
                }
                if (heroData.data.netCompanyPlaceYear!=null) {
                    // Unlike mode 0, this loop matches netName and stops at the first match, so a
                    // repeated name keeps the earlier entry.
                    for (int i = 0; i < heroData.data.netCompanyPlaceYear.size(); i++) {
                        if (companyName.equals(heroData.data.netCompanyPlaceYear.get(i).netName)) {
                            //当年公司内排行
                            tvYearCompany.setText(heroData.data.netCompanyPlaceYear.get(i).ranking);
                            break;
                        }
                    }
                }
                // The monthly reward uses the same formula as the yearly one, applied to the
                // matched entry's monthly total; for example, "200" times 0.1 gives "20.00".
                if (heroData.data.netCompanyPlaceMonth!=null) {
                    for (int i = 0; i < heroData.data.netCompanyPlaceMonth.size(); i++) {
                        if (companyName.equals(heroData.data.netCompanyPlaceMonth.get(i).netName)) {
                            //当月公司内排行及奖励
                            tvMonthMoney.setText(String.format("%.2f", Double.parseDouble(heroData.data.netCompanyPlaceMonth.get(i).totalAmount)*heroData.data.commission));
                            tvMonthCompany.setText(heroData.data.netCompanyPlaceMonth.get(i).ranking);
                            break;
                        }
                    }
                }
                break;
            // Mode 2 repeats the top-three fill and then reads single fixer objects rather than
            // lists, so no name matching is needed.
            case 2:
                llTask.setVisibility(View.GONE);
                if (heroData.data.lastNationwidePlace!=null) {
                    llRankinList.setVisibility(View.VISIBLE);
                    if (heroData.data.lastNationwidePlace.size()>0){
                        //上月第一
                        tvFiliale01.setText(heroData.data.lastNationwidePlace.get(0).companyName);
                        tvName01.setText(heroData.data.lastNationwidePlace.get(0).fixerName);
                        tvCount01.setText(heroData.data.lastNationwidePlace.get(0).number);
                        tvMoney01.setText(heroData.data.lastNationwidePlace.get(0).totalAmount);
                    }
                    if (heroData.data.lastNationwidePlace.size()>1){
                        //上月第二
                        tvFiliale02.setText(heroData.data.lastNationwidePlace.get(1).companyName);
                        tvName02.setText(heroData.data.lastNationwidePlace.get(1).fixerName);
                        tvCount02.setText(heroData.data.lastNationwidePlace.get(1).number);
                        tvMoney02.setText(heroData.data.lastNationwidePlace.get(1).totalAmount);
                    }
                    if (heroData.data.lastNationwidePlace.size()>2){
                        //上月第三
                        tvFiliale03.setText(heroData.data.lastNationwidePlace.get(2).companyName);
                        tvName03.setText(heroData.data.lastNationwidePlace.get(2).fixerName);
                        tvCount03.setText(heroData.data.lastNationwidePlace.get(2).number);
                        tvMoney03.setText(heroData.data.lastNationwidePlace.get(2).totalAmount);
                    }
                }else {
                    llRankinList.setVisibility(View.GONE);
                }
                // National year and month ranks come from the fixerCountry entries; their amounts
                // are shown as received, with no commission applied.
                if (heroData.data.fixerCountryYear!=null) {
                    //当年
                    tvYearNationwide.setText(heroData.data.fixerCountryYear.ranking);
                    tvYearRankingMoney.setText(heroData.data.fixerCountryYear.totalAmount);
                }
                if (heroData.data.fixerCountryMonth!=null) {
                    //当月
                    tvMonthNationwide.setText(heroData.data.fixerCountryMonth.ranking);
                    tvMonthRankingMoney.setText(heroData.data.fixerCountryMonth.totalAmount);
                }
                // In this mode the yearly reward is based on the company-level total,
                // fixerCompanyYear, not the national one as in mode 1.
                if (heroData.data.fixerCompanyYear!=null) {
                    //当年
                    tvYearCompany.setText(heroData.data.fixerCompanyYear.ranking);
                    tvYearMoney.setText(String.format("%.2f", Double.parseDouble(heroData.data.fixerCompanyYear.totalAmount)*heroData.data.commission));
                }
                // Same two-decimal formula on the monthly company total; each of the four blocks
                // is skipped on its own when its entry is null.
                if (heroData.data.fixerCompanyMonth!=null) {
                    //当月
                    tvMonthCompany.setText(heroData.data.fixerCompanyMonth.ranking);
                    tvMonthMoney.setText(String.format("%.2f", Double.parseDouble(heroData.data.fixerCompanyMonth.totalAmount)*heroData.data.commission));
                }
                break;
        }

    }
}
