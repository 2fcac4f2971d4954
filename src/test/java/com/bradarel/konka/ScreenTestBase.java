package com.bradarel.konka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.other.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the tests: the backend stand-in in-process with the app pointed at it and a stored
 * login, screens started with their callers' extras and closed after each test, waiting for replies
 * that arrive on the main looper, and reading what the user sees and what the stand-in stored.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected Backend backend;
    private final String userCode;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Tests that begin with the seeded account userCode logged in (null: nobody). */
    protected ScreenTestBase(String userCode) {
        this.userCode = userCode;
    }

    /** Starts the stand-in on a free port, points the app's requests at it and logs the account in. */
    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, backend.url());
        if (userCode != null) login(userCode);
    }

    /** Closes the screens of the test (they leave the app's activity list and the event bus) and the stand-in. */
    @After
    public void stopBackend() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        backend.stop();
    }

    /** Stores the login reply of a seeded account, as LoginActivity does after logging in. */
    protected void login(String userCode) {
        AppState.getInstance().setLoginInfo(backend.loginReply(userCode));
        AppState.getInstance().setLogin(true);
    }

    /** Extras given as "key", value, "key", value, ... */
    protected static Bundle bundle(Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value == null || value instanceof String) bundle.putString(key, (String) value);
            else bundle.putSerializable(key, (Serializable) value);
        }
        return bundle;
    }

    /** Starts a screen with the extras its caller gives ("key", value, ...) and lets its requests answer. */
    protected <T extends Activity> T start(Class<T> screen, Object... extras) throws Exception {
        return start(screen, bundle(extras));
    }

    /** Starts a screen with the extras (may be null), e.g. those of an intent another screen sent. */
    protected <T extends Activity> T start(Class<T> screen, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return keep(Robolectric.buildActivity(screen, intent).setup());
    }

    /** Keeps a screen that is set up, to close it after the test, and lets its requests answer. */
    protected <T extends Activity> T keep(ActivityController<T> controller) throws Exception {
        screens.add(controller);
        settle();
        return controller.get();
    }

    /** Runs the main looper's due tasks and those of the next 20 ms (frames, short delays). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the stand-in answer and the main looper run the replies (a short quiet period). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the condition holds, at most 10 s (a view or row not there yet counts as not). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            Thread.sleep(5);
        }
    }

    private static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Taps the view and lets the replies arrive. */
    protected static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Taps the screen's view with that id and lets the replies arrive. */
    protected static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with that id. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest alert dialog. */
    protected static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks an entry of the latest list dialog (a reason, a lookup, a map app). */
    protected static void pick(String entry) throws Exception {
        ShadowAlertDialog dialog = shadowOf(alert());
        CharSequence[] items = dialog.getItems();
        for (int i = 0; i < items.length; i++) {
            if (entry.equals(items[i].toString())) {
                dialog.clickOnItem(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Presses the confirming button of the latest alert dialog (确认). */
    protected static void confirm() throws Exception {
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Lays a view out 1080 px wide and that high, so that a list shows its rows. */
    protected static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The view under root that shows the text (lists laid out first), or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof RecyclerView) layOut(view, 20000);
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The rows a list shows (laid out on a tall screen). */
    protected static List<View> rows(RecyclerView list) {
        layOut(list, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row of a list that shows the text (an order number, a name). */
    protected static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (findText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The record of the stand-in's store whose field has the value (null if none). */
    protected JsonObject record(String collection, String field, Object value) {
        return backend.store().find(collection, field, "" + value);
    }

    /** A field of a record as text. */
    protected static String str(JsonObject record, String field) {
        return Store.str(record, field);
    }
}
