/*
 * Shows the rich-text description of one product fetched from a product-list endpoint. initViews
 * reads the "type" extra and, for type 0, the service id and name. initDatas relies on those
 * values to filter its request, so it must run after initViews. The response is parsed with Gson,
 * and the first entry's producttext is rendered into the TextView through RichText; server and
 * network errors are shown as toasts.
 */
package com.bradarel.konka.increment.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.ProductDitailsBean;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;

public class ProductDitaisActivity extends CpBaseActivty {
    @BindView(R.id.tv_details)
    TextView tvDetails;
    private String id;
    private String name;
    private int type;
    private ProductDitailsBean productDitailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_ditais);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        // getInt returns 0 for a missing key, so a caller that sets no type gets the details path.
        type = getIntent().getExtras().getInt("type");
        if (type == 0) {
            title.setTitleText("产品详情");
            id = getIntent().getExtras().getString("ybid");
            name = getIntent().getExtras().getString("WARRANTY_SERVICE_NAME");
        } else {
            // Any nonzero type leaves id and name null, and they are not sent below.
            title.setTitleText("新品介绍");
        }
        title.setLeftImage(R.mipmap.app_back);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        HashMap<String, String> paramMap = new HashMap<>();
        // For other types only paging parameters are sent, so the first record of the unfiltered
        // list is shown.
        if (type == 0) {
            paramMap.put("name", name);
            paramMap.put("id", id);
        }
        // A page size of 1 on page 1 asks for a single record, the one shown below.
        paramMap.put("pageSize", "1");
        paramMap.put("pageNumber", "1");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/kproduct/list", paramMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    Gson gson = new Gson();
                    // This local shadows the field of the same name, so the field stays null.
                    ProductDitailsBean productDitailsBean = gson.fromJson(data, ProductDitailsBean.class);
                    // Code 200 means success. An empty data list leaves the text view blank, and a
                    // parse failure is printed and reported to the user.
                    if (productDitailsBean.getCode() == 200) {
                        if (productDitailsBean.getData() != null && productDitailsBean.getData().size() > 0) {
                            RichText.from(productDitailsBean.getData().get(0).getProducttext()).into(tvDetails);
                        }
                    } else {
                        showToask(productDitailsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String code) {
                // The error code string goes to the toast unchanged.
                showToask(code);
            }
        });
    }
}
