package com.bradarel.konka.increment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.TestSupport;
import com.bradarel.konka.query.QueryFragment;
import com.bradarel.konka.sparepart.SparePartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the value-added, query and spare-part tests: the backend stand-in with the outlet
 * dispatcher (wd01) logged in, screens started with their callers' extras, and small helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected Backend backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = TestSupport.startBackend();
        TestSupport.login(backend, "wd01");
    }

    /** Closes the screens of the test (they leave the app's activity list and the event bus) and the stand-in. */
    @After
    public void stopBackend() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        backend.stop();
    }

    /** Starts the activity with the extras (may be null) and lets its first replies arrive. */
    protected <T extends Activity> T start(Class<T> cls, Bundle extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        settle();
        started(controller.get());
        return controller.get();
    }

    /** Opens tab pos of the main screen (1 query, 2 spare parts, 3 value-added) and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T tab(int pos) throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(pos, false);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == TABS[pos]) return (T) f;
        }
        throw new AssertionError("tab " + pos + " not shown");
    }

    private static final Class<?>[] TABS = {null, QueryFragment.class, SparePartFragment.class, IncrementFragment.class};

    /** Runs the main looper until the requests made so far have answered. */
    protected void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        TestSupport.waitFor(condition);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Row pos of a list, laid out so that its views can be clicked. */
    protected static View row(RecyclerView list, int pos) {
        layout(list, 8000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Scrolls a short list to its end, as a user asking for the next page does. */
    protected void loadMore(RecyclerView list) throws Exception {
        layout(list, 200);
        list.scrollBy(0, 100000);
        settle();
    }

    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** Submits the wheel picker (date, region) shown last with its current choice. */
    protected void submitPicker() throws Exception {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
    }

    /** The row of a list whose view id shows the text. */
    protected static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            if (text.equals(text(row(list, i), id))) return row(list, i);
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Clicks the positive button of the alert dialog shown last. */
    protected void confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The first view of the class in the tree. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen of this app that was started last (since the last call), or null. */
    protected static Intent started(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) last = next;
        }
        return last;
    }

    protected JsonObject record(String collection, String field, String value) {
        return backend.store().find(collection, field, value);
    }

    protected static String str(JsonObject record, String field) {
        return Store.str(record, field);
    }
}
