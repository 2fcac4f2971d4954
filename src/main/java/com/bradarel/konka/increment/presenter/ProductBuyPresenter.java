/*
 * Queries purchasable products that match five filters from the view: purchase date, company name,
 * series name, SKU code and a lower price limit. A reply with code 200 goes to setproductBuyData,
 * and any other reply or transport error becomes a toast.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.bean.IProductBuyBean;
import com.bradarel.konka.increment.module.ProductBuyModule;
import com.bradarel.konka.increment.view.IProductBuyView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

public class ProductBuyPresenter extends BasePresenter {

    private ProductBuyModule productBuyModule;
    private IProductBuyView iProductBuyView;
    public ProductBuyPresenter(IView iView) {
        super(iView);
        productBuyModule = new ProductBuyModule((Activity) iView);
        // Both casts fail with ClassCastException unless the view is an Activity implementing
        // IProductBuyView.
        iProductBuyView = (IProductBuyView) iView;
    }

    public void getProductBuyData(){
        // Filters are passed by position in the order listed above, so the module's reading order
        // must match.
        productBuyModule.requestServerDataOne(new OnBaseDataListener<IProductBuyBean>() {
            @Override
            public void onNewData(IProductBuyBean newData) {
                if (newData.code==200){
                    iProductBuyView.setproductBuyData(newData);
                }else {
                    iProductBuyView.showToask(newData.msg);
                }
            }

            @Override
            public void onError(String code) {
                iProductBuyView.showToask(code);
            }
        },iProductBuyView.getBuyDate(),iProductBuyView.getCompanyName(),iProductBuyView.getSeries_name()
                ,iProductBuyView.getSku_code(),iProductBuyView.getPrice_lower_limit());
    }
}
