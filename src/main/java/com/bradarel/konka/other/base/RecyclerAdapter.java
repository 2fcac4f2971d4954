package com.bradarel.konka.other.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list that callers keep and change (clear, addAll, then
 * notifyDataSetChanged). Row clicks go to the listener set with setOnClickListener.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> data;
    private View.OnClickListener onClickListener;

    public RecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    protected View createView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
