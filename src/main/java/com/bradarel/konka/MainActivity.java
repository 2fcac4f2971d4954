/*
 * Hosts the main screen: a five-page ViewPager kept in step with a bottom tab bar, plus a shared
 * title bar whose text, icons and click targets change with the page. On creation it binds the
 * views and registers on EventBus. It then asks for the phone-state permission so it can set a
 * JPush alias and report the device id, checks for unread messages and a newer app version, and
 * checks for pending file uploads. While resumed it receives Tencent location updates and stores
 * the place names in AppConstants. Integer EventBus events carry either a page index posted by the
 * pager or one of two codes that log the user out and open LoginActivity.
 */
package com.bradarel.konka;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradarel.konka.increment.IncrementFragment;
import com.bradarel.konka.more.MoreFragment;
import com.bradarel.konka.more.activity.SettingActivity;
import com.bradarel.konka.more.event.LogoutEvent;
import com.bradarel.konka.more.service.ApplicationUpdateService;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.activity.MyMessageActivity;
import com.bradarel.konka.other.adapter.MyPagerAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.event.MyWindowEvent;
import com.bradarel.konka.other.greendao.FileUploadDao;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.NetUtil;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.PrefUtils;
import com.bradarel.konka.other.utils.RxPermissionsUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.bradarel.konka.other.utils.TabEntity;
import com.bradarel.konka.query.QueryFragment;
import com.bradarel.konka.sparepart.SparePartFragment;
import com.bradarel.konka.sparepart.activity.SpareSearchActivity;
import com.bradarel.konka.workorders.WorkOrdersFragment;
import com.bradarel.konka.workorders.activity.SearchWorkorderActivity;
import com.bradarel.konka.workorders.service.FileUploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */

public class MainActivity extends CpBaseActivty implements TencentLocationListener {
    @BindView(R.id.tablayout_home)
    CommonTabLayout mTablayoutHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.img_btn_window)
    ImageView imgBtnWindow;
    /**
     * Page fragments in tab order; index 0 must stay the WorkOrdersFragment because onLeftClick
     * casts mFragments.get(0) to that type.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles, unselected icons and selected icons are matched by index in initTabs, so all three
     * arrays must keep the same order and five entries each.
     */
    private String[] mTitles = {"工单", "查询", "备件", "增值", "更多"};
    private int[] mIconUnselectIds = {
            R.mipmap.home_tab1, R.mipmap.home_tab2,
            R.mipmap.home_tab3, R.mipmap.home_tab4, R.mipmap.home_tab5};
    private int[] mIconSelectIds = {
            R.mipmap.home_tab11, R.mipmap.home_tab22,
            R.mipmap.home_tab33, R.mipmap.home_tab44, R.mipmap.home_tab55};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the page last selected in the pager, updated in onPageSelected.
     */
    private int lastSel;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; a second press
     * within 2000 ms of it finishes the activity.
     */
    private double lastTime;
    /**
     * Created in onResume and used in onPause to stop updates, so onPause depends on onResume
     * having run first.
     */
    private TencentLocationManager mLocationManager;
    /**
     * Kept so that recreate can remove this fragment before the activity is rebuilt.
     */
    private WorkOrdersFragment mWorkOrdersFragment;
    /**
     * Log tag for the JPush alias results.
     */
    private String TAG = "JPUSH";
    /**
     * Set by initDatas so the first onResume after onCreate skips a second upload check; onResume
     * clears it, so every later resume runs the check.
     */
    private boolean mUploadChecked;

    /**
     * Views must be bound before initViews, which uses the bound pager, tab layout and floating
     * button; the EventBus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationManager = TencentLocationManager.getInstance(this);
        // 创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA).setInterval(5 * 1000).setAllowDirection(true);
        // Requests an admin-area-level fix every 5000 ms, with direction, delivered on the main
        // looper to onLocationChanged; onPause removes these updates.
        mLocationManager.requestLocationUpdates(request, this, getMainLooper());
        // On the first resume the flag is still set from initDatas, so the check is skipped and
        // the flag is cleared. Later resumes, for example on returning from SettingActivity, run
        // readDataBaseUploadFile again.
        if (!mUploadChecked) {
            readDataBaseUploadFile();
        }
        mUploadChecked = false;
    }

    /**
     * Receives every Integer posted on EventBus, including the page indexes 0 to 4 that
     * onPageSelected posts; those match neither code and are only logged. Either code marks the
     * user logged out, quits through AppManager, sets is_login_again and opens LoginActivity with
     * outType 1 or 2 respectively.
     */
    @Subscribe
    public void onEventMainThread(Integer myEvents) {
        DebugUtils.printlnLog(myEvents + "=====");
        if (myEvents == 0x0111) {
            AppState.getInstance().setLogin(false);
            AppManager.quitApp();
            PrefUtils.setBoolean(this, "is_login_again", true);
            startActivity(new Intent(this, LoginActivity.class).putExtra("outType", "1"));
        } else if (myEvents == 0x0112) {
            AppState.getInstance().setLogin(false);
            AppManager.quitApp();
            PrefUtils.setBoolean(this, "is_login_again", true);
            startActivity(new Intent(this, LoginActivity.class).putExtra("outType", "2"));
        }
    }

    /**
     * Sets the title for page 0 (search on the left, no-news message icon on the right) before
     * getMessage may swap the icon. If READ_PHONE_STATE is already granted, the alias and device
     * id are sent at once; otherwise they wait for the grant in requestRxPermissions.
     */
    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        supportTitle(true);
        title.setTitleText("示例集团");
        title.setLeftImage(R.mipmap.app_search);
        title.setRightImage(R.mipmap.app_nonews);

        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            requestRxPermissions("android.permission.READ_PHONE_STATE");
        } else {
            setUserAlias();
            uploadDeviceId();
        }


        initTabs();
        getMessage();
        getVersion();
    }


    /**
     * Touching the floating button posts a MyWindowEvent with visible set to true. The listener
     * returns true and so consumes each touch, which means every action of a gesture (down, move,
     * up) posts its own event, not only a completed tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {

        imgBtnWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MyWindowEvent myWindowEvent = new MyWindowEvent();
                myWindowEvent.setVisible(true);
                EventBus.getDefault().post(myWindowEvent);
                return true;
            }
        });

    }


    /**
     * Runs the pending-upload check once at creation and sets mUploadChecked so the onResume that
     * follows does not repeat it.
     */
    @Override
    protected void initDatas() {
        mUploadChecked = true;
        readDataBaseUploadFile();
    }

    /**
     * Needs the storage permission and both location permissions; the fail callback does nothing.
     * On success it counts the rows in the FileUploadDao table. On WiFi, or when non-WiFi transfer
     * is allowed, any row starts FileUploadService; otherwise the user is prompted only at three
     * or more rows. Example: two pending rows on mobile data stay queued silently, while three
     * show a dialog whose button opens SettingActivity.
     */
    public void readDataBaseUploadFile() {
        RxPermissionsUtils.getInstance().requestRxPermissions(this,
                new RxPermissionsUtils.setPermissionsListener() {
                    @Override
                    public void onGetPermissionsSuccess() {
                        FileUploadDao mFileUploadDao = ((MainApplication) getApplication()).getDaoSession()
                                .getFileUploadDao();
                        //查询所有数据
                        DebugUtils.printlnLog(mFileUploadDao.loadAll().size() + "=====数据库数量");
                        // Status 1 is the value that onNetChange reports as WiFi.
                        if (NetUtil.getNetWorkStatus(MainActivity.this) == 1 || AppState.getInstance().getAllowNotWifi()) {
                            if (mFileUploadDao.loadAll().size() != 0) {
                                FileUploadService.startActionService(MainActivity.this);
                            }
                        } else {
                            if (mFileUploadDao.loadAll().size() >= 3) {
                                DialogUtils.showSettingTipDialog(MainActivity.this, "您当前已有至少3个待上传任务," +
                                        "请链接WiFi或者开启允许非WiFi网络下载/上传", "去开启", new DialogUtils.onCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onGetPermissionsFail() {

                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Maps the network type to a toast: 1, 0 and -1 show WiFi, mobile data and no connection, and
     * any other value shows nothing.
     */
    @Override
    public void onNetChange(int netMobile) {
        if (netMobile == 1) {
            toast("WiFi网络");
        } else if (netMobile == 0) {
            toast("移动数据网络");
        } else if (netMobile == -1) {
            toast("没有网络链接");
        }
    }

    /**
     * Builds the five pages and wires listeners that keep the tab bar, pager and title bar in
     * step. A tab tap moves the pager without animation. A page change, by swipe or by that tap,
     * selects the matching tab, posts the index on EventBus and restyles the title. The same
     * per-position title setup appears in onTabSelect, onTabReselect and onPageSelected, so any
     * title change must be made in all three.
     */
    private void initTabs() {
        mWorkOrdersFragment = new WorkOrdersFragment();
        mFragments.add(mWorkOrdersFragment);
        mFragments.add(new QueryFragment());
        mFragments.add(new SparePartFragment());
        mFragments.add(new IncrementFragment());
        mFragments.add(new MoreFragment());
        mVpHome.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // Relies on mTitles, mIconSelectIds and mIconUnselectIds each having five entries; a
        // shorter icon array would throw ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Keeps up to two pages on each side of the current one alive, so moving between
        // neighbouring pages of the five does not rebuild them.
        mVpHome.setOffscreenPageLimit(2);
        mTablayoutHome.setTabData(mTabEntities);
        mTablayoutHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches without the slide animation; onPageSelected still fires
                // and applies the same title setup again.
                mVpHome.setCurrentItem(position, false);
                // Only pages 0 and 4 show the right message icon, matching the pages that
                // onRightClick handles; pages 0 and 2 show a left search icon, matching
                // onLeftClick.
                if (position == 0) {
                    title.setTitleText("示例集团");
                    title.setLeftImage(R.mipmap.app_search);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.leftImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("综合查询");
                } else if (position == 2) {
                    title.setTitleText("备件管理");
                    title.leftImage.setVisibility(View.VISIBLE);
                    title.setLeftImage(R.mipmap.top_search);
                    title.rightImage.setVisibility(View.GONE);
                } else if (position == 3) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("增值");
                } else if (position == 4) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.setTitleText("更多");
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    title.setTitleText("示例集团");
                    title.setLeftImage(R.mipmap.app_search);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.leftImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("综合查询");
                } else if (position == 2) {
                    title.setTitleText("备件管理");
                    title.leftImage.setVisibility(View.VISIBLE);
                    title.setLeftImage(R.mipmap.top_search);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                } else if (position == 3) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("增值");
                } else if (position == 4) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.setTitleText("更多");
                }
            }
        });
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                lastSel = position;
                mTablayoutHome.setCurrentTab(position);
                EventBus.getDefault().post(position);
                if (position == 0) {
                    title.setTitleText("示例集团");
                    title.setLeftImage(R.mipmap.app_search);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.leftImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("综合查询");
                } else if (position == 2) {
                    title.setTitleText("备件管理");
                    title.leftImage.setVisibility(View.VISIBLE);
                    title.setLeftImage(R.mipmap.top_search);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                } else if (position == 3) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.GONE);
                    title.setTitleText("增值");
                } else if (position == 4) {
                    title.leftImage.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.rightText.setVisibility(View.GONE);
                    title.rightImage.setVisibility(View.VISIBLE);
                    title.setTitleText("更多");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Neither calls super nor writes to the bundle, so no view or fragment state is saved when the
     * activity is stopped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Removes the work-orders fragment with a commit that tolerates state loss before the activity
     * is torn down. Any exception from the transaction is ignored, so super.recreate always runs.
     */
    @Override
    public void recreate() {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(mWorkOrdersFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

        super.recreate();
    }

    /**
     * Page 0 and page 4 both open the message list; the other pages have the right icon hidden.
     */
    @Override
    public void onRightClick(View view) {
        switch (mVpHome.getCurrentItem()) {
            case 0:
                openActivity(MyMessageActivity.class);
                break;
            case 4:
                openActivity(MyMessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * On page 0 the search screen receives the work-orders fragment's current position as
     * orderType; page 2 opens the spare-part search.
     */
    @Override
    public void onLeftClick(View view) {
        switch (mVpHome.getCurrentItem()) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", ((WorkOrdersFragment) mFragments.get(0)).getCurrentPosition());
                openActivity(SearchWorkorderActivity.class, bundle);
                break;
            case 2:
                openActivity(SpareSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSoftKeyboard();
    }

    /**
     * The first Back press shows a toast and records the time, and a second press within 2000 ms
     * finishes the activity. Example: presses at 10000 and 11500 ms finish it. Presses at 10000
     * and 12500 ms only show the toast again, and lastTime becomes 12500. Returns false for every
     * key, including Back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastTime < 2000) {
                finish();
            } else {
                Toast.makeText(MainActivity.this, "再按一次退出!", Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            }
        }
        return false;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the floating
     * button.
     */
    public void setImgBtnWindow(int visible) {
        imgBtnWindow.setVisibility(visible);
    }

    /**
     * Stops the location updates started in onResume, so the listener runs only while the activity
     * is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mLocationManager.removeUpdates(this);
    }

    /**
     * Pairs with the registration in onCreate; after this the activity receives no more EventBus
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A LogoutEvent posted anywhere closes this screen.
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        finish();
    }


    /**
     * Sends the aclId from the stored login info, so login info must already be loaded. A 200
     * response with a data count above zero switches the right icon to the has-news image; any
     * other count sets the no-news image. Parse errors are printed and network errors ignored, and
     * both leave the icon unchanged.
     */
    public void getMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aclId", AppState.getInstance().getLoginInfo().data.aclId);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/message/isStatus", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        int message = jsonObject.getInt("data");
                        if (message > 0) {
                            title.setRightImage(R.mipmap.app_news);
                        } else {
                            title.setRightImage(R.mipmap.app_nonews);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {

            }
        }, this);

    }

    /**
     * Each successful fix overwrites the static province, city and district in AppConstants, where
     * other screens can read them; latitude, longitude and direction are only logged. A failure
     * shows a toast, which can repeat at the 5-second request interval.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            // 定位成功
            AppConstants.CURPROVINCE = location.getProvince();
            AppConstants.CURCITY = location.getCity();
            AppConstants.CURDISTRICT = location.getDistrict();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // 定位方向
            double direction = location.getExtra().getDouble("direction");
            DebugUtils.printlnLog(location.getProvince() + "===");
            DebugUtils.printlnLog(location.getCity() + "===");
            DebugUtils.printlnLog(location.getDistrict() + "===");
            DebugUtils.printlnLog("纬度=" + latitude + ",经度=" + longitude + "\n方向=" + (int) direction);
        } else {
            // 定位失败
            toast("定位失败，请开启定位权限");
        }
    }

    /**
     * Required by TencentLocationListener; status changes are not handled.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * Compares the installed versionCode with versioncode in the first entry of the response's
     * data array. Example: installed 12 and server 13 shows a dialog with versiontext, while
     * installed 13 and server 13 shows nothing. Confirming starts ApplicationUpdateService with
     * androidurl. Declining quits the app when isupdated is 1 and otherwise does nothing here.
     */
    public void getVersion() {
        OkHttpUtils.getInstance().get("http://203.0.113.10:8088/service/kversion/version", this, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        PackageManager manager = MainActivity.this.getPackageManager();
                        JSONObject jsonObject1 = jsonObject.getJSONArray("data").getJSONObject(0);
                        PackageInfo info = null;
                        try {
                            info = manager.getPackageInfo(MainActivity.this.getPackageName(), 0);
                            int versionCode = info.versionCode;
                            // versioncode is read as a double, so the int versionCode is widened
                            // for the comparison.
                            if (versionCode < jsonObject1.getDouble("versioncode")) {
                                String path = jsonObject1.getString("androidurl");
                                final int isupdated = jsonObject1.getInt("isupdated");
                                DialogUtils.showSettingTipDialogContent02(MainActivity.this, "已有新的版本！",
                                        jsonObject1.getString("versiontext"), "立即更新",
                                        new DialogUtils.DialogBack() {
                                            @Override
                                            public void clickOK() {
                                                Intent intent = new Intent(MainActivity.this, ApplicationUpdateService.class);
                                                intent.putExtra("url", path);
                                                startService(intent);
                                            }

                                            @Override
                                            public void clickNO() {
                                                if (isupdated == 1) {
                                                    AppManager.quitApp();
                                                }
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
            public void onError(String code) {

            }
        });
    }

    /**
     * Checks READ_PHONE_STATE again because getDeviceId needs it, and sends nothing without it.
     * The device id, prefixed with ANDROID, is sent as kMacPath with the user's userCode as
     * kUserId; the reply is only logged.
     */
    public void uploadDeviceId() {
        TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            String device_id = "ANDROID" + TelephonyMgr.getDeviceId();
            DebugUtils.printlnLog(device_id);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("kMacPath", device_id);
                // If a put fails, the error is printed and the JSON is still posted with whatever
                // fields were already set.
                jsonObject.put("kUserId", AppState.getInstance().getLoginInfo().data.userCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DebugUtils.printlnLog(jsonObject.toString() + "=====");
            OkHttpUtils.getInstance().postJson1("http://203.0.113.10:8088/service/login/loginCheck", jsonObject.toString(), this, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    DebugUtils.printlnLog(data + "=====");
                }

                @Override
                public void onError(String code) {

                }
            });
        }
    }

    /**
     * Only a grant triggers the alias and device-id upload; a refusal leaves both unsent until
     * initViews runs again on a new creation of this screen.
     */
    @SuppressLint("CheckResult")
    private void requestRxPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            setUserAlias();
                            uploadDeviceId();
                        }
                    }
                });
    }

    /**
     * The what code of the Message used to retry setting the JPush alias.
     */
    private static final int MSG_SET_ALIAS = 0x123;


    /**
     * Sets the JPush alias to the same ANDROID-prefixed device id that uploadDeviceId sends. It
     * reads the device id without checking the permission itself, so callers must reach it only
     * after READ_PHONE_STATE is granted, as initViews, requestRxPermissions and the handler retry
     * do.
     */
    private void setUserAlias() {
        TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String device_id = "ANDROID" + TelephonyMgr.getDeviceId();
        DebugUtils.printlnLog("============别名====" + device_id);
        JPushInterface.setAlias(this, device_id, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set set) {
                // 6002: alias setting timed out, retry later
                if (i == 6002) {
                    Log.e(TAG, "gotResult: reConnectToJPush--------------------------");
                    // The retry runs through the handler after 5000 ms, and each further 6002
                    // result schedules another one, so retries continue until a different result
                    // arrives.
                    handler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 5 * 1000);
                } else {
                    Log.e(TAG, "gotResult: " + i);
                }
            }
        });
    }

    /**
     * Created during field initialisation on the UI thread, so it runs on the main looper; it acts
     * only on MSG_SET_ALIAS and ignores other messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    setUserAlias();
                    break;
            }
        }
    };
}
