package com.bradarel.konka;

import android.os.Looper;

import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.concurrent.Callable;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test setup: the backend stand-in in-process with the app pointed at it, a stored login,
 * and waiting for replies that arrive on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in on a free port and points the app's requests at it. */
    public static Backend startBackend() {
        Backend backend = Backend.start(0);
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, backend.url());
        return backend;
    }

    /** Stores the login reply of a seeded account, as LoginActivity does after logging in. */
    public static void login(Backend backend, String userCode) {
        AppState.getInstance().setLoginInfo(backend.loginReply(userCode));
        AppState.getInstance().setLogin(true);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
