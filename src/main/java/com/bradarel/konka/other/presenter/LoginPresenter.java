/*
 * Logs in with the view's user code and password through LoginModule and reads the JSON reply. A
 * code of 200 with data.checkUserInfo equal to "T" stores the whole reply in AppState and marks
 * the login as successful; other outcomes show a message. The view must be both an Activity and an
 * ILoginView.
 */
package com.bradarel.konka.other.presenter;

import android.app.Activity;

import com.bradarel.konka.AppState;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.module.LoginModule;
import com.bradarel.konka.other.view.ILoginView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter {

    private LoginModule loginModule;
    private ILoginView iLoginView;
    public LoginPresenter(IView iView) {
        super(iView);
        loginModule = new LoginModule((Activity) iView);
        iLoginView = (ILoginView) iView;
    }

    public void login(){

         loginModule.requestServerDataOne(new OnBaseDataListener<String>() {
             @Override
             public void onNewData(String data) {
                 try {
                     JSONObject jsonObject = new JSONObject(data);
                     int code = jsonObject.getInt("code");
                     if (code==200){
                         JSONObject info = jsonObject.getJSONObject("data");
                         // Any other checkUserInfo value is shown as the message itself; for
                         // example, a value of "F" would be displayed as it is.
                         if ("T".equals(info.getString("checkUserInfo"))){
                             // The raw response string is stored, not the parsed object, and the
                             // AppState login flag is set only after the view's callback returns.
                             AppState.getInstance().setLoginInfo(data);
                             iLoginView.isLoginSuccess(true);
                             AppState.getInstance().setLogin(true);
                         }else {
                             iLoginView.showToask(jsonObject.getJSONObject("data").getString("checkUserInfo"));
                         }
                     }else {
                         // A non-200 reply must carry msg; otherwise getString throws and the
                         // parse-failure message shows instead.
                         String msg = jsonObject.getString("msg");
                         iLoginView.showToask(msg);
                     }

                 } catch (JSONException e) {
                     e.printStackTrace();
                     iLoginView.showToask("数据解析失败");
                 }
             }

             @Override
             public void onError(String code) {
                 // The module's error code is shown directly, with no prefix.
                 iLoginView.showToask(code);
             }
         },iLoginView.getUserCode(),iLoginView.getUserPwd());

    }

}
