/*
 * Shows SpareSearchBean.DataEntity items as selectable rows, with at most one row highlighted
 * because the selection is a single index. Each row has a checkbox that reveals the
 * mTvCompanyPrice line. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the
 * shared data list. On every bind, the row view and its position are passed to ClickUtils.setPos,
 * so a recycled row carries its current position. The caller moves the highlight through
 * setSelectPosition.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;

import java.util.List;

/**
 * 添加零配件
 */
public class AddMaterialAdapter extends RecyclerAdapter<SpareSearchBean.DataEntity, AddMaterialAdapter.CommonHolder> {
    /**
     * Index of the highlighted row. The value -1 matches no position, so it means no row is
     * highlighted.
     */
    private int selectPosition = -1;

    /**
     * notifyDataSetChanged rebinds every visible row, so the old highlight is cleared and the new
     * one is drawn in the same pass. A value outside the list highlights nothing.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public AddMaterialAdapter(Context context, List<SpareSearchBean.DataEntity> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_add_material, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);
        // Both branches set an image because a recycled holder keeps the icon of the row it last
        // showed.
        if (selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }
        // Each line reads data.get(position) again. String concatenation shows a null field as the
        // text null after its label.
        holder.mTvWlNum.setText("物料编号 " + data.get(position).wuliaobm);
        holder.mTvWlInventory.setText("库存：" + data.get(position).keyongsl);
        holder.mTvWlName.setText("物料描述 " + data.get(position).wuliaoms);
        holder.mTvWlPrice.setText("零售价 " + data.get(position).zdprice + "元／");
        holder.mTvCompanyPrice.setText("采购价 " + data.get(position).wdprice + "元");
        holder.mTvWlWarehouse.setText("仓库编号 " + data.get(position).cangweibh + "／库存：" + data.get(position).keyongsl);
        // Calling equals on the constant means a null tfFlag takes the else branch instead of
        // throwing. Only the exact string "T" selects the first label.
        if ("T".equals(data.get(position).tfFlag)) {
            holder.mTvWlIsSupply.setText("是否停供：是");
        } else {
            holder.mTvWlIsSupply.setText("是否停供：否");
        }
        // Detaching the previous listener first keeps the setChecked(false) reset below from
        // calling it.
        holder.mCbSee.setOnCheckedChangeListener(null);
        holder.mCbSee.setChecked(false);
        // Every bind starts unchecked with mTvCompanyPrice hidden, so a row recycled from a
        // checked row does not keep showing that line.
        holder.mTvCompanyPrice.setVisibility(View.INVISIBLE);
        // The new listener only switches mTvCompanyPrice between VISIBLE and INVISIBLE. INVISIBLE
        // keeps the view's layout space.
        holder.mCbSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.mTvCompanyPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvCompanyPrice.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_wl_num)
        TextView mTvWlNum;
        @BindView(R.id.tv_wl_inventory)
        TextView mTvWlInventory;
        @BindView(R.id.tv_wl_name)
        TextView mTvWlName;
        @BindView(R.id.tv_wl_price)
        TextView mTvWlPrice;
        @BindView(R.id.tv_wl_warehouse)
        TextView mTvWlWarehouse;
        @BindView(R.id.tv_wl_is_supply)
        TextView mTvWlIsSupply;
        @BindView(R.id.tv_company_price)
        TextView mTvCompanyPrice;
        @BindView(R.id.cb_see)
        CheckBox mCbSee;

        public CommonHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. onBindViewHolder depends on these fields
            // being set.
            ButterKnife.bind(this, itemView);
            // The click listener from getOnClickListener is attached to the root view once per
            // holder, not on each bind.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
