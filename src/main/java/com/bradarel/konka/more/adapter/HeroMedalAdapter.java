/*
 * Adapter for a list or grid that shows each medal name as a bare TextView. The medal list starts
 * empty and nothing in this class adds to it, so a new instance reports zero items.
 */
package com.bradarel.konka.more.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：英雄榜勋章墙（勋章名称）。英雄榜页面只挂上本适配器，尚无数据
 */

public class HeroMedalAdapter extends BaseAdapter {
    private List<String> medals = new ArrayList<>();

    @Override
    public int getCount() {
        return medals.size();
    }

    @Override
    public String getItem(int position) {
        return medals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Otherwise a new one is made with
        // the parent's context.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setText(medals.get(position));
        return textView;
    }
}
