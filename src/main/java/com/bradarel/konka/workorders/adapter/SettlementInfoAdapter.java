/*
 * Shows a list of extra-fee rows, each with a price field, a remark field and a close icon, and
 * writes whatever the user types straight back into that row's OtherFeeBean. Rows are reused. Each
 * getView re-tags both edit fields with the current bean and swaps in fresh text watchers, so
 * edits land on the bean now shown. Every text change notifies the listener set through
 * getOtherFeeInput. Tapping the close icon passes the row position to the setOnCloseClick
 * callback.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.BaseJlkfAdapter;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;
import com.bradarel.konka.workorders.bean.OtherFeeBean;

import java.util.List;

public class SettlementInfoAdapter extends BaseJlkfAdapter<OtherFeeBean> {
    public SettlementInfoAdapter(List<OtherFeeBean> list, Context context) {
        super(list, context);
    }

    /**
     * The watchers call this with no null check, and getView's own setText already fires them. It
     * must therefore be set through getOtherFeeInput before any row is shown.
     */
    private setOtherFeeLisenter mSetOtherFeeLisenter;
    public interface setOtherFeeLisenter {
        void onOtherFeeFinish();
    }

    /**
     * Optional: the close click checks it for null before calling close.
     */
    private setOnCloseClick setOnCloseClick;

    public void setSetOnCloseClick(setOnCloseClick setOnCloseClick) {
        this.setOnCloseClick = setOnCloseClick;
    }

    public interface setOnCloseClick {
        void close(int i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and keeps its holder as the view's tag. A recycled row
        // gets that same holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_other_fee_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OtherFeeBean mOtherFeeBean = list.get(position);
        // Tagging both fields with the bean lets the watchers look the bean up when they fire. A
        // recycled row therefore writes into the bean of its current position, not the one it
        // first showed.
        holder.mEdtPrice.setTag(mOtherFeeBean);
        holder.mEdtRemark.setTag(mOtherFeeBean);

        final ViewHolder itemHolder = holder;

        // The previous watcher must be detached first. Otherwise a recycled field would keep every
        // watcher ever added, and one keystroke would update several beans and notify the listener
        // repeatedly.
        holder.mEdtPrice.removeTextChangedListener(holder.mPriceWatcher);
        holder.mPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OtherFeeBean mOtherFeeBean = (OtherFeeBean) itemHolder.mEdtPrice.getTag();
                // `s + ""` turns the CharSequence into a String, so an emptied field stores "".
                mOtherFeeBean.setInputFee(s + "");
                mSetOtherFeeLisenter.onOtherFeeFinish();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEdtPrice.addTextChangedListener(holder.mPriceWatcher);

        //输入备注监听
        holder.mEdtRemark.removeTextChangedListener(holder.mRemarkWatcher);
        holder.mRemarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OtherFeeBean mOtherFeeBean = (OtherFeeBean) itemHolder.mEdtRemark.getTag();
                mOtherFeeBean.setInputRemark(s + "");
                mSetOtherFeeLisenter.onOtherFeeFinish();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEdtRemark.addTextChangedListener(holder.mRemarkWatcher);

        // The new watchers are already attached, so setText here fires them. The bean gets its own
        // fee written back, or "" when it was null or empty, and the listener is notified.
        // Example: a bean whose fee is null ends with inputFee "".
        if (!TextUtils.isEmpty(mOtherFeeBean.getInputFee())) {
            holder.mEdtPrice.setText(mOtherFeeBean.getInputFee());
        } else {
            holder.mEdtPrice.setText("");
        }

        if (!TextUtils.isEmpty(mOtherFeeBean.getInputRemark())) {
            holder.mEdtRemark.setText(mOtherFeeBean.getInputRemark());
        } else {
            holder.mEdtRemark.setText("");
        }

        // A new listener replaces the old one on every bind, and it captures this call's position.
        // A recycled row therefore reports its current position.
        holder.mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnCloseClick != null) {
                    setOnCloseClick.close(position);
                }
            }
        });

        return convertView;
    }

    //监听输入对外费用
    public void getOtherFeeInput(setOtherFeeLisenter mSetOtherFeeLisenter) {
        this.mSetOtherFeeLisenter = mSetOtherFeeLisenter;
    }

    /**
     * Holds the row's views, filled by the binding class in the constructor. It also keeps the two
     * watchers now attached, so the next bind can remove them.
     */
    class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;

        @BindView(R.id.edt_price)
        EditText mEdtPrice;

        @BindView(R.id.img_close)
        ImageView mImgClose;

        @BindView(R.id.edt_remark)
        MyRegionNumberEditText mEdtRemark;

        TextWatcher mPriceWatcher;
        TextWatcher mRemarkWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
