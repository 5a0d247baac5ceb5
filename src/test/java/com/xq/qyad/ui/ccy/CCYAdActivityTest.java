/*
 * Plays the idiom screen end to end against the stub server, opened from the earn tab's third row.
 * Letters are chosen by comparing them with the server's answer. The test first checks the
 * starting grid and the bonus panel. Then it answers one idiom right and claims its red packet,
 * and answers one wrong and steps through the explanation. It then answers right until the daily
 * allowance is used up. The last check reopens the screen and expects an empty grid and the
 * refusal toast.
 */
package com.xq.qyad.ui.ccy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lib.core.databinding.ActivityCcyBinding;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.stub.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CCYAdActivityTest {
    /**
     * Set at the start of the test; choose() reads the expected answer from it.
     */
    private StubServer server;
    /**
     * Reassigned by each open(), so every destroy below ends the screen opened most recently.
     */
    private ActivityController<CCYAdActivity> idiom;

    private CCYAdActivity open(Activity main) {
        // Row 2 must be the idiom row; the title assertion fails fast if the list order differs.
        View row = ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(2);
        assertEquals("猜成语", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.sign_btn).performClick();
        idiom = TestSupport.startedBy(main, CCYAdActivity.class);
        return idiom.get();
    }

    private void choose(CCYAdActivity a, boolean right) {
        // Scans the eight letters and taps the first one that matches the answer (right=true) or
        // the first that doesn't (right=false). If none qualifies, nothing is tapped.
        for (int i = 0; i < 8; i++) {
            if (server.idiomAnswer().contentEquals(a.getLetterView(i).getText()) == right) {
                a.getLetterView(i).performClick();
                TestSupport.idle();
                return;
            }
        }
    }

    private static String cells(ActivityCcyBinding b, int... index) {
        StringBuilder s = new StringBuilder();
        for (int i : index) {
            TextView cell = b.ccyGrid.getChildAt(i).findViewById(R.id.tv);
            // Encodes each cell as "." when not visible, "_" when visible but empty, or else its
            // text. For example, ".叶公_龙画点睛." means cell 0 is hidden, cell 8 is the blank, and the
            // other seven show letters.
            s.append(cell.getVisibility() != View.VISIBLE ? "." : cell.getText().length() == 0 ? "_" : cell.getText());
        }
        return s.toString();
    }

    @Test
    public void idiomsAnsweredRightAndWrongUntilTheServerRefuses() throws Exception {
        server = TestSupport.server();
        ActivityController<? extends Activity> app = TestSupport.launchApp();
        ((ViewGroup) app.get().findViewById(R.id.navigation_view)).getChildAt(2).performClick();
        // Waits until the earn list has more than two rows, so getChildAt(2) in open() exists.
        TestSupport.idleUntil(() -> app.get().findViewById(R.id.recyclerview) != null
                && ((RecyclerView) app.get().findViewById(R.id.recyclerview)).getChildCount() > 2);
        CCYAdActivity a = open(app.get());
        ActivityCcyBinding b = a.binding;
        assertEquals("今日剩余答题次数：20次", b.ccyRemaining.getText().toString());
        assertEquals(".叶公_龙画点睛.", cells(b, 0, 2, 8, 14, 20, 19, 21, 22, 23));
        b.ccyBonusShow.performClick();
        assertEquals(View.VISIBLE, b.ccyBonusLayout.getVisibility());
        b.ccyBonusClose.performClick();
        assertEquals(View.GONE, b.ccyBonusLayout.getVisibility());

        choose(a, true);
        assertEquals(View.VISIBLE, b.ccyRedLayout.getVisibility());
        assertEquals("成语红包|今日剩余答题次数：19次", b.ccyRedTitle.getText() + "|" + b.ccyRemaining.getText());
        b.ccyRedGet.performClick();
        TestSupport.idle();
        // A balance of 5050 agrees with the 50 coins named in the reward dialog's title below.
        assertEquals(5050, server.getCoins());
        assertEquals("恭喜获得50金币", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("title"));

        choose(a, false);
        assertEquals(View.VISIBLE, b.ccyWrongLayout.getVisibility());
        assertEquals("狡兔三窟|解释：比喻藏身的地方多，便于避祸。", b.ccyIdiom.getText() + "|" + b.ccyExplain.getText());
        assertEquals(1, b.ccyAdContainer.getChildCount());
        b.ccyExplainNext.performClick();
        assertEquals("守株待兔|出处：《韩非子·五蠹》", b.ccyIdiom.getText() + "|" + b.ccySource.getText());
        // The next button becomes usable only after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("下一关", b.ccyNext.getText().toString());
        assertTrue(b.ccyNext.isClickable());
        b.ccyNext.performClick();
        assertEquals(View.GONE, b.ccyResultLayout.getVisibility());
        // After moving on, cell 2 holds the next idiom's letter.
        assertEquals("同", cells(b, 2));

        // Two idioms are already used, so this loop answers right until one short of
        // IDIOM_PER_DAY. Each time it skips the red packet.
        for (int i = 2; i < StubServer.IDIOM_PER_DAY; i++) {
            choose(a, true);
            b.ccyRedSkip.performClick();
        }
        // Resetting means the latest toast can only come from the answer that exceeds the
        // allowance.
        ShadowToast.reset();
        choose(a, true);
        assertEquals("今日答题次数已用完", ShadowToast.getTextOfLatestToast());
        idiom.pause().stop().destroy();
        ShadowToast.reset();
        // Reopening after the limit builds no grid cells and shows the same refusal.
        assertEquals(0, open(app.get()).binding.ccyGrid.getChildCount());
        assertEquals("今日答题次数已用完", ShadowToast.getTextOfLatestToast());
        idiom.pause().stop().destroy();
        app.pause().stop().destroy();
    }
}
