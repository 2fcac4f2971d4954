/*
 * Exercises the repair-community screens and account binding. Most tests first call bind with a
 * token and start a screen. They wait with waitFor on a condition over the loaded views, then
 * compare row titles joined by titles(), or rows in the backend store. The "expired" token sends
 * the user to BindingAccountActivity and leaves AppState's binding flag false. The last test binds
 * through the screen and checks the uid and token that AppState then holds.
 */
package com.bradarel.konka.more;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.CategoryActivity;
import com.bradarel.konka.more.activity.DetailsActivity;
import com.bradarel.konka.more.activity.MaintainCommunityActivity;
import com.bradarel.konka.more.activity.MyCollectActivity;
import com.bradarel.konka.more.activity.MyQuestionActivity;
import com.bradarel.konka.more.activity.PublishPosts2Activity;
import com.bradarel.konka.more.activity.SearchMaintainActivity;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The repair community and the account binding. */
public class CommunityTest extends ScreenTest {

    /**
     * Casts the view with that id; used for screens whose list is laid out directly in the
     * activity.
     */
    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Joins the tv_title text of each row with a trailing ';' and skips rows that have no
     * tv_title, such as a header: two questions give "A;B;", and no titled rows give "".
     */
    private static String titles(List<View> rows) {
        StringBuilder out = new StringBuilder();
        for (View row : rows) {
            TextView title = (TextView) row.findViewById(R.id.tv_title);
            if (title != null) out.append(title.getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void homeListsMostAnsweredFirstShowsCategoriesAndTogglesFavourite() throws Exception {
        bind("tk1x1");
        final MaintainCommunityActivity a = start(MaintainCommunityActivity.class);
        final RecyclerView list = list(a, R.id.recy_content);
        // The condition covers both the list and the category labels, so neither is asserted
        // before it is filled.
        waitFor(() -> list.getAdapter().getItemCount() > 15 && !text(a, R.id.tv_btn01).isEmpty());
        assertEquals(16, list.getAdapter().getItemCount()); // header + first page of 15
        List<View> rows = rows(list);
        // Only the first title is checked, which pins the ordering of the top question.
        assertTrue(titles(rows).startsWith("彩电开机无图像有声音怎么处理;"));
        assertEquals("彩电", text(a, R.id.tv_btn01));
        assertEquals("小家电", text(a, R.id.tv_btn08));

        // Row 0 is the header, so row 1 is the first question; the favourite is stored in askFavs
        // with question_id "1" for uid "1".
        click(rows.get(1).findViewById(R.id.ll_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        assertNotNull(backend.store().filter("askFavs", f -> "1".equals(str(f, "question_id")) && "1".equals(str(f, "uid"))).get(0));

        // The third category button opens CategoryActivity with categoryId "3" as a String extra.
        click(a.findViewById(R.id.ll_btn03));
        Activity category = next(a);
        assertEquals("3", category.getIntent().getStringExtra("categoryId"));
    }

    @Test
    public void categoryListsItsQuestionsAndThoseOfItsSubcategories() throws Exception {
        bind("tk1x1");
        final Activity a = start(CategoryActivity.class, "categoryId", "1");
        final RecyclerView list = list(a, R.id.recy_content);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String titles = titles(rows(list));
        // TV questions from subcategories count too; no fridge title may appear.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(titles.contains("液晶屏出现竖线如何判断") && titles.contains("彩电自动关机"));
        assertFalse(titles.contains("冰箱"));
    }

    @Test
    public void searchShowsMatchesAndANewSearchReplacesThem() throws Exception {
        bind("tk1x1");
        final SearchMaintainActivity a = start(SearchMaintainActivity.class);
        final RecyclerView list = list(a, R.id.recy_content);
        EditText search = (EditText) a.findViewById(R.id.et_search);
        search.setText("彩电");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first search ("彩电") gives three matches.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        search.setText("冰箱");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the count to move off 3 ensures the rows read next come from the second
        // search, not the first.
        waitFor(() -> list.getAdapter().getItemCount() != 3);
        // Only fridge titles remain, so the new results replaced the old ones rather than being
        // appended.
        assertEquals("冰箱结霜严重;冰箱冷藏室不制冷;", titles(rows(list)));

        // Row 1 of the new results opens the detail with id "3".
        click(rows(list).get(1));
        assertEquals("3", next(a).getIntent().getStringExtra("id"));
    }

    @Test
    public void myQuestionsAndMyAnswersAreListedInTheirTabs() throws Exception {
        bind("tk1x1");
        final MyQuestionActivity a = start(MyQuestionActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager_content);
        // Tab 1 is selected and the loop idled so its fragment has a view before count(a, 1) reads
        // it.
        pager.setCurrentItem(1);
        idle();
        waitFor(() -> count(a, 0) == 6 && count(a, 1) == 3);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // The first title "其他问题咨询" is six characters, so substring(0, 7) takes it plus its ';' and
        // checks the first row only.
        assertEquals("其他问题咨询;", titles(rows(list(tabs.get(0)))).substring(0, 7));
        assertEquals("洗衣机脱水时噪音大;冰箱冷藏室不制冷;彩电开机无图像有声音怎么处理;", titles(rows(list(tabs.get(1)))));

        click(a.findViewById(R.id.img_btn));
        assertEquals(PublishPosts2Activity.class.getName(), nextName(a));
    }

    private static RecyclerView list(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recy_content);
    }

    /**
     * Picks a fragment by its index in the fragment manager, which these tests take to match the
     * tab order.
     */
    private static int count(MyQuestionActivity a, int tab) {
        return list(a.getSupportFragmentManager().getFragments().get(tab)).getAdapter().getItemCount();
    }

    @Test
    public void collectionListsFavouritesAndCountsAnAnswerGivenInTheDetail() throws Exception {
        bind("tk1x1");
        final MyCollectActivity a = start(MyCollectActivity.class);
        final RecyclerView list = list(a, R.id.recy_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(rows(list).get(0));
        final DetailsActivity details = (DetailsActivity) next(a);
        // Opening from the collection passes totype 3 as an int extra.
        assertEquals(3, details.getIntent().getIntExtra("totype", 0));
        waitFor(() -> text(details, R.id.tv_title).equals("冰箱冷藏室不制冷"));
        ((EditText) details.findViewById(R.id.et_content)).setText("检查化霜加热器");
        click(details.findViewById(R.id.tv_commit));
        waitFor(() -> "回答成功".equals(toast()));
        // The answer given in the detail raises the collection row's count to "2" while the
        // collection screen stays open.
        assertEquals("2", text(rows(list).get(0), R.id.tv_commentCount));
    }

    @Test
    public void detailShowsAnswersAndTakesAnswersRepliesLikesAndSelfRepair() throws Exception {
        bind("tk1x1");
        final DetailsActivity a = start(DetailsActivity.class, "id", "1", "totype", 1);
        final LinearLayout answers = (LinearLayout) a.findViewById(R.id.ll_answer);
        waitFor(() -> answers.getChildCount() == 2);
        assertEquals("彩电开机无图像有声音怎么处理", text(a, R.id.tv_title));
        // texts ends each text with '|', so "赞 2|" pins the whole like count rather than a prefix.
        assertTrue(texts(answers.getChildAt(0)).contains("赞 2|"));
        assertTrue(texts(answers.getChildAt(0)).contains("李调度：测过了电压正常。"));

        EditText input = (EditText) a.findViewById(R.id.et_content);
        input.setText("换灯条后正常");
        click(a.findViewById(R.id.tv_commit));
        waitFor(() -> answers.getChildCount() == 3);
        // The new answer is the last row in askAnswers.
        assertEquals("换灯条后正常", str(data("askAnswers").get(data("askAnswers").size() - 1), "content"));

        // tv_reply on answer 1 turns the same input into a reply to that answer, shown as the
        // user's name, a full-width colon and the text.
        click(answers.getChildAt(1).findViewById(R.id.tv_reply));
        input.setText("灯条型号是多少");
        click(a.findViewById(R.id.tv_commit));
        waitFor(() -> texts(answers.getChildAt(1)).contains("张师傅：灯条型号是多少"));

        // The first like raises the count to 1; a second like is refused with a toast and no
        // change.
        click(answers.getChildAt(1).findViewById(R.id.tv_ding));
        waitFor(() -> texts(answers.getChildAt(1)).contains("赞 1|"));
        click(answers.getChildAt(1).findViewById(R.id.tv_ding));
        waitFor(() -> "您已经赞过了".equals(toast()));

        // tv_jlkf on answer 0 adds a selfRepairs record that copies the question text, the
        // answer's author and the answer's text.
        click(answers.getChildAt(0).findViewById(R.id.tv_jlkf));
        waitFor(() -> !data("selfRepairs").isEmpty());
        JsonObject selfRepair = data("selfRepairs").get(0);
        assertEquals("LED55X8 开机有声音但黑屏，背光不亮。", str(selfRepair, "titlecontent"));
        assertEquals("李调度", str(selfRepair, "titleuser"));
        assertEquals("先检查背光驱动板输出电压。", str(selfRepair, "commentcontent"));
    }

    @Test
    public void publishUploadsThePictureThenPostsTheQuestion() throws Exception {
        bind("tk1x1");
        final PublishPosts2Activity a = start(PublishPosts2Activity.class);
        waitFor(() -> "彩电".equals(text(a, R.id.tv_type)));
        ((EditText) a.findViewById(R.id.et_title)).setText("彩电无声音");
        ((EditText) a.findViewById(R.id.et_content)).setText("图像正常但没有声音");
        File picture = picture("tvpic");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Request code 1, result code 2 and a "result" path list hand the picture to the screen as
        // if chosen in a picker.
        result(a, 1, 2, new Intent().putStringArrayListExtra("result", paths));

        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject posted = record("askQuestions", "title", "彩电无声音");
        assertEquals("1", str(posted, "catalog_id"));
        // The posted images value is "/upload/ASK/1_" plus the file name, and catalog_id "1" is
        // the default category.
        assertEquals("/upload/ASK/1_" + picture.getName(), str(posted, "images"));
    }

    @Test
    public void anExpiredSessionSendsTheUserToBindAgain() throws Exception {
        bind("expired");
        final MaintainCommunityActivity a = start(MaintainCommunityActivity.class);
        // The screen finishes on its own and starts the binding screen.
        waitFor(a::isFinishing);
        assertEquals(BindingAccountActivity.class.getName(), nextName(a));
        assertFalse(AppState.getInstance().isBinding());
    }

    @Test
    public void bindingStoresTheCommunitySessionAndRefusesAWrongPassword() throws Exception {
        final BindingAccountActivity a = start(BindingAccountActivity.class);
        ((EditText) a.findViewById(R.id.et_user_name)).setText("wd01");
        ((EditText) a.findViewById(R.id.et_password)).setText("bad");
        ((EditText) a.findViewById(R.id.et_sid)).setText("kk");
        // A wrong password is refused and binding stays false.
        click(a.findViewById(R.id.tv_binding));
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(AppState.getInstance().isBinding());

        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        click(a.findViewById(R.id.tv_binding));
        waitFor(a::isFinishing);
        assertTrue(AppState.getInstance().isBinding());
        assertEquals("op1002", AppState.getInstance().getBindingUID());
        // The session token in AppState is found in communityTokens, while an unknown token finds
        // nothing.
        assertNotNull(record("communityTokens", "token", AppState.getInstance().getToken()));
        assertNull(record("communityTokens", "token", "tk-none"));
    }
}
