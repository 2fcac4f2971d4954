/*
 * Lists service record beans, hands each bean to its row's ServiceRecordView, and turns a row
 * click into a type code plus a position for one optional listener. The type is decided at click
 * time from the bean's fixId and wlId, and fixId is checked first.
 */
package com.bradarel.konka.query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;
import com.bradarel.konka.query.widget.ServiceRecordView;

import java.util.List;

public class ServiceRecordAdapter
        extends RecyclerAdapter<ServiceRecordRootBean.DataBean, ServiceRecordAdapter.MyHolder> {

    /**
     * The field is read at click time, so a listener set after rows are bound still receives
     * clicks; while it is null, clicks are ignored.
     */
    private OnServiceRecordClickListener onServiceRecordClickListener;

    public void setOnServiceRecordClickListener(OnServiceRecordClickListener onServiceRecordClickListener) {
        this.onServiceRecordClickListener = onServiceRecordClickListener;
    }

    public ServiceRecordAdapter(Context context, List<ServiceRecordRootBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(R.layout.item_servicerecord, parent);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.serviceRecordView.setData(data.get(position));
        // Each bind replaces the previous click listener on a recycled view, so the captured
        // position matches the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1: fixId set; type 2: only wlId set; type 3: neither
                if (data.get(position).getFixId() != 0) {
                    if (onServiceRecordClickListener != null) {
                        onServiceRecordClickListener.onServiceRecordClick(1, position);
                    }
                } else {
                    if (data.get(position).getWlId() != 0) {
                        if (onServiceRecordClickListener != null) {
                            onServiceRecordClickListener.onServiceRecordClick(2, position);
                        }
                    } else {
                        if (onServiceRecordClickListener != null) {
                            onServiceRecordClickListener.onServiceRecordClick(3, position);
                        }
                    }
                }
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serviceRecordView)
        ServiceRecordView serviceRecordView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the type code 1, 2 or 3 and the adapter position of the clicked row.
     */
    public interface OnServiceRecordClickListener {
        void onServiceRecordClick(int type, int position);
    }
}
