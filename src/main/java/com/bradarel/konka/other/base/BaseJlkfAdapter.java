package com.bradarel.konka.other.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list. Subclasses build their rows in getView.
 */
public abstract class BaseJlkfAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context context;

    public BaseJlkfAdapter(Context context) {
        this(new ArrayList<T>(), context);
    }

    public BaseJlkfAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Hook for a row that is being built; subclasses call it through super.
     */
    public void initView(int position, View convertView, ViewGroup parent) {
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
