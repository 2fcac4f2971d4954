/*
 * Checks HeroActivity for the test base's default user, a branch login ("fgs01") and an outlet
 * login ("wd01"), reading labels only after waitFor sees a text filled in. The default user sees
 * ranks, rewards and last month's top three but no task block. The branch sees its task and
 * company ranks but no ranking list. The outlet test opens the month ranking and reads its company
 * and nationwide tabs through list(a, tab).
 */
package com.bradarel.konka.more;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.HeroActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hero board and the ranking lists, for each kind of user. */
public class HeroTest extends ScreenTest {

    @Test
    public void aRepairmanSeesHisRanksHisRewardAndLastMonthsTopThree() throws Exception {
        final HeroActivity a = start(HeroActivity.class);
        waitFor(() -> !text(a, R.id.tv_name01).isEmpty());
        assertEquals("2", text(a, R.id.tv_month_nationwide));
        assertEquals("1", text(a, R.id.tv_month_company));
        // Rewards show two decimals, while the top-three amount shows one.
        assertEquals("180.00", text(a, R.id.tv_month_money));
        assertEquals("2100.00", text(a, R.id.tv_year_money));
        assertEquals("赵师傅", text(a, R.id.tv_name01));
        assertEquals("3900.0", text(a, R.id.tv_money01));
        assertEquals(View.GONE, a.findViewById(R.id.ll_task).getVisibility());
    }

    @Test
    public void aBranchSeesItsTaskAndItsCompanyRanks() throws Exception {
        login("fgs01");
        final HeroActivity a = start(HeroActivity.class);
        waitFor(() -> !text(a, R.id.tv_goal_money).isEmpty());
        // The goal amount carries the currency sign and one decimal.
        assertEquals("￥20000.0", text(a, R.id.tv_goal_money));
        assertEquals("1", text(a, R.id.tv_month_nationwide));
        assertEquals("9000.0", text(a, R.id.tv_month_ranking_money));
        assertEquals("105000.0", text(a, R.id.tv_year_ranking_money));
        assertEquals(View.GONE, a.findViewById(R.id.ll_rankinList).getVisibility());
    }

    @Test
    public void anOutletsMonthRankingHasACompanyAndANationwideTab() throws Exception {
        login("wd01");
        HeroActivity hero = start(HeroActivity.class);
        click(hero.findViewById(R.id.ll_month));
        final AppCompatActivity a = (AppCompatActivity) next(hero);
        assertTrue(texts(a.findViewById(R.id.slide_tab)).startsWith("公司排行榜|全国排行榜|"));
        // Waits on the nationwide tab (index 1) with four rows; the company tab has two. Each row
        // reads rank|name|count|amount|.
        waitFor(() -> list(a, 1).getAdapter().getItemCount() == 4);
        List<View> company = rows(list(a, 0));
        assertEquals(2, company.size());
        assertEquals("1|南山示例特约维修站|60|6000.0|", texts(company.get(0)));
        assertEquals("2|福田示例服务网点|30|3000.0|", texts(company.get(1)));
        assertEquals("4|越秀服务网点|18|1800.0|", texts(rows(list(a, 1)).get(3)));
        // Fragment 1's view also holds the outlet's own rank, "1".
        View header = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("1", text(header, R.id.tv_ranking));
    }

    /**
     * Reads the list of the fragment at index tab, assuming the fragment order follows the tabs.
     */
    private static RecyclerView list(Activity a, int tab) {
        return (RecyclerView) ((AppCompatActivity) a).getSupportFragmentManager().getFragments().get(tab)
                .getView().findViewById(R.id.recy_content);
    }
}
