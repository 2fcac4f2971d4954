/*
 * Shows each life-cycle record as one text block of up to six lines, built from six pairs of label
 * and value, with a divider under every row except the last.
 */
package com.bradarel.konka.query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.query.bean.LifeCycleBean;

import java.util.List;

/**
 * One row per life-cycle record: each item as "name：value", its name taken from the record's
 * matching Prop field. Items with neither are left out. The list may be null.
 */
public class LifeCycleAdapter extends RecyclerAdapter<LifeCycleBean, LifeCycleAdapter.MyHolder> {

    public LifeCycleAdapter(Context context, List<LifeCycleBean> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads it.
        return data == null ? 0 : data.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(createView(R.layout.query_item_life_cycle, parent));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LifeCycleBean bean = data.get(position);
        StringBuilder builder = new StringBuilder();
        append(builder, bean.getProductCodeProp(), bean.getProductCode());
        append(builder, bean.getProductNameProp(), bean.getProductName());
        append(builder, bean.getSystemPlatformProp(), bean.getSystemPlatform());
        append(builder, bean.getInfo1Prop(), bean.getInfo1());
        append(builder, bean.getInfo2Prop(), bean.getInfo2());
        append(builder, bean.getInfo3Prop(), bean.getInfo3());
        holder.tvContent.setText(builder.toString());
        // Hides the divider only on the last row; with 3 records, that is position 2.
        holder.viewDiv.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    private void append(StringBuilder builder, String prop, String value) {
        // Skips a pair only when both parts are null or empty; if one part is missing the line
        // still prints, as "Code：" when the value is null.
        if (TextUtils.isEmpty(prop) && TextUtils.isEmpty(value)) {
            return;
        }
        // Adds a newline only between lines, so the text has no leading or trailing blank line.
        if (builder.length() > 0) {
            builder.append('\n');
        }
        // Null parts print as empty text rather than "null".
        builder.append(prop == null ? "" : prop).append("：").append(value == null ? "" : value);
    }

    /**
     * Caches the content text and the divider so each bind skips findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        View viewDiv;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            viewDiv = itemView.findViewById(R.id.view_div);
        }
    }
}
