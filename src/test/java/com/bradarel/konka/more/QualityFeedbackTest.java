package com.bradarel.konka.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.QualityFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import de.greenrobot.event.EventBus;

import static backend.Store.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's quality feedback (J24): newest first, reloaded when a new one is sent. */
public class QualityFeedbackTest extends ScreenTest {

    @Test
    public void theUsersFeedbackIsListedAndReloadedAfterANewOne() throws Exception {
        final QualityFeedbackActivity a = start(QualityFeedbackActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        assertEquals("LED43F2|张师傅|IMEI：KK43F2A00067890|故障现象：遥控失灵|", texts(rows.get(0)));

        backend.store().add("malfunctions", set(new JsonObject(), "submitter", "20002", "type", "LED65G9", "imei", "KK65G9A00000001",
                "faultmessage", "花屏"), "id");
        EventBus.getDefault().post("RefreshQuality"); // as the new feedback screen does after sending
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(rows(list).get(0)).startsWith("LED65G9|"));

        click(a.findViewById(R.id.tv_feedback));
        assertEquals("com.bradarel.konka.more.activity.MyQualityFeedbackActivity", nextName(a));
    }
}
