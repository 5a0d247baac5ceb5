/*
 * Tests the video tab's two channel pages and its video ball. openVideoTab starts the stub server
 * and app and taps strip child 1; loading and loadingShownThenHidden step the main looper and read
 * each page's loading view, storing the VideoFragment in video as they go. The first test switches
 * between the d and s channels and forces a load error on the second by setting CHANNELS[1] to 0.
 * The second closes a detail page from each channel and expects a new type-3 ball and 50 coins per
 * round, then shows a news-tab page claiming a type-1 ball and no video ball.
 */
package app.shared.core.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.news.NewsItemFragment;
import app.shared.core.ui.task.PointView;

import com.baidu.mobads.sdk.api.AppActivity;
import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.MainActivity;
import com.xq.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    private MainActivity main;
    private VideoFragment video;
    private StubServer server;
    private ActivityController<?> app;

    @After
    public void closeApp() {
        app.pause().stop().destroy(); // no stale subscriber is left on the event bus
    }

    /**
     * When stepped, page 0's loading view must be seen shown and then hidden; otherwise the looper
     * is simply idled and video stays unset.
     */
    private void openVideoTab(boolean stepped) throws Exception {
        server = TestSupport.server();
        app = TestSupport.launchApp();
        main = (MainActivity) app.get();
        ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(1).performClick();
        if (stepped) {
            assertTrue(loadingShownThenHidden(0));
        } else {
            TestSupport.idle();
        }
    }

    /** Runs the main looper's due tasks one by one (the clock stands still): was page's loading shown, and is it hidden now? */
    private boolean loadingShownThenHidden(int page) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean shown = false;
        // Visibility is sampled after every single task, so a loading view visible only between
        // two tasks is still caught.
        while (!looper.isIdle()) {
            looper.runOneTask();
            shown |= loading(page) == View.VISIBLE;
        }
        // False if the loading view never appeared or is still visible when the looper runs out of
        // due tasks.
        return shown && loading(page) == View.GONE;
    }

    /**
     * Returns the visibility of child 1 of the page's root, or -1 while the fragment, the page or
     * its view does not exist yet.
     */
    private int loading(int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                video = (VideoFragment) f;
            }
        }
        NewsItemFragment f = video == null ? null : video.pages[page];
        return f == null || f.getView() == null ? -1 : ((ViewGroup) f.getView()).getChildAt(1).getVisibility();
    }

    private PointView ballOnMain() {
        return ballOn(main);
    }

    private static PointView ballOn(Activity activity) {
        // Only the direct children of the content view's first child are searched; null means no
        // ball is attached there.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof PointView) {
                return (PointView) root.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void dAndSVideoSwitchChannelsAndLoadingHidesAtFirstImpressionOrLoadError() throws Exception {
        openVideoTab(true);
        assertEquals(1057, video.pages[0].channelId);
        assertTrue(video.pages[0].isVideo);
        assertTrue(TestSupport.texts(video.getView()).contains("视频 5"));
        assertEquals(View.VISIBLE, video.binding.dVideoLine.getVisibility());
        assertEquals(View.INVISIBLE, video.binding.sVideoLine.getVisibility());

        // CHANNELS is static and shared by all tests, so the finally restores 1085 even when the
        // assertion fails.
        VideoFragment.CHANNELS[1] = 0; // a channel the feed does not know: load error
        try {
            video.binding.sVideo.performClick();
            assertTrue(loadingShownThenHidden(1));
        } finally {
            VideoFragment.CHANNELS[1] = 1085;
        }
        assertTrue(video.pages[1].isVideo);
        // Switching hides page 0 rather than removing it, and switching back shows it again.
        assertTrue(video.pages[0].isHidden());
        assertFalse(TestSupport.texts(video.getView()).contains("视频 1"));
        assertEquals(View.INVISIBLE, video.binding.dVideoLine.getVisibility());
        assertEquals(View.VISIBLE, video.binding.sVideoLine.getVisibility());

        video.binding.dVideo.performClick();
        TestSupport.idle();
        assertTrue(video.pages[1].isHidden());
        assertFalse(video.pages[0].isHidden());
        assertEquals(View.VISIBLE, video.binding.dVideoLine.getVisibility());
        assertEquals(View.INVISIBLE, video.binding.sVideoLine.getVisibility());
    }

    @Test
    public void closingAVideoPagePlaysTheVideoAdReportsItsEcpmAndShowsTheType3BallAgain() throws Exception {
        openVideoTab(false);
        // openVideoTab(false) leaves video unset, so the fragment is looked up by its tag.
        video = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("fra_1");
        PointView last = null;
        for (int round = 1; round <= 2; round++) {
            if (round == 2) {
                video.binding.sVideo.performClick();
                TestSupport.idle();
                assertEquals(1085, video.pages[1].channelId);
            }
            // Round r taps child r of page r-1's feed: a row on the d page first, then one on the
            // s page.
            ViewGroup feed = (ViewGroup) video.pages[round - 1].rootLayout.getChildAt(0);
            feed.getChildAt(round).performClick();
            ActivityController<AppActivity> page = TestSupport.startedBy(main, AppActivity.class);
            TestSupport.idle();
            // While the page is open the claims equal the rounds already finished: 0 in round 1, 1
            // in round 2.
            assertEquals(round - 1, server.ballClaims(3));
            page.pause().stop().destroy();
            int claims = round;
            TestSupport.idleUntil(() -> server.ballClaims(3) == claims && ballOnMain() != null);
            // A different PointView each round shows the ball is built anew after every closing.
            assertNotSame(last, ballOnMain());
            last = ballOnMain();
            // Each closing pays 50: 5050 after round 1, 5100 after round 2.
            assertEquals(5000 + 50 * round, server.getCoins());
        }

        // The video ball leaves with the video tab; a page opened from the news tab gets and pays its
        // own ball, and it is no video page: closing it plays no video ad.
        ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(0).performClick();
        TestSupport.idle();
        assertNull(ballOnMain());
        ViewGroup news = main.findViewById(R.id.rootView);
        ((ViewGroup) news.getChildAt(0)).getChildAt(2).performClick();
        ActivityController<AppActivity> page = TestSupport.startedBy(main, AppActivity.class);
        TestSupport.idleUntil(() -> ballOn(page.get()) != null);
        // Ten seconds of looper time let the ball's countdown run out before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ballOn(page.get()).ballView.performClick();
        TestSupport.idleUntil(() -> server.ballClaims(1) == 1);
        page.pause().stop().destroy();
        TestSupport.idle();
        Thread.sleep(300);
        TestSupport.idle();
        // Still two type-3 claims: closing the news page paid no video ball, and the type-1 claim
        // took the coins from 5100 to 5130.
        assertEquals(2, server.ballClaims(3));
        assertEquals(5130, server.getCoins());
    }
}
