/*
 * Shows a single-choice list of BaseDataBean.DataEntity options in a RecyclerView. The first row
 * holds a free-text box and the other rows show each entry's lookupTypeNameCN. A check image on
 * each row reflects selectPosition. A caller registers a listener through getMaterialNumber, and
 * every change in the text box is reported to it as the box's full current text. Each bind
 * replaces the holder's TextWatcher, and setSelectPosition redraws the whole list.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

public class MaterialNumberAdapter extends RecyclerAdapter<BaseDataBean.DataEntity, MaterialNumberAdapter.CommonHolder> {
    /**
     * -1 matches no position, so every row starts with the unchecked image.
     */
    private int selectPosition = -1;
    /**
     * Set only through getMaterialNumber and called from afterTextChanged on every edit of a row's
     * text box.
     */
    private MaterialNumberAdapter.onEdtMaterialNumberLisenter mOnEdtMaterialNumberLisenter;

    /**
     * Receives the whole text of the edit box after each change, not only the part that changed.
     */
    public interface onEdtMaterialNumberLisenter {
        void getEdtNumber(String number);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    public MaterialNumberAdapter(Context context, List<BaseDataBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_material_number, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ClickUtils.setPos(holder.itemView, position);
        ClickUtils.setPos(holder.mEdtMaterialNumber, position);
        // The divider is hidden only under the last row. With four items, position 3 hides it;
        // with one item, row 0 is both the text-box row and the last row.
        if (position == data.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        // Position 0 is the only row that shows the edit box. Both branches set visibility because
        // holders are recycled between the first row and the others.
        if (position == 0) {
            holder.mTvMaterialNumber.setVisibility(View.GONE);
            holder.mEdtMaterialNumber.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMaterialNumber.setVisibility(View.VISIBLE);
            holder.mEdtMaterialNumber.setVisibility(View.GONE);
        }

        // Example: with selectPosition 2, only row 2 shows check_true and every other row shows
        // check_false.
        if (this.selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }
        // The name is set even on row 0, where the TextView is hidden.
        holder.mTvMaterialNumber.setText(data.get(position).lookupTypeNameCN);
        // The old watcher is detached first. Otherwise a recycled holder would keep the watcher
        // from its earlier binding and report each edit once more for every previous bind.
        if (holder.mTextWatcher != null) {
            holder.mEdtMaterialNumber.removeTextChangedListener(holder.mTextWatcher);
        }
        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-tags the edit box with the position this watcher was created for before the
                // text is passed to the listener.
                ClickUtils.setPos(holder.mEdtMaterialNumber, position);
                mOnEdtMaterialNumberLisenter.getEdtNumber(holder.mEdtMaterialNumber.getText().toString());
            }
        };
        holder.mEdtMaterialNumber.addTextChangedListener(holder.mTextWatcher);

    }
    /**
     * Stores the text listener and replaces any listener set earlier.
     */
    public void getMaterialNumber(onEdtMaterialNumberLisenter onEdtMaterialNumberLisenter) {
        this.mOnEdtMaterialNumberLisenter = onEdtMaterialNumberLisenter;
    }
    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.cb_order)
        CheckBox mCbOrder;
        @BindView(R.id.tv_material_number)
        TextView mTvMaterialNumber;
        @BindView(R.id.edt_material_number)
        EditText mEdtMaterialNumber;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        /**
         * The watcher currently attached to mEdtMaterialNumber, kept so the next bind can remove
         * it. It is null until the first bind.
         */
        TextWatcher mTextWatcher;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
            // The edit box gets the same base click listener as the row, and onBindViewHolder also
            // tags it with the row position.
            ClickUtils.addClickTo(mEdtMaterialNumber, getOnClickListener(), 0);

        }
    }

}
