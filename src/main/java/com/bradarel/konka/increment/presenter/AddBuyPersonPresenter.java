/*
 * Sends a new buyer's contact and address details to the server, then reports either success or
 * the server's message back to the screen. The view both supplies the inputs and receives the
 * outcome, and AddBuyPersonModule carries the request.
 */
package com.bradarel.konka.increment.presenter;

import android.app.Activity;

import com.bradarel.konka.increment.module.AddBuyPersonModule;
import com.bradarel.konka.increment.view.IAddBuyPersonView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;

import org.json.JSONObject;

public class AddBuyPersonPresenter extends BasePresenter{

    private AddBuyPersonModule addBuyPersonModule;
    private IAddBuyPersonView iAddBuyPersonView;
    public AddBuyPersonPresenter(IView iView) {
        super(iView);
        // The view must be an IAddBuyPersonView and an Activity, or these casts throw
        // ClassCastException.
        iAddBuyPersonView = (IAddBuyPersonView) iView;
        addBuyPersonModule = new AddBuyPersonModule((Activity) iView);
    }

    public void getAddBuyPerson(){
        // The module reads the values by position: phone, name, province code/name, city
        // code/name, area code/name, address, user code, user name. Reordering them sends fields
        // under the wrong keys.
        addBuyPersonModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String newData) {
                try {
                    JSONObject json = new JSONObject(newData);
                    // Only code 200 counts as added. Any other code shows the server's "msg" text.
                    if(json.getInt("code")==200){
                        iAddBuyPersonView.isAddSuccess(true);
                    }else {
                        iAddBuyPersonView.showToask(json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iAddBuyPersonView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String code) {
                iAddBuyPersonView.showToask(code);
            }
        },iAddBuyPersonView.getpPhone(),iAddBuyPersonView.getpName(),iAddBuyPersonView.getpProvince()
                ,iAddBuyPersonView.getpProvincename(),iAddBuyPersonView.getpCity(),iAddBuyPersonView.getpCityname()
        ,iAddBuyPersonView.getpArea(),iAddBuyPersonView.getpAreaname(),iAddBuyPersonView.getpAddress()
                ,iAddBuyPersonView.getpUsercode(),iAddBuyPersonView.getpUsername()
        );
    }
}
