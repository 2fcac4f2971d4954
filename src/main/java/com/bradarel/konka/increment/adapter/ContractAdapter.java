/*
 * Shows contract codes as a single-choice list with a tick on the chosen row. Rows come from the
 * bean given to setSelectContractBean, not from the list passed to the constructor. Tapping a row
 * selects it, and tapping it again clears the choice. getSelectPosition reports the chosen row, or
 * -1 when none is chosen.
 */
package com.bradarel.konka.increment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.SelectContractBean;
import com.bradarel.konka.other.base.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerAdapter<String, ContractAdapter.ViewHolder> {
    private SelectContractBean selectContractBean;
    private ArrayList<Integer> arrayList = new ArrayList<>();
    /**
     * -1 means nothing is selected. It is reset when setSelectContractBean swaps in a new list,
     * and kept when the same list comes back with a further page appended.
     */
    private int selectPosition = -1;

    public void setSelectContractBean(SelectContractBean selectContractBean) {
        if (this.selectContractBean != selectContractBean) {
            selectPosition = -1;
        }
        this.selectContractBean = selectContractBean;
        notifyDataSetChanged();
    }

    /**
     * The list passed here goes to RecyclerAdapter, but the row count and text come only from
     * selectContractBean.
     */
    public ContractAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public ContractAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false);

        return new ContractAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContractAdapter.ViewHolder holder, int position) {
        // Tapping another row moves the selection. The full rebind refreshes every tick icon and
        // sets each row's click listener again with its current position.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPosition != position) {
                    selectPosition = position;
                    notifyDataSetChanged();
                } else {
                    selectPosition = -1;
                    notifyDataSetChanged();
                }
            }
        });
        // This line is reached only when getItemCount is above 0, so the bean and its nested list
        // are non-null here.
        holder.tvContractCode.setText(selectContractBean.data.data.get(position));
        if (selectPosition == position) {
            holder.imgSelect.setImageResource(R.mipmap.select_gou_yes);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.select_gou_no);
        }
        // The top row hides its divider with INVISIBLE, which keeps the divider's layout space;
        // every other row shows it.
        if (position == 0) {
            holder.view_line.setVisibility(View.INVISIBLE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero when the bean, its data or the inner list is null, e.g. before the
        // first setSelectContractBean call.
        return selectContractBean != null && selectContractBean.data != null && selectContractBean.data.data != null ?
                selectContractBean.data.data.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_contractCode)
        TextView tvContractCode;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ArrayList<Integer> getArrayList() {
        return arrayList;
    }

    /**
     * Index into selectContractBean.data.data, or -1 when nothing is ticked.
     */
    public int getSelectPosition() {
        return this.selectPosition;
    }
}
