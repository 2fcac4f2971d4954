/*
 * Binds plain strings into item_dialog rows, colouring the entry at selectPosition with
 * color_339eff and the others with color_444444; each setter swaps its value and redraws every
 * row.
 */
package com.bradarel.konka.sparepart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.base.RecyclerHolder;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a filter drop-down (DialogUtils.showTopDialog); the chosen one is highlighted.
 * A tap reports click type 1 with the entry's position.
 */
public class DialogAdapter extends RecyclerAdapter<String, RecyclerHolder> {

    /**
     * Starts at 0, so the first entry is highlighted until setSelectPosition is called.
     */
    private int selectPosition;

    public DialogAdapter(Context context) {
        super(context, new ArrayList<String>());
    }

    public void setArrayList(List<String> list) {
        // Keeps the caller's list itself, not a copy.
        data = list;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(createView(R.layout.item_dialog, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(data.get(position));
        text.setTextColor(ContextCompat.getColor(context, position == selectPosition ? R.color.color_339eff : R.color.color_444444));
        // The listener and position are set on every bind, so a recycled row always reports its
        // current index and the listener current at bind time.
        ClickUtils.addClickTo(text, getOnClickListener(), 1);
        ClickUtils.setPos(text, position);
    }
}
