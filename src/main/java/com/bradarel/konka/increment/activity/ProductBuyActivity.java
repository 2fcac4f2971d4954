/*
 * Shows the extended-warranty products for one device and sends the chosen product on to the next
 * purchase step. The device's series, SKU, price floor and purchase date arrive as intent extras
 * and are exposed through the IProductBuyView getters. ProductBuyPresenter is asked for data, and
 * setproductBuyData stores the result and hands it to the adapter. A row click (kind 0) opens the
 * product details. A buy click (kind 2) builds a bundle and opens one of three screens, chosen by
 * the "pos" extra and the product's ybType. While the screen is alive, an EventBus
 * "incrementFisnish001" string closes it.
 */
package com.bradarel.konka.increment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.adapter.ProductBuyAdapter;
import com.bradarel.konka.increment.bean.IProductBuyBean;
import com.bradarel.konka.increment.presenter.ProductBuyPresenter;
import com.bradarel.konka.increment.view.IProductBuyView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class ProductBuyActivity extends CpBaseActivty implements IProductBuyView {
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ProductBuyAdapter productBuyAdapter;
    private ProductBuyPresenter productBuyPresenter;
    /**
     * Latest presenter result, also given to the adapter; the click handler indexes its data list
     * by the clicked group position, so it must be the same list the adapter shows.
     */
    private IProductBuyBean productBuyBean;
    private String series_name;
    private String sku_code;
    private String price_lower_limit;
    private String buyDate;
    /**
     * Taken from the "pos" extra; when that key is absent it stays at its default 0, which selects
     * the full buyer-details path on purchase.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_buy);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy; while registered, every posted String
        // reaches onEventMainThread.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    /**
     * The greenrobot onEventMainThread naming makes delivery happen on the main thread, so
     * finish() runs there.
     */
    @Subscribe
    public void onEventMainThread(String message) {
        if ("incrementFisnish001".equals(message)) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("延保产品");
        title.setLeftImage(R.mipmap.app_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // The adapter starts with an empty list and shows nothing until setproductBuyData supplies
        // a bean.
        productBuyAdapter = new ProductBuyAdapter(this, new ArrayList<>());
        productBuyPresenter = new ProductBuyPresenter(this);
        // Both pull-to-refresh and load-more are off, so the list comes from a single request.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        // These fields back the view getters, so they are filled before the fetch below is
        // started.
        series_name = getIntent().getExtras().getString("series_name");
        sku_code = getIntent().getExtras().getString("sku_code");
        price_lower_limit = getIntent().getExtras().getString("price_lower_limit");
        buyDate = getIntent().getExtras().getString("buyDate");
        if (getIntent().getExtras().containsKey("pos")) {
            type = getIntent().getExtras().getInt("pos");
        }
        productBuyPresenter.getProductBuyData();
        productBuyAdapter.setServiceName(series_name);
        productBuyAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, int group, int child) {
                // This type is the click kind reported by the adapter and shadows the field, which
                // is why the field is reached as ProductBuyActivity.this.type below.
                switch (type) {
                    case 0://点击item进入详情
                        // Type 0 tells the details screen to filter its request by ybid and
                        // service name.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("ybid", productBuyBean.data.get(group).WARRANTY_SERVICE_ID);
                        bundle.putString("WARRANTY_SERVICE_NAME", productBuyBean.data.get(group).WARRANTY_SERVICE_NAME);
                        openActivity(ProductDitaisActivity.class, bundle);
                        break;
                    // Purchase click; click kinds other than 0 and 2 are ignored.
                    case 2:
                        // With pos 0, the buyer details received by this screen are forwarded
                        // together with the chosen product.
                        if (ProductBuyActivity.this.type == 0) {
                            Bundle bundle1 = new Bundle();
                            // Copied straight from this screen's extras; a key the caller did not
                            // set is forwarded as null.
                            bundle1.putString("purchaserName", getIntent().getExtras().getString("purchaserName"));
                            bundle1.putString("purchaserSex", getIntent().getExtras().getString("purchaserSex"));
                            bundle1.putString("purchaserMobile", getIntent().getExtras().getString("purchaserMobile"));
                            bundle1.putString("address", getIntent().getExtras().getString("address"));
                            bundle1.putString("appAddress", getIntent().getExtras().getString("appAddress"));
                            bundle1.putString("fix_num", getIntent().getExtras().getString("fix_num"));
                            bundle1.putString("fixId", getIntent().getExtras().getString("fixId"));
                            bundle1.putString("sku_code", getIntent().getExtras().getString("sku_code"));
                            bundle1.putString("seriesId", getIntent().getExtras().getString("seriesId"));
                            bundle1.putString("seriesNameBanner", getIntent().getExtras().getString("seriesNameBanner"));
                            bundle1.putString("productName", getIntent().getExtras().getString("productName"));
                            bundle1.putString("emeiNum", getIntent().getExtras().getString("emeiNum"));
                            // These three come from the fields, which onActivityResult may have
                            // replaced, not from the original extras.
                            bundle1.putString("seriesName", series_name);
                            bundle1.putString("costprice", price_lower_limit);
                            bundle1.putString("costtime", buyDate);
                            bundle1.putString("pid", productBuyBean.data.get(group).SERIES_ID);
                            bundle1.putString("ybid", productBuyBean.data.get(group).WARRANTY_SERVICE_ID);
                            bundle1.putString("WARRANTY_SERVICE_NAME", productBuyBean.data.get(group).WARRANTY_SERVICE_NAME);
                            // RETAIL_PRICE is also sent as warrantyPrice, and
                            // SERVICE_PROVIDER_CODE as warrantyCode.
                            bundle1.putString("RETAIL_PRICE", productBuyBean.data.get(group).RETAIL_PRICE);
                            bundle1.putString("ybType", productBuyBean.data.get(group).ybType);
                            bundle1.putString("warrantyBusiness", productBuyBean.data.get(group).SERVICE_PROVIDER_NAME);
                            bundle1.putString("warrantyCode", productBuyBean.data.get(group).SERVICE_PROVIDER_CODE);
                            bundle1.putString("warrantyPrice", productBuyBean.data.get(group).RETAIL_PRICE);
                            // Only ybType "QJB" goes to CommitBuyInfo2Activity; any other value,
                            // null included, goes to CommitBuyInfoActivity.
                            if ("QJB".equals(productBuyBean.data.get(group).ybType)) {
                                openActivity(CommitBuyInfo2Activity.class, bundle1);
                            } else {
                                openActivity(CommitBuyInfoActivity.class, bundle1);
                            }
                        } else {
                            // With a nonzero pos, no buyer details are forwarded;
                            // SERVICE_PROVIDER_CODE is added under its own key because
                            // SelectContractActivity reads it to query contracts.
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("seriesName", series_name);
                            bundle1.putString("costprice", price_lower_limit);
                            bundle1.putString("costtime", buyDate);
                            // sku_code here comes from the original extras, not from the field
                            // that onActivityResult can change.
                            bundle1.putString("sku_code", getIntent().getExtras().getString("sku_code"));
                            bundle1.putString("pid", productBuyBean.data.get(group).SERIES_ID);
                            bundle1.putString("ybid", productBuyBean.data.get(group).WARRANTY_SERVICE_ID);
                            bundle1.putString("WARRANTY_SERVICE_NAME", productBuyBean.data.get(group).WARRANTY_SERVICE_NAME);
                            bundle1.putString("RETAIL_PRICE", productBuyBean.data.get(group).RETAIL_PRICE);
                            bundle1.putString("SERVICE_PROVIDER_CODE", productBuyBean.data.get(group).SERVICE_PROVIDER_CODE);
                            bundle1.putString("ybType", productBuyBean.data.get(group).ybType);
                            bundle1.putString("warrantyBusiness", productBuyBean.data.get(group).SERVICE_PROVIDER_NAME);
                            bundle1.putString("warrantyCode", productBuyBean.data.get(group).SERVICE_PROVIDER_CODE);
                            bundle1.putString("warrantyPrice", productBuyBean.data.get(group).RETAIL_PRICE);
                            openActivity(SelectContractActivity.class, bundle1);
                        }
                        break;
                }
            }
        });
        recyContent.setAdapter(productBuyAdapter);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1010 with non-null data is handled, and resultCode is not checked; the
        // four query fields are replaced and the list is fetched again with them.
        if (requestCode == 1010 && data != null) {
            series_name = data.getStringExtra("series_name");
            System.out.println("===productBuy=======" + series_name);
            sku_code = data.getStringExtra("sku_code");
            price_lower_limit = data.getStringExtra("price_lower_limit");
            buyDate = data.getStringExtra("buyDate");
            productBuyPresenter.getProductBuyData();
        }
    }

    @Override
    public String getBuyDate() {
        return buyDate;
    }

    @Override
    public String getCompanyName() {
        // A fixed constant, the same for every device and request.
        return "深圳分公司";
    }

    @Override
    public String getSeries_name() {
        return series_name;
    }

    @Override
    public String getSku_code() {
        return sku_code;
    }

    @Override
    public String getPrice_lower_limit() {
        return price_lower_limit;
    }

    @Override
    public void setproductBuyData(IProductBuyBean productBuyBean) {
        // The same object goes to the adapter, so click positions in the handler line up with the
        // rows shown.
        this.productBuyBean = productBuyBean;
        productBuyAdapter.setiProductBuyBean(productBuyBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no further events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
