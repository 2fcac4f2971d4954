/*
 * Shows a single-choice list of members to assign, each row showing getAclName and a check icon.
 * The selection is one index held in selectPosition. The caller sets it through setSelectPosition,
 * which redraws all rows so that only the row at that index shows the checked icon. The
 * code-number text is hidden in every row, and the divider under the last row is removed.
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
import com.bradarel.konka.workorders.bean.SelectAssignMemberBean;

import java.util.List;

public class SelectAssign1Adapter extends RecyclerAdapter<SelectAssignMemberBean.DataBean, SelectAssign1Adapter.CommonHolder> {

    /**
     * -1 matches no row, so nothing is checked until setSelectPosition is called. The value is an
     * index into data, so it names whichever member sits at that index.
     */
    private int selectPosition = -1;

    public SelectAssign1Adapter(Context context, List<SelectAssignMemberBean.DataBean> data) {
        super(context, data);
    }

    /**
     * No range check is made; an index outside 0..size-1 leaves every row unchecked.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_select_assign, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ClickUtils.setPos(holder.itemView, position);
        if (position == data.size() - 1) {
            // GONE removes the last row's divider from the layout entirely, where INVISIBLE would
            // keep its space.
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        if (selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }
        // item_select_assign is also the row layout of SelectAssignAdapter, which fills this view
        // with a customer code; this list always hides it.
        holder.mTvCompanyNum.setVisibility(View.GONE);
        holder.mTvCompanyName.setText(data.get(position).getAclName());
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.tv_company_num)
        TextView mTvCompanyNum;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
