/*
 * Keeps the signed-in user's session and preferences in a lazily created singleton backed by
 * ShareUtils keys. Most setters write both the field and the store, and most getters reread the
 * store and refresh the field, so values survive restarts and the store, not the field, holds the
 * real value. The login is kept whole as a JSON string under login_info and parsed back into a
 * LoginBean with Gson on every read; AppConstants uses that bean to build request parameters.
 * Strings go through getCache, and booleans through getFlag with false as the default.
 */
package com.bradarel.konka;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.utils.ShareUtils;

public class AppState {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static AppState appState;
    private  String wnId;

    private  String userId;
    private  String userPhone;
    private  String userName;
    private  String userHead;
    private String sex;
    private  String userToken;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly
     * without going through the store.
     */
    String autonymState;
    private boolean isLogin;
    private boolean isSaveUserLogin;
    private boolean isBinding;
    private String userNick;

    public  String getToken() {
        // The store is read on every call, so a token written through ShareUtils elsewhere is
        // picked up and the field is overwritten.
        token = ShareUtils.getInstance().getCache("TOKEN");
        return token;
    }

    public  void setToken(String token) {
        this.token = token;
        ShareUtils.getInstance().setCache("TOKEN",token);
    }

    private String token;

    private String userPwd;

    public  boolean isLogin() {
        // Defaults to false when the flag was never saved, so a fresh install counts as logged
        // out.
        isLogin =  ShareUtils.getInstance().getFlag("isLogin",false);
        return isLogin;
    }

    public  void setLogin(boolean login) {
        isLogin = login;
        ShareUtils.getInstance().setFlag("isLogin",login);
    }

    public  boolean isSaveUserLogin() {
        isSaveUserLogin =  ShareUtils.getInstance().getFlag("isSaveUserLogin",false);
        return isSaveUserLogin;
    }

    public  void setIsSaveUserLogin(boolean login) {
        isSaveUserLogin = login;
        ShareUtils.getInstance().setFlag("isSaveUserLogin",login);
    }

    public  String getUserId() {
        userId = ShareUtils.getInstance().getCache("userId");
        return userId;
    }
    public  String getIsLoginUserId() {
        // Reads the isLogin field without rereading the store, so the result follows the last
        // isLogin() or setLogin() call in this process; before either call the field is false and
        // "" is returned.
        return isLogin?getUserId():"";
    }
    public  void setUserId(String userId) {
        this.userId = userId;
        ShareUtils.getInstance().setCache("userId",userId);
    }

    public  String getAutonymState() {
        autonymState = ShareUtils.getInstance().getCache("has_autonymState");
        return autonymState;
    }


    public  void setAutonymState(String autonymState) {
        this.autonymState = autonymState;
        ShareUtils.getInstance().setCache("has_autonymState",autonymState);
    }

    public  String getUserPhone() {
        userPhone = ShareUtils.getInstance().getCache("userPhone");
        return userPhone;
    }

    public  void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
         ShareUtils.getInstance().setCache("userPhone",userPhone);
    }

    public  String getUserName() {
        userName = ShareUtils.getInstance().getCache("userName");
        return userName;
    }

    public  void setUserName(String userName) {
        this.userName = userName;
        ShareUtils.getInstance().setCache("userName",userName);
    }

    public  String getUserHead() {
        userHead = ShareUtils.getInstance().getCache("userHead");
        return userHead;
    }

    public  void setUserHead(String userHead) {
        this.userHead = userHead;
        ShareUtils.getInstance().setCache("userHead",userHead);
    }

    public void setLoginInfo(String  userInfo) {
        // Stores the raw JSON text; getLoginInfo parses it later, so the text must be a JSON
        // object shaped like LoginBean.
        ShareUtils.getInstance().setCache("login_info",userInfo);
    }

    public LoginBean getLoginInfo() {
        String userInfo = ShareUtils.getInstance().getCache("login_info");
        // An empty or absent value returns null without running Gson.
        if(!TextUtils.isEmpty(userInfo)){
            try {
                Gson gson = new Gson();
                LoginBean loginBean  = gson.fromJson(userInfo,LoginBean.class);
                return loginBean;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public  void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
        ShareUtils.getInstance().setCache("pwd",userPwd);
    }

    public  String getUserPwd() {
        userPwd = ShareUtils.getInstance().getCache("pwd");
        return userPwd;
    }

    public  String getWnId() {
        wnId = ShareUtils.getInstance().getCache("wnId");
        return wnId;
    }
    public  boolean isBinding() {
        // False until setBinding has saved a value.
        isBinding = ShareUtils.getInstance().getFlag("isBinding",false);
        return isBinding;
    }

    public  void setBinding(boolean binding) {
        // Only the store is written; the field catches up on the next isBinding() call.
        ShareUtils.getInstance().setFlag("isBinding",binding);
    }

    public  void setWnId(String wnId) {
        this.wnId = wnId;
        ShareUtils.getInstance().setCache("wnId",wnId);
    }

    public static AppState getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == appState) {
            synchronized (AppState.class) {
                if (null == appState) {
                    appState = new AppState();
                }
            }
        }
        return appState;
    }

    public  String getUserNick() {
        userNick = ShareUtils.getInstance().getCache("nickname");
        return userNick;
    }

    public  void setUserNick(String userNick) {
        this.userNick = userNick;
        ShareUtils.getInstance().setCache("nickname",userNick);
    }

    public  String getSex() {
        sex = ShareUtils.getInstance().getCache("sex");
        return sex;
    }

    public  void setSex(String sex) {
        this.sex = sex;
        ShareUtils.getInstance().setCache("sex",sex);
    }

    public void setOneHeard(boolean isOne) {
        ShareUtils.getInstance().setFlag("isOne",isOne);
    }
    public boolean isOneHeard() {
      // Reads the store directly without a backing field, and defaults to false.
      return    ShareUtils.getInstance().getFlag("isOne",false);
    }

    private  String has_password;
    public  String getHas_password() {
        has_password = ShareUtils.getInstance().getCache("has_password");
        return has_password;
    }

    public  void setHas_password(String has_password) {
        this.has_password = has_password;
        ShareUtils.getInstance().setCache("has_password",has_password);
    }

    /**
     * 绑定的关注用户的UID
     */
    public void setBindingUID(String uId) {
        // Kept only in the store under bindingUID; no field mirrors it.
        ShareUtils.getInstance().setCache("bindingUID",uId);
    }
    public String getBindingUID() {
       return ShareUtils.getInstance().getCache("bindingUID");
    }


    private  boolean qqLogin;

    private  boolean wxLogin;

    private  boolean wbLogin;

    private  int videoLength;
    private  String qqNick;

    private  String wxNick;

    private  String wbNick;
    private  String qqId;
    private  String wxId;

    private  String wbId;

    private  long qqTime;

    private  long wxTime;

    private  long wbTime;

    private String qqHead;

    private String wxHead;

    private String wbHead;

    /**
     * 设置是否允许非WIFI网络播放
     */
    public  void setAllowNotWifi(boolean isAllow) {
        // Saved under ISALLOW; getAllowNotWifi defaults to false, so playback over non-WiFi
        // networks is off until this is set to true.
        ShareUtils.getInstance().setFlag("ISALLOW",isAllow);
    }

    /**
     * 获取是否允许非WIFI网络播放
     */
    public  boolean getAllowNotWifi() {
        boolean isAllow = ShareUtils.getInstance().getFlag("ISALLOW",false);
        return isAllow;
    }

}
