/*
 * Binds an account by sending the view's user name, password and sid through BindingAccountModule,
 * then reads the JSON reply. On result "success" with a non-empty token, it stores the binding
 * flag, the token and the openid in AppState and tells the view it succeeded; otherwise it shows a
 * message. The view passed in must be an Activity that implements IBindingAccountView, because the
 * constructor casts it to both.
 */
package com.bradarel.konka.other.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.module.BindingAccountModule;
import com.bradarel.konka.other.view.IBindingAccountView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingAccountPresenter extends BasePresenter {

    private BindingAccountModule bindingAccountModule;
    private IBindingAccountView iBindingAccountView;

    public BindingAccountPresenter(IView iView) {
        super(iView);
        iBindingAccountView = (IBindingAccountView) iView;
        bindingAccountModule = new BindingAccountModule((Activity)iView);
    }

    /**
     * The three credentials are read from the view when this is called; they are the last
     * arguments below.
     */
    public void gotoBinding(){
        bindingAccountModule.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result = jsonObject.getString("result");
                    if ("success".equals(result)){
                        // A missing key makes getString throw JSONException, which ends in the
                        // catch below; for openid this happens after the binding flag and token
                        // are already stored.
                        String token = jsonObject.getString("token");
                        if(!TextUtils.isEmpty(token)){
                            AppState.getInstance().setBinding(true);
                            AppState.getInstance().setToken(token);
                            AppState.getInstance().setBindingUID(jsonObject.getString("openid"));
                            iBindingAccountView.setSuccess(true);
                        }else {
                            iBindingAccountView.showToask("未获取到token");
                        }

                    }else {
                        // Any result other than "success" shows the server's message field, which
                        // must be present or the parse-failure toast shows instead.
                        String message = jsonObject.getString("message");
                        iBindingAccountView.showToask(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    iBindingAccountView.showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String code) {
                // Request errors show a fixed prefix followed by the code.
                iBindingAccountView.showToask("绑定失败：" + code);

            }
        },iBindingAccountView.getUserName(),iBindingAccountView.getPassword(),iBindingAccountView.getSid());
    }

}
