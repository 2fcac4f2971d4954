/*
 * Shows job-number entries in a RecyclerView as single-choice rows built from item_job_number. The
 * adapter remembers one selected position and draws a checked or unchecked image on each row by
 * comparing against it. Each row shows several attributes of its JobNumberBean.DataBean with fixed
 * labels. Changing the selection through setSelectPosition rebinds every row so that only one
 * check mark is shown.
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
import com.bradarel.konka.workorders.bean.JobNumberBean;

import java.util.List;

public class JobNumberAdapter extends RecyclerAdapter<JobNumberBean.DataBean, JobNumberAdapter.CommonHolder> {

    /**
     * -1 matches no adapter position, so by default every row shows the unchecked image.
     */
    private int selectPosition = -1;

    /**
     * notifyDataSetChanged redraws all rows because the previously checked row must also switch
     * back. For example, moving the selection from 2 to 5 changes both of those rows.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    public JobNumberAdapter(Context context, List<JobNumberBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_job_number, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);
        // Both branches set the image because a recycled holder may still show the check state
        // from its earlier position. For example, with selectPosition 3, only the row at position
        // 3 gets check_true.
        if (this.selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }

        // attribute1, attribute6 and attribute7 follow fixed text labels, attribute8 is followed
        // by a currency unit, and attribute5 is shown unchanged.
        holder.mTvJobNumber.setText("编号 " + data.get(position).getAttribute1());
        holder.mTvJobCode.setText(data.get(position).getAttribute5());
        holder.mTvJobPrice.setText(data.get(position).getAttribute8() + "元");
        holder.mTvJobName.setText("名称：" + data.get(position).getAttribute6());
        holder.mTvJobDec.setText("描述：" + data.get(position).getAttribute7());

    }

    class CommonHolder extends RecyclerHolder {


        @BindView(R.id.tv_job_number)
        TextView mTvJobNumber;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_job_code)
        TextView mTvJobCode;
        @BindView(R.id.tv_job_price)
        TextView mTvJobPrice;
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.tv_job_dec)
        TextView mTvJobDec;

        public CommonHolder(View itemView) {
            super(itemView);
            // Binding comes first so the fields exist before the base click listener is attached
            // to the row.
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
