/*
 * Covers the settings screen and the screens and service it starts. The tests check the wifi
 * switch, feedback, about, recording the user's coordinates through the place picker, and the
 * version check with its download. The location test sets the konka.location system property and
 * clears it in a finally block. Downloads run by calling the update service's onHandleIntent
 * directly, and their result is counted as package installer sessions.
 */
package com.bradarel.konka.more;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.FeedBackActivity;
import com.bradarel.konka.more.activity.LocationActivity;
import com.bradarel.konka.more.activity.SettingActivity;
import com.bradarel.konka.more.service.ApplicationUpdateService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static backend.Store.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, recording the own coordinates and the version check with its download. */
public class SettingTest extends ScreenTest {

    @Test
    public void wifiSwitchFeedbackAndAbout() throws Exception {
        SettingActivity a = start(SettingActivity.class);
        // Each tap flips the allowance, so two taps bring it back to false.
        click(a.findViewById(R.id.img_wifi));
        assertTrue(AppState.getInstance().getAllowNotWifi());
        click(a.findViewById(R.id.img_wifi));
        assertFalse(AppState.getInstance().getAllowNotWifi());

        click(a.findViewById(R.id.ll_feedback));
        final FeedBackActivity feedback = (FeedBackActivity) next(a);
        // An empty description is refused with a toast and the screen stays open; the second
        // commit sends.
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_description)).setText("工单列表希望能按时间排序");
        click(feedback.findViewById(R.id.tv_commit));
        waitFor(feedback::isFinishing);
        // The feedback carries the user code and outlet name from the login next to the typed
        // text.
        JsonObject sent = data("feedbacks").get(0);
        assertEquals("wx01", str(sent, "submitter"));
        assertEquals("南山示例特约维修站", str(sent, "companyname"));
        assertEquals("工单列表希望能按时间排序", str(sent, "description"));

        click(a.findViewById(R.id.ll_about));
        assertEquals("版本 4.9", text(next(a), R.id.tv_version));
    }

    @Test
    public void pickedPlaceIsSavedOnceAndTheLoginRefreshed() throws Exception {
        login("wd02");
        // Comma separated fields: latitude, longitude, province, city, district and the full
        // address.
        System.setProperty("konka.location", "22.5431,114.0579,广东省,深圳市,福田区,广东省深圳市福田区福中三路");
        try {
            final SettingActivity a = start(SettingActivity.class);
            click(a.findViewById(R.id.ll_location));
            final LocationActivity location = (LocationActivity) next(a);
            final RecyclerView places = (RecyclerView) location.findViewById(R.id.rc_location);
            waitFor(() -> places.getAdapter().getItemCount() > 0);
            click(rows(places).get(0));
            String place = text(rows(places).get(0), R.id.tv_address);
            click(location.findViewById(R.id.tv_commit));
            assertTrue(location.isFinishing());
            // The place is saved to the backend and then the login is refreshed, so a non-empty
            // reserve3 marks the end.
            waitFor(() -> !AppState.getInstance().getLoginInfo().data.reserve3.isEmpty());
            assertEquals(place, text(a, R.id.tv_location_address));
            JsonObject account = record("accounts", "userCode", "wd02");
            assertEquals(str(account, "reserve3"), AppState.getInstance().getLoginInfo().data.reserve3);
            // reserve3 holds a value within 0.05 of the 22.5431 latitude given above.
            assertEquals(22.54, Double.parseDouble(str(account, "reserve3")), 0.05);

            // A second tap finds coordinates already kept and only warns, so they are saved once.
            click(a.findViewById(R.id.ll_location));
            assertTrue(message(alert()).startsWith("您已维护经纬度信息"));
        } finally {
            System.clearProperty("konka.location");
        }
    }

    @Test
    public void versionCheckOffersANewerVersionAndTheUpdateHandsItToTheInstaller() throws Exception {
        SettingActivity a = start(SettingActivity.class);
        click(a.findViewById(R.id.ll_checkVersion));
        waitFor(() -> message(alert()).equals("已是最新版本(4.9)！"));

        // Version code 50 is offered as newer than the installed 4.9, with versiontext shown as
        // the message.
        backend.store().add("versions", set(new JsonObject(), "versioncode", 50, "versiontext", "5.0：新增消息提醒",
                "androidurl", "http://203.0.113.10:8088/app/kversion/apk?versioncode=50", "isupdated", 0), null);
        click(a.findViewById(R.id.ll_checkVersion));
        waitFor(() -> message(alert()).equals("5.0：新增消息提醒"));
        confirm();
        Intent update = shadowOf(a).getNextStartedService();
        assertEquals(ApplicationUpdateService.class.getName(), update.getComponent().getClassName());
        String url = update.getStringExtra("url");
        assertTrue(url.endsWith("versioncode=50"));

        PackageInstaller installer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
        // Version code 51 has no file, so no installer session opens. The offered URL then opens
        // exactly one.
        handle(update.putExtra("url", "http://203.0.113.10:8088/app/kversion/apk?versioncode=51")); // no such file
        assertTrue(installer.getAllSessions().isEmpty());
        handle(update.putExtra("url", url));
        assertEquals(1, installer.getAllSessions().size());
    }

    /**
     * Builds the intent service and calls its protected onHandleIntent by reflection, so the
     * download runs on the test thread and is finished when this returns.
     */
    private static void handle(Intent intent) throws Exception {
        ApplicationUpdateService service = Robolectric.buildIntentService(ApplicationUpdateService.class, intent).create().get();
        Method onHandleIntent = ApplicationUpdateService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        onHandleIntent.invoke(service, intent);
    }
}
