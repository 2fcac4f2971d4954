package com.bradarel.konka.workorders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.ScreenTestBase;
import com.bradarel.konka.workorders.fragment.WorkOrdersChildFragment;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the work-order list tests (each test logs its account in): the lists of the
 * work-order tab, finding and tapping what the user sees, and the orders and notices stored.
 */
public abstract class WorkOrdersTestBase extends ScreenTestBase {

    protected WorkOrdersTestBase() {
        super(null);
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

    /** Waits until a view under root shows the text. */
    protected TextView waitText(final View root, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findText(root, text)) != null);
        return found[0];
    }

    /** The latest screen the app started of that class (null if none), as the user would see it open. */
    protected static Intent started(Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** The processing part of a repair order (fixAutoDocumentVOApp). */
    protected JsonObject fixDoc(int fixId) {
        return record("fixOrders", "fixId", fixId).getAsJsonObject("fixAutoDocumentVOApp");
    }

    /** The notices (SMS, push, work info) the app sent, of one kind. */
    protected List<JsonObject> outbox(String kind) {
        return backend.store().where("outbox", "kind", kind);
    }
}
