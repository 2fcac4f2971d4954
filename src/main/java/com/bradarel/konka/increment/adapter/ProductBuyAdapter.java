/*
 * Lists one row per entry of the IProductBuyBean's data, showing the product name, its price after
 * a yuan sign, its service years and its provider. Every row also shows the same series name. The
 * list passed to the constructor is not read here; rows change only through setiProductBuyBean,
 * and both setters redraw all rows.
 */
package com.bradarel.konka.increment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.IProductBuyBean;
import com.bradarel.konka.other.base.RecyclerAdapter;
import com.bradarel.konka.other.utils.ClickUtils;

import java.util.List;

/**
 * The warranty products a device can get. Rows come from the IProductBuyBean. Click types: 0 the
 * row (product details), 2 buy; pos is the row index.
 */
public class ProductBuyAdapter extends RecyclerAdapter<IProductBuyBean.DataEntity, ProductBuyAdapter.ViewHolder> {
    private IProductBuyBean iProductBuyBean;
    private String serviceName;

    public ProductBuyAdapter(Context context, List<IProductBuyBean.DataEntity> data) {
        super(context, data);
    }

    /**
     * The product series the list was filtered by, shown on each row.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
        notifyDataSetChanged();
    }

    public void setiProductBuyBean(IProductBuyBean iProductBuyBean) {
        this.iProductBuyBean = iProductBuyBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until a bean with a non-null data list is set.
        return iProductBuyBean != null && iProductBuyBean.data != null ? iProductBuyBean.data.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.increment_item_product_buy, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IProductBuyBean.DataEntity entity = iProductBuyBean.data.get(position);
        holder.tvName.setText(entity.WARRANTY_SERVICE_NAME);
        // Values are concatenated as they come, so RETAIL_PRICE 199 shows "¥199" and SERVICE_YEAR
        // 3 shows "3年".
        holder.tvPrice.setText("¥" + entity.RETAIL_PRICE);
        holder.tvYear.setText(entity.SERVICE_YEAR + "年");
        holder.tvProvider.setText(entity.SERVICE_PROVIDER_NAME);
        // Stays null until setServiceName is called, and TextView shows null as empty text.
        holder.tvSeries.setText(serviceName);
        // Positions are refreshed on each bind because holders are recycled; the click types were
        // attached once, in the constructor.
        ClickUtils.setPos(holder.itemView, position);
        ClickUtils.setPos(holder.tvBuy, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvYear, tvProvider, tvSeries, tvBuy;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
            tvProvider = (TextView) itemView.findViewById(R.id.tv_provider);
            tvSeries = (TextView) itemView.findViewById(R.id.tv_series);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);
            // Row taps carry type 0 and the buy button carries type 2, both through the base
            // adapter's listener.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
            ClickUtils.addClickTo(tvBuy, getOnClickListener(), 2);
        }
    }
}
