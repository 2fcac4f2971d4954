/*
 * Drives the app's start under Robolectric against the in-process backend and checks what users
 * see and what the backend records. The launcher entry is resolved through the package manager,
 * and login is tried first with a wrong password and then with the right one before the main
 * screen's tabs are switched. Other tests set the device id, a fixed location property, seeded
 * upload rows or the network type before starting the main screen, then check stored records,
 * started screens and services. The location property is cleared in a finally block so it cannot
 * leak into later tests.
 */
package com.bradarel.konka;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.bradarel.konka.more.ScreenTest;
import com.bradarel.konka.other.activity.LoginActivity;
import com.bradarel.konka.other.activity.MyMessageActivity;
import com.bradarel.konka.other.greendao.FileUpload;
import com.bradarel.konka.other.greendao.FileUploadDao;
import com.bradarel.konka.other.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the launcher (login), the main screen's tabs, its unread badge,
 * device registration, location, pending uploads and being logged out from elsewhere.
 */
public class StartTest extends ScreenTest {

    /**
     * Both arrays are indexed by pager position: TABS names the tab in failure messages, and
     * TITLES is the centre title expected while that position is shown, e.g. position 3 must show
     * "增值".
     */
    private static final String[] TABS = {"工单", "查询", "备件", "增值", "更多"};
    private static final String[] TITLES = {"示例集团", "综合查询", "备件管理", "增值", "更多"};

    /**
     * Grants runtime permissions on the shadowed application; it has to run before a screen
     * starts, or that screen's own permission checks see them as denied.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void theLauncherLogsInAndTheMainScreenShowsItsFiveTabs() throws Exception {
        // Login is cleared first so the launcher's login screen begins logged out.
        AppState.getInstance().setLogin(false);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bradarel.konka");
        // Queries the MAIN/LAUNCHER activities of this package; get(0) throws if none answers, and
        // only the first entry has to be the login screen.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
        final LoginActivity login = start(LoginActivity.class);
        // With no account or password entered yet, the login button must be disabled.
        assertTrue(!login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.edt_account)).setText("wd01");
        ((EditText) login.findViewById(R.id.edt_psw)).setText("654321");
        click(login.findViewById(R.id.tv_login));
        // The backend rejects "654321" for wd01; waitFor polls because the reply toast only
        // appears once the main looper runs it.
        waitFor(() -> "密码错误".equals(toast()));
        ((EditText) login.findViewById(R.id.edt_psw)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // A successful login is detected by the login screen finishing; the stored reply must then
        // carry the seeded user name.
        waitFor(login::isFinishing);
        assertEquals("李调度", AppState.getInstance().getLoginInfo().data.userName);

        MainActivity main = (MainActivity) next(login);
        // startsWith accepts further tab texts after the five expected labels.
        assertTrue(texts(main.findViewById(R.id.tablayout_home)).startsWith("工单|查询|备件|增值|更多|"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        // Visits every position and then jumps back to earlier ones (0 after 4, 2 after 4), so
        // fragments the pager reuses must still have a view and restore the title.
        for (int i : new int[]{0, 1, 2, 3, 4, 0, 4, 2, 1, 0, 1, 4}) { // each tab, then back to earlier ones
            pager.setCurrentItem(i);
            idle();
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
            // fragments, so the fragment is found without access to the adapter.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":" + i);
            assertNotNull(TABS[i], tab.getView());
            assertEquals(TITLES[i], text(main, R.id.tv_title_center));
        }
        assertEquals("待派工|待接单|待预约|待确认|待回单|", texts(main.findViewById(R.id.st_work_orders)));
        // The right title icon opens the messages screen.
        click(main.findViewById(R.id.iv_title_right));
        assertEquals(MyMessageActivity.class.getName(), nextName(main));
    }

    @Test
    public void theMainScreenRegistersTheDeviceShowsUnreadMessagesAndLocates() throws Exception {
        login("wd01");
        grant("android.permission.READ_PHONE_STATE");
        // The backend must record this device id prefixed with "ANDROID" as kMacPath for wd01.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
        // The fourth comma-separated field, "深圳市", is what AppConstants.CURCITY must end up
        // holding.
        System.setProperty("konka.location", "22.5431,114.0579,广东省,深圳市,福田区,广东省深圳市福田区福中三路");
        try {
            final MainActivity main = start(MainActivity.class);
            // Device registration answers asynchronously, so the test waits for a loginDevices
            // record for wd01 before reading it.
            waitFor(() -> record("loginDevices", "kUserId", "wd01") != null);
            assertEquals("ANDROID860000000000001", str(record("loginDevices", "kUserId", "wd01"), "kMacPath"));
            // The unread badge is checked by resource id: the icon's drawable must come from
            // R.mipmap.app_news.
            waitFor(() -> shadowOf(((ImageView) main.findViewById(R.id.iv_title_right)).getDrawable()).getCreatedFromResId() == R.mipmap.app_news);
            assertEquals("深圳市", AppConstants.CURCITY);
        } finally {
            System.clearProperty("konka.location");
        }
    }

    @Test
    public void pendingUploadsRestartOnWifiAndAskForWifiOnMobileData() throws Exception {
        grant("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        FileUploadDao uploads = MainApplication.getInstance().getDaoSession().getFileUploadDao();
        // Inserts three pending upload rows, each holding a JSON array with one image path, which
        // is the count the mobile-data prompt names.
        for (int i = 0; i < 3; i++) uploads.insert(new FileUpload(null, "10" + i, "B", "[\"/sdcard/a" + i + ".png\"]"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        // On mobile data the main screen asks instead of uploading; confirming its dialog opens
        // the settings screen.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity mobile = start(MainActivity.class);
        assertTrue(message(alert()).startsWith("您当前已有至少3个待上传任务"));
        confirm();
        assertEquals("com.bradarel.konka.more.activity.SettingActivity", nextName(mobile));

        // On Wi-Fi a fresh main screen starts the upload service directly.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity wifi = start(MainActivity.class);
        assertEquals("com.bradarel.konka.workorders.service.FileUploadService",
                shadowOf(wifi).getNextStartedService().getComponent().getClassName());
        // The first call drained the only queued start, so a second one must return null.
        assertNull("started once, not again by the first resume", shadowOf(wifi).getNextStartedService());
    }

    @Test
    public void loggedInElsewhereReturnsToLoginWithTheReasonAndBackTwiceExits() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Two back presses are sent straight to onKeyDown: the first only toasts, the second
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出!", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        MainActivity other = start(MainActivity.class);
        // Posting this integer on the default event bus must set is_login_again, send the screen
        // to login and show the reason there; idle lets the bus delivery run.
        EventBus.getDefault().post(0x0111);
        idle();
        assertTrue(PrefUtils.getBoolean(other, "is_login_again", false));
        Activity login = next(other);
        assertEquals("账号在其他设备登录，请重新登录", message(alert()));
        // The login screen resets the flag; reading it with default true means a missing key also
        // fails.
        assertTrue(!PrefUtils.getBoolean(login, "is_login_again", true));
    }
}
