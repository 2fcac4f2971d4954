/*
 * Shows one ranking tab: a vertical list fed by RankingAdapter, plus a header row of TextViews
 * with one entry's name, rank, count, amount and, for branch-company data, completion rate.
 * RankingListActivity creates it through getInstance with a commpanyInt mode and later pushes
 * downloaded HeroBean parts into the public setters. Each setter always stores its argument, but
 * passes it to the adapter or the header only when commpanyInt matches its group: 0 for
 * company-country lists, 1 for net entries, 2 for fixer entries. rankingAdapter and the bound
 * views are created in onCreateView, so setters that use them need the view to exist first.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.RankingAdapter;
import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RanKingFragment extends CpBaseFragment {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and stay null until
     * then.
     */
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, so binding must have
     * happened before the view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    /**
     * Row holding the completion rate; the net and fixer setters hide it because they never fill
     * tvRate.
     */
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    /**
     * Created in initView with an empty list; the setters hand it the real lists through its typed
     * setters.
     */
    private RankingAdapter rankingAdapter;
    private int type;
    /**
     * Selects which of the setters below pass data on; getInstance sets it before the view exists,
     * so initView hands the same mode to the adapter.
     */
    private int commpanyInt = 0;//0，分公司，1、网点，2、安装
    /**
     * Last values received from the activity; each is stored even when commpanyInt makes its
     * setter skip the adapter and the header.
     */
    private List<HeroBean.DataEntity.NetCompanyPlaceMonthEntity> netCompanyPlaceMonthEntityList;
    private List<HeroBean.DataEntity.NetCompanyPlaceYearEntity> netCompanyPlaceYearEntityList;
    private HeroBean.DataEntity.NetCountryMonthEntity netCountryMonthEntity;
    private HeroBean.DataEntity.NetCountryYearEntity netCountryYearEntity;
    private List<HeroBean.DataEntity.NetCountryPlaceMonthEntity> netCountryPlaceMonthEntityList;
    private List<HeroBean.DataEntity.NetCountryPlaceYearEntity> netCountryPlaceYearEntityList;
    private HeroBean.DataEntity.FixerCompanyYearEntity fixerCompanyYearEntity;
    private HeroBean.DataEntity.FixerCompanyMonthEntity fixerCompanyMonthEntity;
    private List<HeroBean.DataEntity.FixerCompanyPlaceYearEntity> fixerCompanyPlaceYearEntityList;
    private List<HeroBean.DataEntity.FixerCompanyPlaceMonthEntity> fixerCompanyPlaceMonthEntityList;
    private List<HeroBean.DataEntity.FixerCountryPlaceMonthEntity> fixerCountryPlaceMonthEntityList;
    private HeroBean.DataEntity.FixerCountryMonthEntity fixerCountryMonthEntity;
    private HeroBean.DataEntity.FixerCountryYearEntity fixerCountryYearEntity;
    private List<HeroBean.DataEntity.FixerCountryPlaceYearEntity> fixerCountryPlaceYearEntityList;
    private RanKingFragment ranKingFragment;
    private List<HeroBean.DataEntity.CompanyCountryPlaceMonthEntity> companyCountryPlaceMonthEntityList;
    private List<HeroBean.DataEntity.CompanyCountryPlaceYearEntity> companyCountryPlaceYearEntities;

    /**
     * Hands the monthly branch-company list to the adapter and fills the header from the entry
     * whose companyName equals the logged-in user's deptName. The loop does not stop at a match,
     * so if several entries share that name the last one wins. With no match, or an empty list,
     * the header keeps its previous text.
     */
    public void setCompanyCountryPlaceMonthEntityList(List<HeroBean.DataEntity.CompanyCountryPlaceMonthEntity> companyCountryPlaceMonthEntityList) {
        this.companyCountryPlaceMonthEntityList = companyCountryPlaceMonthEntityList;
        if (commpanyInt == 0) {
            rankingAdapter.setCompanyCountryPlaceMonthEntityList(this.companyCountryPlaceMonthEntityList);
            // deptName comes from the stored login info and equals is called on it, so it must be
            // non-null here.
            String deptName = AppState.getInstance().getLoginInfo().data.deptName;
            for (int i = 0; i < companyCountryPlaceMonthEntityList.size(); i++) {
                HeroBean.DataEntity.CompanyCountryPlaceMonthEntity companyCountryPlaceMonthEntity = companyCountryPlaceMonthEntityList.get(i);

                if (deptName.equals(companyCountryPlaceMonthEntity.companyName)) {
                    tvName.setText(companyCountryPlaceMonthEntity.companyName);
                    tvRanking.setText(companyCountryPlaceMonthEntity.ranking);
                    tvCount.setText(companyCountryPlaceMonthEntity.number);
                    // Concatenating with an empty string turns totalAmount into a String for
                    // setText.
                    tvMoney.setText("" + companyCountryPlaceMonthEntity.totalAmount);
                    // The rate is computed only when taskMoney is positive, so there is no
                    // division by zero; otherwise tvRate keeps what it showed before.
                    if (companyCountryPlaceMonthEntity.taskMoney > 0) {
                        // Percentage of the target reached, rounded half-up to two decimals: if
                        // totalAmount / taskMoney * 100 evaluates to 37.5, the text reads 37.50%.
                        BigDecimal bigDecimal = new BigDecimal(companyCountryPlaceMonthEntity.totalAmount / companyCountryPlaceMonthEntity.taskMoney * 100);
                        tvRate.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                    }
                }
            }
        }
    }

    /**
     * Yearly counterpart of setCompanyCountryPlaceMonthEntityList, with the same last-match and
     * rate rules.
     */
    public void setCompanyCountryPlaceYearEntities(List<HeroBean.DataEntity.CompanyCountryPlaceYearEntity> companyCountryPlaceYearEntities) {
        this.companyCountryPlaceYearEntities = companyCountryPlaceYearEntities;
        if (commpanyInt == 0) {
            String deptName = AppState.getInstance().getLoginInfo().data.deptName;
            rankingAdapter.setCompanyCountryPlaceYearEntities(this.companyCountryPlaceYearEntities);
            for (int i = 0; i < companyCountryPlaceYearEntities.size(); i++) {
                HeroBean.DataEntity.CompanyCountryPlaceYearEntity companyCountryPlaceYearEntity = companyCountryPlaceYearEntities.get(i);
                if (deptName.equals(companyCountryPlaceYearEntity.companyName)) {
                    tvName.setText(companyCountryPlaceYearEntity.companyName);
                    tvRanking.setText(companyCountryPlaceYearEntity.ranking);
                    tvCount.setText(companyCountryPlaceYearEntity.number);
                    tvMoney.setText("" + companyCountryPlaceYearEntity.totalAmount);
                    if (companyCountryPlaceYearEntity.taskMoney > 0) {
                        BigDecimal bigDecimal = new BigDecimal(companyCountryPlaceYearEntity.totalAmount / companyCountryPlaceYearEntity.taskMoney * 100);
                        tvRate.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
                    }
                }
            }
        }
    }

    /**
     * Fixer list setters only pass the list to the adapter; the fixer header comes from the
     * single-entry setters such as setFixerCompanyYearEntity.
     */
    public void setFixerCountryPlaceMonthEntityList(List<HeroBean.DataEntity.FixerCountryPlaceMonthEntity> fixerCountryPlaceMonthEntityList) {
        this.fixerCountryPlaceMonthEntityList = fixerCountryPlaceMonthEntityList;
        if (commpanyInt == 2) {
            rankingAdapter.setFixerCountryPlaceMonthEntityList(this.fixerCountryPlaceMonthEntityList);

        }
    }


    /**
     * Fills the header from a single fixer entry without searching a list: it hides the rate row
     * and shows name, rank, count and amount directly.
     */
    public void setFixerCompanyYearEntity(HeroBean.DataEntity.FixerCompanyYearEntity fixerCompanyYearEntity) {
        this.fixerCompanyYearEntity = fixerCompanyYearEntity;
        if (commpanyInt == 2) {
            llRate.setVisibility(View.GONE);
            tvName.setText(fixerCompanyYearEntity.fixerName);
            tvRanking.setText(fixerCompanyYearEntity.ranking);
            tvCount.setText(fixerCompanyYearEntity.number);
            tvMoney.setText(fixerCompanyYearEntity.totalAmount);

        }

    }

    public void setFixerCompanyPlaceYearEntityList(List<HeroBean.DataEntity.FixerCompanyPlaceYearEntity> fixerCompanyPlaceYearEntityList) {
        this.fixerCompanyPlaceYearEntityList = fixerCompanyPlaceYearEntityList;
        if (commpanyInt == 2) {
            rankingAdapter.setFixerCompanyPlaceYearEntityList(this.fixerCompanyPlaceYearEntityList);
        }
    }

    public void setFixerCountryMonthEntity(HeroBean.DataEntity.FixerCountryMonthEntity fixerCountryMonthEntity) {
        this.fixerCountryMonthEntity = fixerCountryMonthEntity;
        if (commpanyInt == 2) {
            llRate.setVisibility(View.GONE);
            tvName.setText(fixerCountryMonthEntity.fixerName);
            tvRanking.setText(fixerCountryMonthEntity.ranking);
            tvCount.setText(fixerCountryMonthEntity.number);
            tvMoney.setText(fixerCountryMonthEntity.totalAmount);
        }

    }

    public void setFixerCountryPlaceYearEntityList(List<HeroBean.DataEntity.FixerCountryPlaceYearEntity> fixerCountryPlaceYearEntityList) {
        this.fixerCountryPlaceYearEntityList = fixerCountryPlaceYearEntityList;
        if (commpanyInt == 2) {
            rankingAdapter.setFixerCountryPlaceYearEntityList(this.fixerCountryPlaceYearEntityList);
        }
    }

    public void setFixerCountryYearEntity(HeroBean.DataEntity.FixerCountryYearEntity fixerCountryYearEntity) {
        this.fixerCountryYearEntity = fixerCountryYearEntity;
        if (commpanyInt == 2) {
            llRate.setVisibility(View.GONE);
            tvName.setText(fixerCountryYearEntity.fixerName);
            tvRanking.setText(fixerCountryYearEntity.ranking);
            tvCount.setText(fixerCountryYearEntity.number);
            tvMoney.setText(fixerCountryYearEntity.totalAmount);
        }
    }

    public void setFixerCompanyPlaceMonthEntityList(List<HeroBean.DataEntity.FixerCompanyPlaceMonthEntity> fixerCompanyPlaceMonthEntityList) {
        this.fixerCompanyPlaceMonthEntityList = fixerCompanyPlaceMonthEntityList;
        if (commpanyInt == 2) {
            rankingAdapter.setFixerCompanyPlaceMonthEntityList(this.fixerCompanyPlaceMonthEntityList);
        }
    }

    public void setFixerCompanyMonthEntity(HeroBean.DataEntity.FixerCompanyMonthEntity fixerCompanyMonthEntity) {
        this.fixerCompanyMonthEntity = fixerCompanyMonthEntity;
        if (commpanyInt == 2) {
            llRate.setVisibility(View.GONE);
            tvName.setText(fixerCompanyMonthEntity.fixerName);
            tvRanking.setText(fixerCompanyMonthEntity.ranking);
            tvCount.setText(fixerCompanyMonthEntity.number);
            tvMoney.setText(fixerCompanyMonthEntity.totalAmount);
        }
    }

    /**
     * Net country lists go only to the adapter; setNetCountryMonthEntity fills the header instead.
     */
    public void setNetCountryPlaceMonthEntityList(List<HeroBean.DataEntity.NetCountryPlaceMonthEntity> netCountryPlaceMonthEntityList) {
        this.netCountryPlaceMonthEntityList = netCountryPlaceMonthEntityList;
        if (commpanyInt == 1) {
            rankingAdapter.setNetCountryMonthEntityList(this.netCountryPlaceMonthEntityList);
        }
    }

    /**
     * Header for net mode from one entry; same layout as the fixer header, with netName in place
     * of fixerName.
     */
    public void setNetCountryMonthEntity(HeroBean.DataEntity.NetCountryMonthEntity netCountryMonthEntity) {
        this.netCountryMonthEntity = netCountryMonthEntity;
        if (commpanyInt == 1) {
            llRate.setVisibility(View.GONE);
            tvRanking.setText(netCountryMonthEntity.ranking);
            tvName.setText(netCountryMonthEntity.netName);
            tvCount.setText(netCountryMonthEntity.number);
            tvMoney.setText(netCountryMonthEntity.totalAmount);
        }
    }

    /**
     * Unlike the company setters, this matches deptName against netName and returns at the first
     * match, so the earliest matching entry fills the header. With no match the header and rate
     * row are left as they were.
     */
    public void setNetCompanyPlaceMonthEntityList(List<HeroBean.DataEntity.NetCompanyPlaceMonthEntity> netCompanyPlaceMonthEntityList) {
        this.netCompanyPlaceMonthEntityList = netCompanyPlaceMonthEntityList;
        if (commpanyInt == 1) {
            rankingAdapter.setNetCompanyPlaceMonthEntityList(this.netCompanyPlaceMonthEntityList);
            String deptName = AppState.getInstance().getLoginInfo().data.deptName;
            for (int i = 0; i < netCompanyPlaceMonthEntityList.size(); i++) {
                HeroBean.DataEntity.NetCompanyPlaceMonthEntity netCompanyPlaceMonthEntity = netCompanyPlaceMonthEntityList.get(i);
                if (deptName.equals(netCompanyPlaceMonthEntity.netName)) {
                    llRate.setVisibility(View.GONE);
                    tvRanking.setText(netCompanyPlaceMonthEntity.ranking);
                    tvName.setText(netCompanyPlaceMonthEntity.netName);
                    tvCount.setText(netCompanyPlaceMonthEntity.number);
                    tvMoney.setText(netCompanyPlaceMonthEntity.totalAmount);
                    return;
                }
            }
        }
    }

    public void setNetCountryPlaceYearEntityList(List<HeroBean.DataEntity.NetCountryPlaceYearEntity> netCountryPlaceYearEntityList) {
        this.netCountryPlaceYearEntityList = netCountryPlaceYearEntityList;
        if (commpanyInt == 1) {
            rankingAdapter.setNetCountryPlaceYearEntityList(this.netCountryPlaceYearEntityList);
        }
    }

    /**
     * Yearly counterpart of setNetCountryMonthEntity.
     */
    public void setNetCountryYearEntity(HeroBean.DataEntity.NetCountryYearEntity netCountryYearEntity) {
        this.netCountryYearEntity = netCountryYearEntity;
        if (commpanyInt == 1) {
            llRate.setVisibility(View.GONE);
            tvRanking.setText(netCountryYearEntity.ranking);
            tvName.setText(netCountryYearEntity.netName);
            tvCount.setText(netCountryYearEntity.number);
            tvMoney.setText(netCountryYearEntity.totalAmount);
        }
    }

    /**
     * Yearly counterpart of setNetCompanyPlaceMonthEntityList, with the same first-match rule.
     */
    public void setNetCompanyPlaceYearEntityList(List<HeroBean.DataEntity.NetCompanyPlaceYearEntity> netCompanyPlaceYearEntityList) {
        this.netCompanyPlaceYearEntityList = netCompanyPlaceYearEntityList;
        if (commpanyInt == 1) {
            rankingAdapter.setNetCompanyPlaceYearEntityList(this.netCompanyPlaceYearEntityList);
            String deptName = AppState.getInstance().getLoginInfo().data.deptName;
            for (int i = 0; i < netCompanyPlaceYearEntityList.size(); i++) {
                HeroBean.DataEntity.NetCompanyPlaceYearEntity netCompanyPlaceYearEntity = netCompanyPlaceYearEntityList.get(i);
                if (deptName.equals(netCompanyPlaceYearEntity.netName)) {
                    llRate.setVisibility(View.GONE);
                    tvRanking.setText(netCompanyPlaceYearEntity.ranking);
                    tvName.setText(netCompanyPlaceYearEntity.netName);
                    tvCount.setText(netCompanyPlaceYearEntity.number);
                    tvMoney.setText(netCompanyPlaceYearEntity.totalAmount);
                    return;
                }
            }
        }


    }

    /**
     * Factory used by RankingListActivity that sets the mode before the fragment is attached, so
     * initView sees it when it builds the adapter; getInstance(1, 2), for example, makes the
     * second tab in fixer mode.
     */
    public static RanKingFragment getInstance(int type, int commpanyInt) {
        RanKingFragment ranKingFragment = new RanKingFragment();
        ranKingFragment.type = type;
        ranKingFragment.commpanyInt = commpanyInt;
        return ranKingFragment;
    }

    /**
     * Returns no view; the layout is inflated in onCreateView below.
     */
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the layout is not attached to container here; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_ran_king, container, false);
        // Binding must come before initView, which uses recyContent and smartRefresh.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list shows only what the setters
        // deliver.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        // Starts with an empty list and receives the same mode that gates the setters.
        rankingAdapter = new RankingAdapter(getContext(), new ArrayList<>(), commpanyInt);
        recyContent.setAdapter(rankingAdapter);
    }

    /**
     * Releases the ButterKnife bindings; after this the setters must not touch the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
