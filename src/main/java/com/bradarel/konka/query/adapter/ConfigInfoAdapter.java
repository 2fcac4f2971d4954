/*
 * Shows a list of strings, one per row, and colors the first occurrence of a search keyword in
 * each row. onCreateViewHolder inflates the row layout, and the holder binds its views and
 * registers the base adapter's click listener through ClickUtils. onBindViewHolder then sets the
 * text, hides the divider only on the last row and passes the row view and its position to
 * ClickUtils.setPos.
 */
package com.bradarel.konka.query.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

public class ConfigInfoAdapter extends RecyclerAdapter<String, ConfigInfoAdapter.MyHolder> {

    /**
     * Null or empty means no highlighting, and the constructor overwrites this default.
     */
    private String keyword = "";

    public ConfigInfoAdapter(Context context, List<String> data, String keyword) {
        super(context, data);

        this.keyword = keyword;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(R.layout.item_configinfo, parent);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String data = this.data.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        if (!TextUtils.isEmpty(keyword) && data.contains(keyword)) {
            // indexOf finds only the first match; for "TV-55 board" with keyword "55", start is 3
            // and end is 5.
            int start = data.indexOf(keyword);
            int end = start + keyword.length();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff3634"));
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvResult.setText(builder);
        } else {
            // Setting plain text here also clears any span left on a recycled view.
            holder.tvResult.setText(this.data.get(position));
        }

        // Both branches set the visibility because a recycled row keeps its previous state.
        if (position == this.data.size() - 1) {
            holder.viewDiv.setVisibility(View.GONE);
        } else {
            holder.viewDiv.setVisibility(View.VISIBLE);
        }

        ClickUtils.setPos(holder.itemView, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.view_div)
        View viewDiv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ClickUtils.addClickTo(itemView, getOnClickListener(), 251658241);
        }
    }

    /**
     * The new keyword shows only when rows are next bound, because this method does not refresh
     * the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
