package com.bradarel.konka.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.ScreenTestBase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the more/other screens' tests: wx01 logged in unless a test says otherwise, the
 * community binding, fragments on a screen of their own, and the screens a screen starts.
 */
public abstract class ScreenTest extends ScreenTestBase {

    protected ScreenTest() {
        super("wx01");
    }

    /** Binds the community account with a session of the seed (tk1x1 = wx01, tk2x2 = wd01). */
    protected static void bind(String token) {
        AppState.getInstance().setBinding(true);
        AppState.getInstance().setToken(token);
    }

    /** A screen showing just this fragment (as MainActivity shows its tabs). */
    protected AppCompatActivity host(Fragment fragment) throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return keep(controller);
    }

    /** The screen that {@code from} started last, started with that intent. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started");
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return keep(Robolectric.buildActivity(cls, intent).setup());
    }

    /** The class name of the screen {@code from} started last (without starting it). */
    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Hands a screen the result of a screen it started (onActivityResult). */
    protected static void result(Activity activity, int requestCode, int resultCode, Intent data) throws Exception {
        Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        method.setAccessible(true);
        method.invoke(activity, requestCode, resultCode, data);
        idle();
    }

    /** A small picture file (a 1x1 PNG), as the picture picker returns. */
    protected static File picture(String prefix) throws Exception {
        File file = File.createTempFile(prefix, ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0,
                -112, 119, 83, -34, 0, 0, 0, 12, 73, 68, 65, 84, 120, -100, 99, -8, -49, -64, 0, 0, 3, 1, 1, 0, -55, -2, -110, -17,
                0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126});
        out.close();
        return file;
    }

    /** The message an alert dialog shows. */
    protected static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** All texts under a view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** All records of a collection of the stand-in's store. */
    protected List<JsonObject> data(String key) {
        return backend.store().all(key);
    }
}
