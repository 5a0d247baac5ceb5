/*
 * Robolectric tests of the earn tab, the third navigation entry in MainActivity, against the test
 * server. Each test sets server state through direct posts, opens the tab and checks its rows,
 * header, sign strip and seven-day award. openTab must run before row, button, tap or awardImage,
 * because they read tab.
 */
package app.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.HttpUtils;
import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.MainActivity;
import com.xq.stub.StubServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;
    private ActivityController<?> main;
    private MainActivity activity;
    private HomeFragment tab;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // main is set by openTab, which every test calls.
        main.pause().stop().destroy();
    }

    /**
     * Posts straight to the server, as another client would, so state changes without the tab
     * knowing.
     */
    private static void post(String path, String key, long value) throws Exception {
        HttpUtils.postJson("http://api.example/" + path, Collections.singletonMap(key, value));
    }

    private void openTab() throws Exception {
        main = TestSupport.launchApp();
        activity = (MainActivity) main.get();
        // The earn tab's header reads AppState, which the news tab's user centre fills.
        TestSupport.idleUntil(() -> Long.valueOf(server.getCoins()).equals(AppState.getInstance().getMoney()));
        ((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        TestSupport.idle();
        tab = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("fra_2");
        // A non-null adapter means the task list has loaded.
        TestSupport.idleUntil(() -> tab.adapter != null);
    }

    private View row(int i) {
        // Holders exist only for rows that are laid out, so i must be on screen.
        return tab.binding.recyclerview.findViewHolderForAdapterPosition(i).itemView;
    }

    private String button(int i) {
        return ((TextView) row(i).findViewById(R.id.sign_btn)).getText().toString();
    }

    private void tap(int i) throws Exception {
        row(i).findViewById(R.id.sign_btn).performClick();
        TestSupport.idle();
        // The sleep lets the network threads answer before the second idle runs the callbacks they
        // posted.
        Thread.sleep(300);
        TestSupport.idle();
    }

    private int awardImage() {
        // The resource the background drawable was created from tells which award image is
        // showing.
        return shadowOf(tab.binding.changeGet.getBackground()).getCreatedFromResId();
    }

    @Test
    public void earnTabShowsHeaderSignStripRowsAndAwardAndReloadsOnResume() throws Exception {
        // Signs day 1 and claims task 106 before opening, so the first load already has both.
        post("sign/sign", "info_id", 1);
        server.finishTask(106);
        post("task/reward", "task_id", 106);
        openTab();
        assertEquals("当前金币" + AppState.getInstance().getMoney(), tab.binding.coinAllCoin.getText().toString());
        // One day signed leaves 365 - 1 = 364.
        assertEquals("还需连续签到364天，直接到账", tab.binding.signDay.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.dayLayout1.dayStatusDo.getVisibility());
        // Row 0 is the wheel task, paying 100 coins with 0 of 5 spins done.
        assertEquals(Arrays.asList("去完成", "幸运大转盘", "+", "100", "金币", "转动转盘赢金币", "0/5"), TestSupport.texts(row(0)));
        // Row 3, the sign task, becomes claimable after the sign-in.
        assertEquals("领取", button(3));
        assertEquals("已完成", button(5));
        assertEquals("已完成0天", tab.binding.changeDays.getText().toString());
        assertEquals("未提", tab.binding.changeLayout7.status.getText().toString());
        // The award button stays hidden while nothing is claimable.
        assertEquals(View.INVISIBLE, tab.binding.changeGet.getVisibility());

        server.finishTask(101);
        // pause and resume reload the list, which picks up task 101.
        main.pause().resume();
        TestSupport.idleUntil(() -> button(0).equals("领取"));
    }

    @Test
    public void tappingRowsOpensTheTaskClaimsItsRewardOrPlaysAVideo() throws Exception {
        openTab();
        // Row i belongs to task 101 + i, as task_id 103 and logId 106 show. Row 4 plays a video
        // and starts nothing, so the loop skips it.
        String[] opens = {"zhuanpan.ZpAdActivity", "dati.DatiAdActivity", "ccy.CCYAdActivity", "sign.SignAdActivity", null,
                "dialog.LaxinDialogActivity", "dialog.LahuoDialogActivity", "MainActivity", "MainActivity"};
        Intent[] started = new Intent[9];
        for (int i : new int[] {0, 1, 2, 3, 5, 6, 7, 8}) {
            tap(i);
            started[i] = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.xq.qyad.ui." + opens[i], started[i].getComponent().getClassName());
        }
        assertEquals(103, started[2].getLongExtra("task_id", 0));
        assertEquals("106", started[5].getStringExtra("logId"));
        assertEquals("com.example.partner", started[6].getStringExtra("packageName"));

        server.finishTask(101);
        server.finishTask(102);
        main.pause().resume();
        TestSupport.idleUntil(() -> button(1).equals("领取"));
        post("task/reward", "task_id", 102); // claimed meanwhile elsewhere
        tap(1);
        // The server refuses the second claim and its message toasts, while the row keeps its
        // stale label because nothing reloads.
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals("领取", button(1));
        long coins = AppState.getInstance().getCoins();
        // Row 0 is claimable, and the claim adds 100 coins to today's total.
        tap(0);
        TestSupport.idleUntil(() -> button(0).equals("已完成"));
        assertEquals("成功任务完成", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(coins + 100), tab.binding.coinTodayShow.getText().toString());
        tap(0);
        // A finished row starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(4);
        // The video tap counts one of three views on the server and starts a countdown in seconds.
        TestSupport.idleUntil(() -> server.taskProgress(105) == 1 && button(4).endsWith("S"));
        assertEquals("1/3", ((TextView) row(4).findViewById(R.id.progress_num)).getText().toString());
        int left = Integer.parseInt(button(4).replace("S", ""));
        // Advancing the main looper by 3 s drops the countdown by exactly 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals((left - 3) + "S", button(4));
        // Tapping during the countdown sends no progress.
        tap(4);
        assertEquals(1, server.taskProgress(105));
        server.finishTask(108);
        main.pause().resume(); // back from the video: no reload this once
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals("去完成", button(7));
        // The second resume reloads as usual.
        main.pause().resume();
        TestSupport.idleUntil(() -> button(7).equals("领取"));
        // Re-delivering the MainActivity intent that row 8 started switches to the fra_1 tab.
        main.newIntent(started[8]);
        TestSupport.idle();
        assertTrue(tab.isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("fra_1").isHidden());
    }

    private void withdrawDays(int days) throws Exception {
        // Enough coins that no withdrawal runs short.
        server.setCoins(100000);
        for (int d = 0; d < days; d++) {
            // The first withdrawal falls on the current day and each later one on the next day, so
            // the days run in a row.
            if (d > 0) {
                server.nextDay();
            }
            post("tx/withdraw", "cash_id", 1);
        }
    }

    @Test
    public void awardButtonClaimsOnlyAtStatusThree() throws Exception {
        // Six days in a row keep the award at status 1, running.
        withdrawDays(6);
        openTab();
        assertEquals("已提", tab.binding.changeLayout6.status.getText().toString());
        tab.binding.changeGet.performClick();
        Thread.sleep(300);
        TestSupport.idle();
        assertNull(ShadowToast.getTextOfLatestToast()); // no request at status 1

        // The seventh day makes the award claimable, status 3.
        server.nextDay();
        post("tx/withdraw", "cash_id", 1);
        main.pause().resume();
        TestSupport.idleUntil(() -> tab.binding.changeGet.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.ic_task_change_get, awardImage());
        server.reset(); // the server no longer counts the days
        // At status 3 the client sends the claim; the server refuses it and its message toasts.
        tab.binding.changeGet.performClick();
        TestSupport.idleUntil(() -> "未达到领取条件".equals(ShadowToast.getTextOfLatestToast()));

        // Seven fresh days in a row let the claim succeed.
        withdrawDays(7);
        long coins = server.getCoins();
        tab.binding.changeGet.performClick();
        // Waits until the reloaded award task reports status 4.
        TestSupport.idleUntil(() -> tab.taskListData.getAward_task().getStatus() == 4);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_task_change_success, awardImage());
        // Exactly the award's coins are paid.
        assertEquals(coins + StubServer.AWARD_COINS, server.getCoins());

        server.reset();
        server.nextDay(); // a day without withdrawal fails the challenge
        main.pause().resume();
        TestSupport.idleUntil(() -> tab.taskListData.getAward_task().getStatus() == 2);
        assertEquals(R.mipmap.ic_task_change_fail, awardImage());
    }
}
