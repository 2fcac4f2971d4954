/*
 * Backs a list with SPMInfoBean.DataBean rows and reuses row views by keeping a ViewHolder in each
 * view's tag. getView inflates a row only when no recycled view is offered. It then fills the
 * three text fields and marks the row at selectPosition with the checked icon. Rows whose
 * getSqwuliaobm is null collapse their rl_spm section.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.BaseJlkfAdapter;
import com.bradarel.konka.workorders.bean.SPMInfoBean;

import java.util.List;

public class CreateSpmAdapter extends BaseJlkfAdapter<SPMInfoBean.DataBean> {
    /**
     * The value -1 leaves every row unchecked.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Triggers a redraw so getView runs again, updating both the previously checked row and
        // the newly checked one.
        notifyDataSetChanged();
    }

    public CreateSpmAdapter(List<SPMInfoBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root element's layout_ attributes
            // have no parent to apply to.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_spm, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag, so a recycled convertView gets its bound fields
            // back without another lookup.
            convertView.setTag(holder);
        } else {
            // Relies on every convertView having been created above, so it carries a ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the icon because a recycled view still shows its previous row's icon.
        if (selectPosition == position){
            holder.mIvChoose.setImageResource(R.mipmap.check_true);
        }else {
            holder.mIvChoose.setImageResource(R.mipmap.check_false);
        }
        holder.mTvMaterialNumber.setText(list.get(position).getSqwuliaobm());
        holder.mTvMaterialName.setText(list.get(position).getSqwuliaoms());
        // Appending the empty string turns the getSqwuliaosl value into text. If that value is an
        // int, setText therefore does not treat it as a resource id.
        holder.mTvMaterialCount.setText(list.get(position).getSqwuliaosl() + "");
        // rl_spm is shown only when getSqwuliaobm is non-null. The texts above are still set on
        // rows that end up hidden.
        if (list.get(position).getSqwuliaobm() != null) {
            holder.mRlSpm.setVisibility(View.VISIBLE);
        } else {
            holder.mRlSpm.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_material_number)
        TextView mTvMaterialNumber;
        @BindView(R.id.tv_material_name)
        TextView mTvMaterialName;
        @BindView(R.id.tv_material_count)
        TextView mTvMaterialCount;
        @BindView(R.id.rl_spm)
        RelativeLayout mRlSpm;
        @BindView(R.id.iv_choose)
        ImageView mIvChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
