/*
 * Backs a grid of text cells, one per string, with one cell highlighted as selected. A tap on any
 * cell makes it the selection and redraws the whole grid, and callers read the choice back through
 * getSelectPosition.
 */
package com.bradarel.konka.increment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradarel.konka.R;

import java.util.ArrayList;

/**
 * The product series of the filter grid, one of them selected (the first one at start). A tap on
 * a cell selects it.
 */
public class FiltrateAdapter extends BaseAdapter {
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Not reset by setArrayList, so after a shorter list is set the index can lie past the end,
     * and then no cell shows as selected.
     */
    private int selectPosition = 0;

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getView is never asked for a row of it.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.increment_item_filtrate, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(arrayList.get(position));
        boolean selected = position == selectPosition;
        // Resource 0 clears the background, which a recycled convertView may still carry from a
        // previously selected cell.
        tvName.setBackgroundResource(selected ? R.drawable.shape_text_bg : 0);
        tvName.setTextColor(parent.getResources().getColor(selected ? R.color.color_339eff : R.color.color_444444));
        // The listener is replaced on every bind so the captured position always matches the row
        // this view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
            }
        });
        return convertView;
    }
}
