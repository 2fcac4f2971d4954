/*
 * Calls the login module's request directly, without a login screen, and checks the parsed replies
 * for a seeded account and a wrong password. The listener stores the data, or the prefixed error
 * text, in a one-slot array. The test waits on that slot and then parses it as JSON.
 */
package com.bradarel.konka.other;

import android.app.Activity;

import com.bradarel.konka.ScreenTestBase;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.module.LoginModule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class LoginModuleTest extends ScreenTestBase {

    private LoginModule module;
    /**
     * A single slot shared with the anonymous listener, since a captured local could not be
     * reassigned.
     */
    private final String[] reply = new String[1];

    public LoginModuleTest() {
        // Passing null means no user is logged in for these tests.
        super(null);
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        module = new LoginModule(activity);
    }

    private JSONObject login(String userCode, String password) throws Exception {
        // The slot is cleared so the wait sees only this call's reply.
        reply[0] = null;
        module.requestServerDataOne(new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                reply[0] = data;
            }

            @Override
            public void onError(String error) {
                reply[0] = "error: " + error;
            }
        }, userCode, password);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return new JSONObject(reply[0]);
    }

    @Test
    public void seededAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        JSONObject ok = login("wd01", "123456");
        assertEquals(200, ok.getInt("code"));
        assertEquals("T", ok.getJSONObject("data").getString("checkUserInfo"));
        assertEquals("KJ_13", ok.getJSONObject("data").getString("deptTypeId"));
        assertEquals("123456", ok.getJSONObject("data").getString("pwd"));

        JSONObject refused = login("wd01", "wrong");
        // A wrong password still returns data, with the reason in checkUserInfo instead of T.
        assertEquals("密码错误", refused.getJSONObject("data").getString("checkUserInfo"));
    }
}
