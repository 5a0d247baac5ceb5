/*
 * Checks the wheel's daily spin limit against the StubServer by opening the wheel from the first
 * row of the third tab's list. It spins five times, checking each prize dialog, the task progress
 * and both the server's and the app's coin totals. A sixth spin must then fail without paying.
 */
package com.xq.qyad.ui.zhuanpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZpAdActivityTest {

    @Test
    public void eachSpinPaysItsPrizeUntilTheDaysSpinsAreUsed() throws Exception {
        StubServer server = TestSupport.server();
        ActivityController<? extends Activity> app = TestSupport.launchApp();
        ((ViewGroup) app.get().findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        // The list fills asynchronously after the tab switch, so the wait ends only when it has a
        // row to tap.
        TestSupport.idleUntil(() -> app.get().findViewById(R.id.recyclerview) != null
                && ((RecyclerView) app.get().findViewById(R.id.recyclerview)).getChildCount() > 0);
        // the first row is the wheel (scene 1)
        ((RecyclerView) app.get().findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.sign_btn).performClick();
        ActivityController<ZpAdActivity> wheel = TestSupport.startedBy(app.get(), ZpAdActivity.class);
        long coins = AppState.getInstance().getCoins();
        for (int prize : new int[] {20, 50, 10, 100, 30}) {
            wheel.get().findViewById(R.id.zp_start).performClick();
            TestSupport.idle();
            // getNextStartedActivityForResult takes the entry off Robolectric's queue, so each
            // pass reads only the dialog this spin opened.
            ShadowActivity.IntentForResult dialog = shadowOf(wheel.get()).getNextStartedActivityForResult();
            assertEquals(10086, dialog.requestCode);
            assertEquals("恭喜获得" + prize + "金币", dialog.intent.getStringExtra("title"));
        }
        assertEquals(5, server.taskProgress(101));
        // 20+50+10+100+30 adds 210 to the starting balance.
        assertEquals(5210, server.getCoins());
        assertEquals(coins + 210, (long) AppState.getInstance().getCoins());

        wheel.get().findViewById(R.id.zp_start).performClick();
        TestSupport.idle();
        ShadowActivity.IntentForResult last = shadowOf(wheel.get()).getNextStartedActivityForResult();
        // The sixth spin may start nothing or another activity, but no prize dialog.
        assertTrue(last == null || last.requestCode != 10086);
        assertEquals("领取奖励失败，请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals(5210, server.getCoins());
        wheel.pause().stop().destroy();
        app.pause().stop().destroy();
    }
}
