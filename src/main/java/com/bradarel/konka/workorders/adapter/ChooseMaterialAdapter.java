/*
 * Lists ChooseMaterialBean.ResultListBean items as rows with a check icon and two text lines. At
 * most one row is highlighted: the row whose index equals selectPosition. The caller changes the
 * highlight with setSelectPosition. Row clicks go to the listener the holder gets from
 * getOnClickListener. Each bind passes the row view and its position to ClickUtils.setPos.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.ChooseMaterialBean;

import java.util.List;

/**
 * 物料选择类型
 */
public class ChooseMaterialAdapter
        extends RecyclerAdapter<ChooseMaterialBean.ResultListBean, ChooseMaterialAdapter.CommonHolder> {
    /**
     * The value -1 highlights nothing, because no position is negative.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the previously highlighted row also loses its check icon.
        notifyDataSetChanged();
    }

    public ChooseMaterialAdapter(Context context, List<ChooseMaterialBean.ResultListBean> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_choose_material, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);
        // Both branches set the image; otherwise a recycled holder would keep its earlier icon.
        if (selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }
        // Both values are concatenated, so a null from getCkNum or getXiaoshouwlbm shows as the
        // text null after its label.
        holder.mTvSpmNumber.setText("SPM单号：" + data.get(position).getCkNum());
        holder.mTvMaterialNumber.setText("物料编号：" + data.get(position).getXiaoshouwlbm());
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_spm_number)
        TextView mTvSpmNumber;
        @BindView(R.id.tv_material_number)
        TextView mTvMaterialNumber;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
