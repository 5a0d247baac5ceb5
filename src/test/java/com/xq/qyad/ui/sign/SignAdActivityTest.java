/*
 * Covers the sign-in screen and how it updates the earn tab, using the stub server's day counter.
 * The test first checks that the earn tab's coin rows open the coin and withdraw screens. It then
 * signs once through the screen, which marks day 1 and adds 50 coins. The earn tab must update
 * without reloading its task list. Next the server moves forward a week with signs sent directly
 * over HTTP. The last sign is also sent directly before the screen's button is tapped, so that tap
 * must fail with a toast and leave the button active.
 */
package com.xq.qyad.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.home.task.HomeFragment;
import app.net.HttpUtils;
import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.MainActivity;
import com.xq.stub.StubServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignAdActivityTest {
    /**
     * The app's controller; open() pauses it and close() resumes it around each sign screen.
     */
    private ActivityController<?> main;
    private MainActivity activity;

    /**
     * Reassigned by every open(); close() destroys the screen opened most recently.
     */
    private ActivityController<SignAdActivity> screen;

    /**
     * Clicks the opener and pauses the main activity as leaving it would. It then takes the
     * started sign screen and waits until its sign data has arrived.
     */
    private SignAdActivity open(View opener) {
        opener.performClick();
        main.pause();
        screen = TestSupport.startedBy(activity, SignAdActivity.class);
        TestSupport.idleUntil(() -> screen.get().signData != null);
        return screen.get();
    }

    private void close() {
        screen.pause().stop().destroy();
        // Resuming main after the screen is destroyed mirrors a return to the earn tab.
        main.resume();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signScreenSignsAfterTheAdAndUpdatesTheEarnTab() throws Exception {
        StubServer server = TestSupport.server();
        main = TestSupport.launchApp();
        activity = (MainActivity) main.get();
        ((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        TestSupport.idle();
        HomeFragment tab = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("fra_2");
        TestSupport.idleUntil(() -> tab.adapter != null);
        tab.binding.coinTodayLayout.performClick();
        assertEquals("com.xq.qyad.ui.mine.CoinMyActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tab.binding.coinAllLayout.performClick();
        assertEquals("com.xq.qyad.ui.tixian.TixianActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SignAdActivity sign = open(tab.binding.signBtn);
        assertEquals("还需连续签到365天，直接到账", text(sign.binding.tipText));
        assertEquals("去签到", text(sign.binding.signButton));
        assertEquals("差7天", text(sign.binding.weekStatus));
        // The balance before signing, so the check after it tests an increase of exactly 50.
        long coins = AppState.getInstance().getCoins();
        // Holding the task list object lets assertSame show the earn tab was updated in place, not
        // reloaded.
        Object loaded = tab.taskListData;
        sign.binding.signButton.performClick();
        TestSupport.idleUntil(() -> text(screen.get().binding.signButton).equals("已完成"));
        assertFalse(sign.binding.signButton.isClickable());
        assertEquals(View.VISIBLE, sign.binding.day1.dayStatusDo.getVisibility());
        assertEquals("差6天", text(sign.binding.weekStatus));
        // One of seven days signed gives 100 / 7 = 14 in integer progress.
        assertEquals(14, sign.binding.weekProgress.getProgress());
        assertEquals(coins + 50, (long) AppState.getInstance().getCoins());
        assertSame(loaded, tab.taskListData);
        assertEquals("还需连续签到364天，直接到账", text(tab.binding.signDay));
        assertEquals(View.VISIBLE, tab.binding.dayLayout1.dayStatusDo.getVisibility());
        close();

        // Moves the server through days 2 to 8 and signs days 2 to 7 directly. The week is then
        // complete and day 8 is still unsigned when the screen opens.
        for (int day = 2; day <= 8; day++) {
            server.nextDay();
            if (day < 8) {
                HttpUtils.postJson("http://api.example/sign/sign", Collections.singletonMap("info_id", day));
            }
        }
        sign = open(tab.binding.signBtn);
        assertEquals(View.VISIBLE, sign.binding.day7.dayStatusDo.getVisibility());
        assertEquals("已完成", text(sign.binding.weekStatus));
        assertEquals("差23天", text(sign.binding.monthStatus));
        assertEquals("去签到", text(sign.binding.signButton));
        HttpUtils.postJson("http://api.example/sign/sign", Collections.singletonMap("info_id", 8)); // signed elsewhere
        sign.binding.signButton.performClick();
        // The screen's own sign on an already signed day must end in the failure toast, with the
        // button left as "去签到" and clickable.
        TestSupport.idleUntil(() -> "签到失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("去签到", text(sign.binding.signButton));
        assertTrue(sign.binding.signButton.isClickable());
        close();
        main.pause().stop().destroy();
    }
}
