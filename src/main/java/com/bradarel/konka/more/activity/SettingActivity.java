/*
 * Runs a settings screen that binds its views and registers on the event bus for location results.
 * It also flips a stored flag that allows network use when not on Wi-Fi. Location rows are filled
 * from the stored login data. A posted LocationBean is sent to the server, shown on success, and
 * followed by a fresh login whose reply replaces the stored login info. Taps open the feedback and
 * about screens, compare the installed version with the server's latest and can start a download
 * service, or confirm a logout that clears AppState, posts a LogoutEvent and opens the login
 * screen. The bus registration made in onCreate is released in onDestroy.
 */
package com.bradarel.konka.more.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppSet;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.KeepXYBean;
import com.bradarel.konka.more.bean.LocationBean;
import com.bradarel.konka.more.event.LogoutEvent;
import com.bradarel.konka.more.service.ApplicationUpdateService;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login data, tokens and flags live in the AppState singleton; the activity itself keeps only view
 * bindings and the toggle flag, so every decision below reads AppState again when it runs.
 */
public class SettingActivity extends CpBaseActivty {
    @BindView(R.id.img_wifi)
    ImageView imgWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_checkVersion)
    LinearLayout llCheckVersion;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_location_longitude)
    TextView mTvLocationLongitude;
    @BindView(R.id.tv_location_latitude)
    TextView mTvLocationLatitude;
    @BindView(R.id.view_line_l)
    View mViewLineL;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.tv_user_location)
    LinearLayout mTvUserLocation;
    // true while mobile-data use is switched off; the next tap switches it on
    private boolean isCloseWifi = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initViews and initDatas, because both write to bound views;
        // running them first would meet null fields.
        ButterKnife.bind(this);
        // From here until onDestroy, LocationBean events posted to the default bus reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Subscribe
    public void onEventMainThread(LocationBean locationBean) {
        // A null bean is ignored and nothing is sent.
        if (locationBean != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Key x carries the latitude and key y the longitude, each turned into a string by
            // concatenation with an empty string. For example, latitude 31.2 and longitude 121.5
            // send x=31.2 and y=121.5.
            hashMap.put("x", "" + locationBean.getLatitude());
            hashMap.put("y", "" + locationBean.getLongitude());
            hashMap.put("address", locationBean.getAddress());
            // The user parameters are added last, so any key they share with x, y or address
            // overwrites the location value.
            hashMap.putAll(AppConstants.getUserApp());
            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/keepXy", hashMap, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String s) {
                    DebugUtils.printlnLog(s);
                    // Success needs both code 200 and a data sucState of "T". Another code toasts
                    // the top-level msg, and a state other than "T" toasts the data retMsg.
                    KeepXYBean keepXYBean = new Gson().fromJson(s, KeepXYBean.class);
                    if (keepXYBean.getCode() == 200) {
                        if ("T".equals(keepXYBean.getData().getSucState())) {
                            toast(keepXYBean.getData().getRetMsg());
                            // Shows the same four views that checkLocation may hide, and fills
                            // them from the posted bean rather than from the stored login info.
                            mViewLineL.setVisibility(View.VISIBLE);
                            mLlLocation.setVisibility(View.VISIBLE);
                            mViewBottom.setVisibility(View.VISIBLE);
                            mTvUserLocation.setVisibility(View.VISIBLE);
                            mTvLocationAddress.setText(locationBean.getAddress());
                            mTvLocationLongitude.setText("" + locationBean.getLongitude());
                            mTvLocationLatitude.setText("" + locationBean.getLatitude());
                            // log in again so the stored login info carries the new coordinates
                            HashMap<String, String> hashMap1 = new HashMap<>();
                            // The user code and password are taken from the login info currently
                            // held in AppState.
                            hashMap1.put("userCode", AppState.getInstance().getLoginInfo().data.userCode);
                            hashMap1.put("userPwd", AppState.getInstance().getLoginInfo().data.pwd);
                            OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/loginApp", hashMap1, new OnBaseDataListener<String>() {
                                @Override
                                public void onNewData(String s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (jsonObject.getInt("code") == 200) {
                                            if ("T".equals(jsonObject.getJSONObject("data").getString("checkUserInfo"))) {
                                                // The stored login info is replaced with the raw
                                                // reply string only when code is 200 and
                                                // checkUserInfo is "T". Any other reply leaves it
                                                // unchanged, and a parse error is only printed.
                                                AppState.getInstance().setLoginInfo(s);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String s) {

                                }
                            }, this);
                        } else {
                            toast(keepXYBean.getData().getRetMsg());
                        }
                    } else {
                        toast(keepXYBean.getMsg());
                    }
                }

                @Override
                public void onError(String s) {

                }
            }, this);
        }
    }

    @Override
    protected void initViews() {
        // Sets up the title bar first, then lets checkLocation decide whether the location rows
        // appear.
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("设置");
        checkLocation();
    }

    /**
     * For department type KJ_14, the rows are shown when reserve3 (shown as latitude) or reserve4
     * (shown as longitude) is non-empty. For KJ_13, the same check applies only to appRole D or A,
     * and every other role hides all four views. In the remaining cases, including any other
     * department type, visibility is left as the layout set it.
     */
    private void checkLocation() {
        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            if (!TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve3) || !TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve4)) {
                mViewLineL.setVisibility(View.VISIBLE);
                mLlLocation.setVisibility(View.VISIBLE);
                mViewBottom.setVisibility(View.VISIBLE);
                mTvUserLocation.setVisibility(View.VISIBLE);
                mTvLocationAddress.setText(AppState.getInstance().getLoginInfo().data.address);
                mTvLocationLongitude.setText(AppState.getInstance().getLoginInfo().data.reserve4);
                mTvLocationLatitude.setText(AppState.getInstance().getLoginInfo().data.reserve3);
            }
        } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
            if ("D".equals(AppState.getInstance().getLoginInfo().data.appRole) || "A".equals(AppState.getInstance().getLoginInfo().data.appRole)) {
                if (!TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve3) || !TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve4)) {
                    mViewLineL.setVisibility(View.VISIBLE);
                    mLlLocation.setVisibility(View.VISIBLE);
                    mViewBottom.setVisibility(View.VISIBLE);
                    mTvUserLocation.setVisibility(View.VISIBLE);
                    mTvLocationAddress.setText(AppState.getInstance().getLoginInfo().data.address);
                    mTvLocationLongitude.setText(AppState.getInstance().getLoginInfo().data.reserve4);
                    mTvLocationLatitude.setText(AppState.getInstance().getLoginInfo().data.reserve3);
                }
            } else {
                mViewLineL.setVisibility(View.GONE);
                mLlLocation.setVisibility(View.GONE);
                mViewBottom.setVisibility(View.GONE);
                mTvUserLocation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // The flag is the inverse of the stored setting, and the icon mirrors it. A stored true
        // shows the open icon and sets isCloseWifi to false, so the next tap stores false.
        isCloseWifi = !AppState.getInstance().getAllowNotWifi();
        if (AppState.getInstance().getAllowNotWifi())
            imgWifi.setImageResource(R.mipmap.open_wifi);
        else
            imgWifi.setImageResource(R.mipmap.close_wifi);
    }

    /**
     * A single handler serves all six click targets and dispatches on the view id.
     */
    @OnClick({R.id.ll_feedback, R.id.img_wifi, R.id.ll_checkVersion,
            R.id.ll_about, R.id.tv_logout, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.img_wifi:
                if (isCloseWifi) {
                    imgWifi.setImageResource(R.mipmap.open_wifi);
                    AppState.getInstance().setAllowNotWifi(true);
                } else {
                    imgWifi.setImageResource(R.mipmap.close_wifi);
                    AppState.getInstance().setAllowNotWifi(false);
                }
                isCloseWifi = isCloseWifi ? false : true;
                break;
            case R.id.ll_checkVersion:
                // Asks the server for its version record; a failed request does nothing.
                OkHttpUtils.getInstance().get("http://203.0.113.10:8088/app/kversion/version", this, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                PackageManager manager = getPackageManager();
                                // Only the first element of the data array is read. An empty array
                                // throws a JSONException, which the outer catch prints, and no
                                // dialog appears.
                                final JSONObject object = jsonObject.getJSONArray("data").getJSONObject(0);
                                try {
                                    PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                                    int versioncode1 = info.versionCode;// 返回版本号
                                    String versionName = info.versionName;// 版本名
                                    // The installed int versionCode is compared with the server's
                                    // versioncode read as a double. With 12 installed and 13 on
                                    // the server, the update dialog appears; with 12 on both, the
                                    // up-to-date dialog shows the installed versionName.
                                    if (versioncode1 < object.getDouble("versioncode")) {
                                        final String path = object.getString("androidurl");
                                        final int isupdated = object.getInt("isupdated");
                                        DialogUtils.showSettingTipDialogContent02(SettingActivity.this, "已有新的版本！", object.getString("versiontext"), "立即更新", new DialogUtils.DialogBack() {
                                            @Override
                                            public void clickOK() {
                                                // Confirming passes the download address to
                                                // ApplicationUpdateService as the extra "url" and
                                                // leaves the rest to the service.
                                                Intent i = new Intent(SettingActivity.this,
                                                        ApplicationUpdateService.class);
                                                i.putExtra("url", path);
                                                startService(i);

                                            }

                                            @Override
                                            public void clickNO() {
                                                // a mandatory update closes the app when declined
                                                if (isupdated == 1) {
                                                    AppManager.quitApp();
                                                }
                                            }
                                        });
                                    } else {
                                        DialogUtils.showClearCacheDialog(SettingActivity.this, "已是最新版本(" + versionName + ")！", "确定", new DialogUtils.onCommitListener() {
                                            @Override
                                            public void onCommit() {

                                            }
                                        });
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
                break;
            case R.id.ll_location:
                // The row opens LocationActivity only while reserve3 is empty. Once it is set, the
                // row shows a tip dialog and changes nothing.
                if (TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve3))
                    openActivity_(LocationActivity.class);
                else {
                    if (!TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve3) || !TextUtils.isEmpty(AppState.getInstance().getLoginInfo().data.reserve4)) {
                        DialogUtils.showSettingTipDialog(this, "您已维护经纬度信息,如需修改请联系管理员", "确定", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {

                            }
                        });
                    }
                }
                break;
            case R.id.ll_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.tv_logout:
                // Nothing is cleared until the user confirms the dialog.
                DialogUtils.showSettingTipDialog(this, "确定要退出本次登录", "确定", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        // A bound session first logs out on the server with its token. A result of
                        // success or timeout clears local state, and any other result shows the
                        // server message and keeps the user logged in.
                        if (AppState.getInstance().isBinding()) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("token", AppState.getInstance().getToken());
                            OkHttpUtils.getInstance().post02("https://member.example/api/member/logout", hashMap, activity, new OnBaseDataListener<String>() {
                                @Override
                                public void onNewData(String s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        if ("success".equals(jsonObject.getString("result")) || "timeout".equals(jsonObject.getString("result"))) {
                                            // finish only schedules destruction, so the state
                                            // resets after it still run in this callback.
                                            openActivity((LoginActivity.class));
                                            EventBus.getDefault().post(new LogoutEvent());
                                            AppState.getInstance().setLogin(false);
                                            finish();
                                            AppState.getInstance().setBinding(false);
                                            AppState.getInstance().setOneHeard(true);
                                            AppSet.usericon = null;
                                            AppState.getInstance().setToken("");
                                        } else {
                                            showToask(jsonObject.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A reply that cannot be parsed goes to onError, which
                                        // performs the same local logout. So a broken reply still
                                        // signs the user out on the device.
                                        onError(s);
                                    }

                                }

                                @Override
                                public void onError(String s) {
                                    // A request failure logs out locally anyway, clearing the
                                    // login flag, binding, token and cached user icon.
                                    openActivity((LoginActivity.class));
                                    EventBus.getDefault().post(new LogoutEvent());
                                    AppState.getInstance().setLogin(false);
                                    finish();
                                    AppState.getInstance().setBinding(false);
                                    AppState.getInstance().setOneHeard(true);
                                    AppState.getInstance().setToken("");
                                    AppSet.usericon = null;
                                }
                            });
                        } else {
                            // An unbound session skips the server call and leaves the binding flag
                            // and token as they were. It only clears the login flag and user icon
                            // and sets OneHeard to true.
                            openActivity((LoginActivity.class));
                            EventBus.getDefault().post(new LogoutEvent());
                            AppState.getInstance().setLogin(false);
                            AppState.getInstance().setOneHeard(true);
                            AppSet.usericon = null;
                            finish();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate, so the bus no longer holds or calls into
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
