package com.bradarel.konka.workorders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.TestSupport;
import com.bradarel.konka.workorders.fragment.WorkOrdersChildFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the work-order list tests: the backend stand-in with a login, starting screens
 * with their callers' extras, and finding and tapping what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WorkOrdersTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected void login(String userCode) {
        TestSupport.login(backend, userCode);
    }

    /** Starts a screen with the extras its caller gives ("key", value, ...) and lets its requests answer. */
    protected <T extends Activity> T start(Class<T> screen, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof java.io.Serializable && !(value instanceof String)) bundle.putSerializable(key, (java.io.Serializable) value);
            else bundle.putString(key, (String) value);
        }
        intent.putExtras(bundle);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The list page of one stage, reached through MainActivity's work-order tab and the stage's tab. */
    protected RecyclerView stage(MainActivity main, String tabTitle, int type) throws Exception {
        WorkOrdersFragment orders = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkOrdersFragment) orders = (WorkOrdersFragment) f;
        }
        click(findText(orders.getView().findViewById(R.id.st_work_orders), tabTitle));
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f instanceof WorkOrdersChildFragment && ((WorkOrdersChildFragment) f).getmType() == type) {
                return (RecyclerView) f.getView().findViewById(R.id.rv_work_orders);
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /** A view of the page that shows the list (its bottom bar: cb_all, tv_left, tv_right). */
    protected static View onPage(RecyclerView list, int id) {
        return ((View) list.getParent().getParent()).findViewById(id);
    }

    /** Lets the stand-in answer and the main looper run the replies (a short quiet period). */
    protected void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        TestSupport.waitFor(condition);
    }

    /** Waits until a view under root shows the text. */
    protected TextView waitText(final View root, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findText(root, text)) != null);
        return found[0];
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof RecyclerView) layOut((RecyclerView) view);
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
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** The row of a list that shows the text (an order number, a name). */
    protected View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (findText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The latest screen the app started of that class (null if none), as the user would see it open. */
    protected static Intent started(Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks an entry of the latest list dialog (a reason, a map app). */
    protected void pick(String entry) throws Exception {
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

    protected JsonObject fixDoc(int fixId) {
        return backend.store().find("fixOrders", "fixId", "" + fixId).getAsJsonObject("fixAutoDocumentVOApp");
    }

    protected JsonObject order(String kind, String idField, int id) {
        return backend.store().find(kind, idField, "" + id);
    }

    protected static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    /** The notices (SMS, push, work info) the app sent, of one kind. */
    protected List<JsonObject> outbox(String kind) {
        return backend.store().where("outbox", "kind", kind);
    }
}
