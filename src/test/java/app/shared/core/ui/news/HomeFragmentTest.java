/*
 * Checks the news tab's coin count and reward bubble against the stub server's bubble queue. It
 * finds HomeFragment among the main activity's fragments and waits for the first bubble and 5000
 * coins. Each claimed bubble adds its coins on the server and reloads both the coins and the next
 * bubble, and a double tap must claim only once. Four claims of 20, 30, 40 and 50 take the count
 * from 5000 to 5140 and empty the queue, after which a tap changes nothing.
 */
package app.shared.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.MainActivity;
import com.xq.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void newsTabShowsCoinsAndBubbleFromServerAndEachBubbleAdClaimsItsTaskOnce() throws Exception {
        StubServer server = TestSupport.server();
        ActivityController<?> app = TestSupport.launchApp();
        // The last HomeFragment found is kept; it is copied into h because the lambdas below need
        // an effectively final variable.
        HomeFragment home = null;
        for (Fragment f : ((MainActivity) app.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        HomeFragment h = home;
        // bubbleTask set and 5000 shown mean both the bubble reply and the coin reply have
        // arrived.
        TestSupport.idleUntil(() -> h.bubbleTask != null && "5000".equals(h.coinView.getText().toString()));
        assertEquals("+20", h.bubbleView.getText().toString());
        assertEquals(View.VISIBLE, h.tipView.getVisibility());
        assertEquals("看视频领金币", h.tipView.getText().toString());
        assertTrue(TestSupport.texts(h.getView()).contains("资讯 5"));

        // a double tap plays two ads, but only the first reports the bubble task
        h.bubbleView.performClick();
        h.bubbleView.performClick();
        // The tip hides at once on the tap, before any reply, so this is checked without idling.
        assertEquals(View.GONE, h.tipView.getVisibility());
        // 5020 is 5000 plus the first bubble's 20.
        TestSupport.idleUntil(() -> "5020".equals(h.coinView.getText().toString()) && h.tipView.getVisibility() == View.VISIBLE);
        // Gives a second claim from the double tap, if one were sent, time to reach the server
        // before bubblesLeft is read.
        settle();
        assertEquals("+30", h.bubbleView.getText().toString());
        // Three left means just one of the two taps was counted.
        assertEquals(3, server.bubblesLeft());
        assertEquals("恭喜获得20金币", ShadowToast.getTextOfLatestToast());

        // each claim reloads coins and bubble; the next tap waits for both
        long[] coins = {5050, 5090, 5140};
        String[] next = {"+40", "+50", null};
        for (int i = 0; i < coins.length; i++) {
            String expected = String.valueOf(coins[i]);
            String bubble = next[i];
            h.bubbleView.performClick();
            TestSupport.idleUntil(() -> expected.equals(h.coinView.getText().toString()) && (bubble == null
                    ? h.bubbleView.getVisibility() == View.GONE : bubble.equals(h.bubbleView.getText().toString())));
        }
        assertEquals(0, server.bubblesLeft());
        assertEquals(View.GONE, h.tipView.getVisibility());
        h.bubbleView.performClick(); // no bubble left: nothing is asked
        settle();
        // Still 5140 on the server proves the last tap sent no claim.
        assertEquals(5140, server.getCoins());
        assertEquals("5140", h.coinView.getText().toString());
        app.pause().stop().destroy();
    }

    /**
     * Runs due tasks, waits 300 ms for replies from other threads to be posted, then runs those
     * too.
     */
    private static void settle() throws InterruptedException {
        TestSupport.idle();
        Thread.sleep(300);
        TestSupport.idle();
    }
}
