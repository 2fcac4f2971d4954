/*
 * Checks the message screen's tabs against seeded messages. It covers the notice tabs, opening a
 * notice (which marks it read in the backend), and the comments tab, which opens the commented
 * question. A helper switches the pager and reaches each page's list through the tag
 * FragmentPagerAdapter gives its pages.
 */
package com.bradarel.konka.other;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.more.ScreenTest;
import com.bradarel.konka.other.activity.DetailAnnouncedmentActivity;
import com.bradarel.konka.other.activity.MyMessageActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My messages: notices by kind, reading one marks it read, and the community's comments. */
public class MessageTest extends ScreenTest {

    private static RecyclerView tab(AppCompatActivity a, int tab) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager_content);
        // keeps every page's view while the test switches back and forth, so no reply reaches a destroyed page
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        pager.setCurrentItem(tab);
        idle();
        // The tag joins the pager id and page index: page 4 is "android:switcher:" + pager id +
        // ":4".
        return (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_content + ":" + tab)
                .getView().findViewById(R.id.recy_content);
    }

    @Test
    public void noticesAreListedByKindAndOpeningOneMarksItRead() throws Exception {
        bind("tk1x1"); // every page is kept, so the comment tab loads too: unbound, it would leave for binding
        final MyMessageActivity a = start(MyMessageActivity.class);
        // Both notice tabs load together, with two seeded rows each.
        waitFor(() -> tab(a, 0).getAdapter().getItemCount() == 2 && tab(a, 1).getAdapter().getItemCount() == 2);
        List<View> notices = rows(tab(a, 0));
        assertEquals("配件到货通知|未读|您申请的主板已到货，请到仓库领取。|2024-06-05|", texts(notices.get(0)));
        assertTrue(texts(notices.get(1)).startsWith("系统升级通知|已读|"));
        assertTrue(texts(rows(tab(a, 1)).get(0)).startsWith("服务规范公告|")); // pinned first

        click(notices.get(0));
        Activity detail = next(a);
        assertEquals(DetailAnnouncedmentActivity.class, detail.getClass());
        assertEquals("您申请的主板已到货，请到仓库领取。", text(detail, R.id.tv_content));
        // Marking as read reaches the backend after the detail opens, so the test waits on message
        // record 4.
        waitFor(() -> "1".equals(str(record("messages", "id", "4"), "isRead")));
    }

    @Test
    public void commentsOnTheUsersQuestionsAndAnswersOpenTheQuestion() throws Exception {
        bind("tk1x1");
        final MyMessageActivity a = start(MyMessageActivity.class);
        waitFor(() -> tab(a, 4).getAdapter().getItemCount() == 2);
        List<View> comments = rows(tab(a, 4));
        assertEquals("液晶屏出现竖线如何判断|未读|李调度：按压屏线排线看竖线是否变化。|2024-05-03 15:00:00|", texts(comments.get(0)));
        click(comments.get(1));
        // The second comment opens its question with id "1" as a string extra.
        assertEquals("1", next(a).getIntent().getStringExtra("id"));
    }
}
