/*
 * Shows a multi-choice list of parts by name, each with a check box. Checked rows are tracked by
 * position in selectList. A click on a row's box adds or removes that position, then passes the
 * whole map to the CheckListent set through setCheckListent, so one must be registered before any
 * box is clicked. Binding reads selectList to restore each box, so checks survive scrolling. The
 * row click listener is stored here rather than in the base adapter, and each holder reads it when
 * the holder is created.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.SelectPartsBean;

import java.util.HashMap;
import java.util.List;

public class SelectPartsAdapter extends RecyclerAdapter<SelectPartsBean.DataBean, SelectPartsAdapter.CommonHolder> {

    private int selectPosition = -1;
    /**
     * Keys are row positions, each mapped to itself, so only the key set matters, and its size is
     * the number of checked parts. Because the keys are positions, they refer to whichever part
     * sits at that index.
     */
    private HashMap<Integer, Integer> selectList = new HashMap<>();
    private CheckListent checkListent;
    private View.OnClickListener listener;


    public SelectPartsAdapter(Context context, List<SelectPartsBean.DataBean> data) {
        super(context, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_select_parts, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ClickUtils.setPos(holder.itemView, position);
        if (position == data.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        // Every bind sets the box from the map, because a recycled view still carries the checked
        // state of the row it last showed.
        if (selectList.containsKey(position)) {
            holder.mCbOrder.setChecked(true);
        } else {
            holder.mCbOrder.setChecked(false);
        }

        // A new listener is attached at each bind so that it captures this bind's position. The
        // box toggles itself before onClick runs, so isChecked already gives the new state.
        // Example: checking rows 0 and 3 leaves keys {0, 3}, a count of 2.
        holder.mCbOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    selectList.put(position, position);
                } else {
                    // Unchecking drops this row's key; removing a key that is absent changes
                    // nothing.
                    selectList.remove(position);
                }
                checkListent.isCount(selectList);
            }
        });


        holder.mTvMaterialNumber.setText(data.get(position).getAccessoriesname());
    }

    /**
     * Replaces the base adapter's listener storage. CommonHolder reads getOnClickListener in its
     * constructor, so only holders created after this call get the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return listener;
    }

    public void setCheckListent(CheckListent checklistent) {
        this.checkListent = checklistent;
    }

    /**
     * Receives the adapter's own selection map, the same object it keeps changing, after each
     * check-box click.
     */
    public interface CheckListent {
        void isCount(HashMap<Integer, Integer> selectList);
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.tv_material_number)
        TextView mTvMaterialNumber;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.cb_order)
        CheckBox mCbOrder;
        @BindView(R.id.rl_part)
        RelativeLayout mRlPart;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener passed here is whatever setOnClickListener had stored when this holder
            // was built.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
