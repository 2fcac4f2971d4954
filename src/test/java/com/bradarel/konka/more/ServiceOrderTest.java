package com.bradarel.konka.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.ServiceOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service order history (J21): the outlet's orders of every kind, filtered by kind and by month. */
public class ServiceOrderTest extends ScreenTest {

    /** Opens a filter of the bar and picks its entry. */
    private static void pick(ServiceOrderActivity a, int filter, int entry) {
        click(a.findViewById(filter));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(rows((RecyclerView) popup.getContentView()).get(entry));
    }

    @Test
    public void ordersOfEveryKindAreListedAndFilteredByKindAndMonth() throws Exception {
        login("wd01");
        final ServiceOrderActivity a = start(ServiceOrderActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.xry_order);
        waitFor(() -> list.getAdapter().getItemCount() == 22); // 9 repair, 10 logistics (page 1 of 11), 3 module orders
        List<View> rows = rows(list);
        assertTrue(texts(rows.get(0)).startsWith("FX2406000103|已派工|服务工单|"));
        assertTrue(texts(rows.get(21)).contains("模组工单|"));

        pick(a, R.id.ll_orderStatus, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        for (View row : rows(list)) assertTrue(texts(row).contains("|物流工单|"));
        assertEquals("物流工单", text(a, R.id.tv_status));

        pick(a, R.id.ll_orderTime, 1); // this month: the seeded orders are older
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
