/*
 * Shows leaderboard rows: rank, name, order count and amount. Each of the ten setters takes one
 * HeroBean board list. It clears rows, turns every entity into a four-string row through addRow,
 * then rebinds once. commpanyInt, fixed at construction, decides which name field fills the name
 * column. The item count comes from rows, not from the constructor's data list.
 */
package com.bradarel.konka.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.HeroBean;
import com.bradarel.konka.other.base.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：排行榜列表（名次、名称、单量、金额）。名称按模式取：0 分公司，1 网点，2 安装（维修工）；
 * 每个 setter 用一种榜单替换列表
 */

public class RankingAdapter extends RecyclerAdapter<String, RankingAdapter.ViewHolder> {
    /**
     * Set only in the constructor. 1 selects the outlet name, 2 the repairer name, and any other
     * value the company name.
     */
    private int commpanyInt;
    /**
     * Each entry is {ranking, name, number, totalAmount}. onBindViewHolder reads indices 0 to 3 in
     * that order.
     */
    private List<String[]> rows = new ArrayList<>();

    public RankingAdapter(Context context, List<String> data, int commpanyInt) {
        super(context, data);
        this.commpanyInt = commpanyInt;
    }

    private void addRow(String ranking, String companyName, String netName, String fixerName, String number, String totalAmount) {
        // Example: with commpanyInt 2 the fixerName is kept. With commpanyInt 0 or 5 the
        // companyName is kept.
        String name = commpanyInt == 1 ? netName : commpanyInt == 2 ? fixerName : companyName;
        rows.add(new String[]{ranking, name, number, totalAmount});
    }

    /**
     * Monthly company board. The list must be non-null for the loop; an empty list leaves the
     * board empty.
     */
    public void setCompanyCountryPlaceMonthEntityList(List<HeroBean.DataEntity.CompanyCountryPlaceMonthEntity> list) {
        // Clearing first makes a switch between boards replace the rows instead of appending to
        // them.
        rows.clear();
        for (HeroBean.DataEntity.CompanyCountryPlaceMonthEntity e : list) {
            // Concatenating with an empty string turns totalAmount into text, whatever its field
            // type.
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        // The rebind happens once, after the whole list is converted, not per row.
        notifyDataSetChanged();
    }

    /**
     * Yearly company board, converted the same way.
     */
    public void setCompanyCountryPlaceYearEntities(List<HeroBean.DataEntity.CompanyCountryPlaceYearEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.CompanyCountryPlaceYearEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    /**
     * Repairer boards, monthly and yearly, follow the same clear, convert and notify steps.
     */
    public void setFixerCountryPlaceMonthEntityList(List<HeroBean.DataEntity.FixerCountryPlaceMonthEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.FixerCountryPlaceMonthEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setFixerCompanyPlaceYearEntityList(List<HeroBean.DataEntity.FixerCompanyPlaceYearEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.FixerCompanyPlaceYearEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setFixerCountryPlaceYearEntityList(List<HeroBean.DataEntity.FixerCountryPlaceYearEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.FixerCountryPlaceYearEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setFixerCompanyPlaceMonthEntityList(List<HeroBean.DataEntity.FixerCompanyPlaceMonthEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.FixerCompanyPlaceMonthEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    /**
     * Outlet boards, in their monthly and yearly variants, use the same steps. The name column
     * still follows commpanyInt, not the board type.
     */
    public void setNetCountryMonthEntityList(List<HeroBean.DataEntity.NetCountryPlaceMonthEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.NetCountryPlaceMonthEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setNetCompanyPlaceMonthEntityList(List<HeroBean.DataEntity.NetCompanyPlaceMonthEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.NetCompanyPlaceMonthEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setNetCountryPlaceYearEntityList(List<HeroBean.DataEntity.NetCountryPlaceYearEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.NetCountryPlaceYearEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    public void setNetCompanyPlaceYearEntityList(List<HeroBean.DataEntity.NetCompanyPlaceYearEntity> list) {
        rows.clear();
        for (HeroBean.DataEntity.NetCompanyPlaceYearEntity e : list) {
            addRow(e.ranking, e.companyName, e.netName, e.fixerName, e.number, "" + e.totalAmount);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_ranking, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] row = rows.get(position);
        holder.tvRanking.setText(row[0]);
        holder.tvName.setText(row[1]);
        holder.tvCount.setText(row[2]);
        holder.tvMoney.setText(row[3]);
    }

    @Override
    public int getItemCount() {
        // Counts the converted rows, so the constructor's data list has no effect on what is
        // shown.
        return rows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRanking;
        TextView tvName;
        TextView tvCount;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
