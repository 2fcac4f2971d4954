/*
 * ListView adapter that turns each chosen part into a row with a fee field and a close icon. Typed
 * fees flow back through one TextWatcher per row view into the bean stored on the field's tag, and
 * setEditTextLisenter is told after each change. A close tap reports the row's position to
 * setOnCloseClick, which decides what to remove.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.BaseJlkfAdapter;
import com.bradarel.konka.other.widget.MyRegionNumberEditText;
import com.bradarel.konka.workorders.bean.SelectPartsBean;

import java.util.List;

/**
 * List adapter for the chosen parts: each row shows the part's name and a fee field held to the
 * part's fee range. The fee typed is written back into the row's bean.
 */
public class PartInfoAdapter extends BaseJlkfAdapter<SelectPartsBean.DataBean> {
    public PartInfoAdapter(List<SelectPartsBean.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * Called after each change to a part's stored fee; it receives no arguments.
     */
    private setEditTextLisenter mSetEditTextLisenter;

    public interface setEditTextLisenter {
        void onFinish();
    }

    private setOnCloseClick setOnCloseClick;

    public void setSetOnCloseClick(setOnCloseClick setOnCloseClick) {
        this.setOnCloseClick = setOnCloseClick;
    }

    public interface setOnCloseClick {
        void close(int position);
    }

    //监听输入的配件费用
    public void getEditTextInput(setEditTextLisenter mSetEditTextLisenter) {
        this.mSetEditTextLisenter = mSetEditTextLisenter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settlement_info, null);
            holder = new ViewHolder(convertView);
            // The watcher is added only when the row view is first built and recycled views reuse
            // it, so listeners never pile up on one field.
            holder.mEdtPrice.setMinMaxListenter();
            final ViewHolder itemHolder = holder;
            holder.mEdtPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    SelectPartsBean.DataBean part = (SelectPartsBean.DataBean) itemHolder.mEdtPrice.getTag();
                    // A null tag skips rebinds, and the equality check skips text that already
                    // matches the bean, so only real edits reach the bean and the callback.
                    if (part != null && !s.toString().equals(part.getInputMoney())) {
                        part.setInputMoney(s.toString());
                        if (mSetEditTextLisenter != null) {
                            mSetEditTextLisenter.onFinish();
                        }
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectPartsBean.DataBean part = list.get(position);
        // No divider above the first row.
        holder.mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.mTvName.setText(part.getAccessoriesname() + " :");
        // The tag is cleared before setText so the watcher ignores the text filled in here, and
        // set to the new part afterwards; otherwise a recycled field would write this row's fee
        // into the previous row's part.
        holder.mEdtPrice.setTag(null);
        holder.mEdtPrice.setMinDouble(part.getBeginmoney());
        holder.mEdtPrice.setMaxDouble(part.getEndmoney());
        holder.mEdtPrice.setText(part.getInputMoney());
        // The hint shows the allowed range from getBeginmoney to getEndmoney, the same bounds
        // given to the field.
        holder.mEdtPrice.setHint("请输入" + part.getBeginmoney() + "-" + part.getEndmoney());
        holder.mEdtPrice.setTag(part);
        // Set again on every bind, so the reported position is the row currently shown.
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

    class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.edt_price)
        MyRegionNumberEditText mEdtPrice;
        @BindView(R.id.img_close)
        ImageView mImgClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
