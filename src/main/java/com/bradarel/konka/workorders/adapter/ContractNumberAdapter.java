/*
 * Lists ContractNumberBean.DataBean items. Row 0 shows an editable text field, and every other row
 * shows its CONTRACT_ID as plain text. A check icon marks the row at selectPosition. After every
 * change, the field's text is passed to the listener registered through getMaterialNumber. Each
 * holder keeps the TextWatcher it last attached, so a rebind replaces that watcher instead of
 * adding another one to a recycled EditText.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.workorders.bean.ContractNumberBean;

import java.util.List;

/**
 * 合同号
 */
public class ContractNumberAdapter
        extends RecyclerAdapter<ContractNumberBean.DataBean, ContractNumberAdapter.CommonHolder> {
    /**
     * The value -1 highlights no row.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public ContractNumberAdapter(Context context, List<ContractNumberBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(createView(R.layout.item_contract_number, parent));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClickUtils.setPos(holder.itemView, position);
        // The EditText also gets the row position, because the holder registers the click listener
        // on it as well.
        ClickUtils.setPos(holder.mEdtContractNumber, position);
        // Only the last row hides its divider. With a single item, position 0 is both the editable
        // row and the last row, so that row has no divider.
        if (position == data.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        // Position 0 is the only row where the EditText is shown and the TextView is gone; every
        // other row swaps the two. Both branches set both views because holders move between
        // positions.
        if (position == 0) {
            holder.mTvContractNumber.setVisibility(View.GONE);
            holder.mEdtContractNumber.setVisibility(View.VISIBLE);
        } else {
            holder.mTvContractNumber.setVisibility(View.VISIBLE);
            holder.mEdtContractNumber.setVisibility(View.GONE);
        }

        if (selectPosition == position) {
            holder.mIvCheck.setImageResource(R.mipmap.check_true);
        } else {
            holder.mIvCheck.setImageResource(R.mipmap.check_false);
        }
        // The TextView text is set on every row, including row 0, where the TextView is hidden.
        holder.mTvContractNumber.setText(data.get(position).getCONTRACT_ID());
        // Removing the earlier watcher keeps a recycled EditText from reporting through watchers
        // left by rows it showed before.
        if (holder.mTextWatcher != null) {
            holder.mEdtContractNumber.removeTextChangedListener(holder.mTextWatcher);
        }
        // The watcher captures this bind's holder and position. Only afterTextChanged does any
        // work.
        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reapplies the same position that was passed to setPos at bind time.
                ClickUtils.setPos(holder.mEdtContractNumber, position);
                // Sends the field's whole current text, not just the changed part. The listener
                // from getMaterialNumber must be registered before the first edit.
                mOnEdtMaterialNumberLisenter.getEdtNumber(holder.mEdtContractNumber.getText().toString());
            }
        };
        holder.mEdtContractNumber.addTextChangedListener(holder.mTextWatcher);
    }

    class CommonHolder extends RecyclerHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_contract_number)
        TextView mTvContractNumber;
        @BindView(R.id.edt_contract_number)
        EditText mEdtContractNumber;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        /**
         * The watcher currently attached to mEdtContractNumber, or null before the first bind.
         * onBindViewHolder uses it to detach the old watcher.
         */
        TextWatcher mTextWatcher;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
            // The EditText gets the same click listener as the root view.
            ClickUtils.addClickTo(mEdtContractNumber, getOnClickListener(), 0);
        }
    }

    private onEdtMaterialNumberLisenter mOnEdtMaterialNumberLisenter;

    /**
     * Callback for the edit field. getEdtNumber receives the field's full text after each change.
     */
    public interface onEdtMaterialNumberLisenter {
        void getEdtNumber(String number);
    }

    /**
     * Stores the listener that every row's watcher calls. A later call replaces the earlier
     * listener. The method returns nothing.
     */
    public void getMaterialNumber(onEdtMaterialNumberLisenter mOnEdtMaterialNumberLisenter) {
        this.mOnEdtMaterialNumberLisenter = mOnEdtMaterialNumberLisenter;
    }
}
