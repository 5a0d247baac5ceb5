/*
 * Tests MainActivity and the app's start: the tab strip, sign-in and crash handler, Navigator
 * intents, the update dialog, the reward ball on detail pages, the back-twice exit and the
 * application's mask overlay. setUp resets the stub server for every test. Each controller opened
 * by launch, by openRow or directly goes into opened, and tearDown closes them last-first, so
 * child screens go before the main activity. find searches a view tree depth-first for a view of a
 * type with a given text, and visibleTabs lists the added, shown fragments in frameLayout, which
 * is how the tests tell which tab is selected.
 */
package com.xq.qyad.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.crash.CrashHandler;
import app.shared.core.ui.task.PointView;
import app.util.AppState;
import app.util.Navigator;
import app.util.SpUtils;

import com.baidu.mobads.sdk.api.AppActivity;
import com.xq.news_ad.R;
import com.xq.qyad.ADApplication;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.dialog.VersionDialogActivity;
import com.xq.stub.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    /**
     * Order matters: tearDown walks it backwards, and tests read fixed positions such as get(0)
     * for the main activity.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }

    private MainActivity launch() throws Exception {
        ActivityController<? extends Activity> c = TestSupport.launchApp();
        opened.add(c);
        return (MainActivity) c.get();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // With a text given, the view is cast to TextView, so type must then be a TextView type; a
        // null text matches any view of type.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the feed row with this title and opens the detail page it starts. */
    private ActivityController<AppActivity> openRow(MainActivity main, String title) {
        View root = main.getWindow().getDecorView();
        // Waits for the row first, because the feed's rows arrive from the server after the tab is
        // shown.
        TestSupport.idleUntil(() -> find(root, TextView.class, title) != null);
        find(root, TextView.class, title).performClick();
        ActivityController<AppActivity> page = TestSupport.startedBy(main, AppActivity.class);
        opened.add(page);
        return page;
    }

    private static boolean logged(String msg) {
        // Messages must match in full; the tests use this to learn that a request's reply has been
        // handled and logged.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    private static List<Fragment> visibleTabs(MainActivity activity) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in frameLayout count, so fragments the manager holds elsewhere are
            // left out.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frameLayout) {
                visible.add(f);
            }
        }
        return visible;
    }

    @Test
    public void startShowsFourTabsWithTheNewsTabFirstAndTappingATabSwitchesToIt() throws Exception {
        MainActivity activity = launch();
        ViewGroup strip = activity.findViewById(R.id.navigation_view);
        assertEquals(4, strip.getChildCount());
        List<Fragment> visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.shared.core.ui.news.HomeFragment);

        // Child 2 selects the task tab, whose HomeFragment is the app.home.task class, not the
        // news class of the same name.
        strip.getChildAt(2).performClick();
        TestSupport.idle();
        visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.home.task.HomeFragment);
        assertFalse(strip.getChildAt(0).isSelected());

        // Recreated (rotation, process restore), it shows its first tab alone.
        opened.get(0).recreate();
        visible = visibleTabs((MainActivity) opened.get(0).get());
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.shared.core.ui.news.HomeFragment);
    }

    @Test
    public void startSignsTheDeviceInAndInstallsTheCrashHandler() throws Exception {
        // Clearing the login info first makes sure the id checked below comes from this launch's
        // sign-in.
        AppState.getInstance().setLoginInfo(null);
        launch();
        TestSupport.idleUntil(() -> AppState.getInstance().getLoginInfo() != null);
        assertEquals("10001", AppState.getInstance().getLoginInfo().getUserid());
        // The id is both held in AppState and stored through SpUtils.
        assertEquals("10001", SpUtils.getUserId());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void navigatorIntentsSelectTheirTabAndAnIntentWithoutIndexKeepsTheTab() throws Exception {
        MainActivity activity = launch();
        ActivityController<? extends Activity> c = opened.get(0);
        Navigator.openMainTabTwo(activity);
        // Navigator only starts an intent; newIntent hands it to the running activity, here
        // selecting the task tab.
        c.newIntent(shadowOf(activity).getNextStartedActivity());
        TestSupport.idle();
        assertTrue(visibleTabs(activity).get(0) instanceof app.home.task.HomeFragment);
        Navigator.openMainTabOne(activity);
        c.newIntent(shadowOf(activity).getNextStartedActivity());
        // This intent carries no tab index, so the video tab chosen by openMainTabOne stays
        // selected.
        c.newIntent(new Intent(activity, MainActivity.class));
        TestSupport.idle();
        List<Fragment> visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof app.shared.core.ui.video.VideoFragment);
        Navigator.openMainTabZero(activity);
        c.newIntent(shadowOf(activity).getNextStartedActivity());
        TestSupport.idle();
        assertTrue(visibleTabs(activity).get(0) instanceof app.shared.core.ui.news.HomeFragment);
    }

    @Test
    public void aPublishedUpdateIsDownloadedAndHandedToTheInstallerAndNoneOpensNoDialog() throws Exception {
        MainActivity first = launch();
        // With nothing published, the version check succeeds and starts no dialog.
        TestSupport.idleUntil(() -> logged("getVersion 成功"));
        assertNull(shadowOf(first).getNextStartedActivity());

        server.publishUpdate("1.2.0", "修复已知问题");
        MainActivity main = launch();
        // peek leaves the intent queued so startedBy can still pop it.
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<VersionDialogActivity> c = TestSupport.startedBy(main, VersionDialogActivity.class);
        opened.add(c);
        VersionDialogActivity dialog = c.get();
        List<String> texts = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1.2.0") && texts.contains("修复已知问题"));
        dialog.binding.updateButton.performClick();
        assertEquals(View.VISIBLE, dialog.progressBar.getVisibility());
        TestSupport.idleUntil(dialog::isFinishing);
        // Progress 100 and the dialog finishing show the download completed before the installer
        // intent was sent.
        assertEquals(100, dialog.progressBar.getProgress());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the install URI back must give the exact bytes the server serves.
        assertArrayEquals(server.apkBytes(), RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(install.getData()).readAllBytes());

        // A download that fails leaves the dialog open with its button back.
        ActivityController<VersionDialogActivity> failed = Robolectric.buildActivity(VersionDialogActivity.class,
                new Intent(main, VersionDialogActivity.class).putExtra("url", "http://files.example/business/2/app-0.apk")).setup();
        opened.add(failed);
        failed.get().binding.updateButton.performClick();
        // The button coming back is the sign the failure was handled; the dialog is not finished.
        TestSupport.idleUntil(() -> failed.get().binding.updateButton.getVisibility() == View.VISIBLE);
        assertFalse(failed.get().isFinishing());
    }

    @Test
    public void theRewardBallCountsDownPaysOncePerPageKeyAndLeavesWithThePage() throws Exception {
        MainActivity main = launch();
        // A page that closes before its ball arrives gets none, and the next page still gets its own.
        TestSupport.idleUntil(() -> find(main.getWindow().getDecorView(), TextView.class, "资讯 2") != null);
        synchronized (server) { // the server answers once the page has closed
            openRow(main, "资讯 2").pause().stop().destroy();
        }
        // Waiting for the success log makes sure the late reply was handled, with no page left,
        // before the next page opens.
        TestSupport.idleUntil(() -> logged("getTaskFloatBall 成功"));

        ActivityController<AppActivity> page = openRow(main, "资讯 1");
        View pageRoot = page.get().getWindow().getDecorView();
        TestSupport.idleUntil(() -> find(pageRoot, PointView.class, null) != null);
        PointView ball = find(pageRoot, PointView.class, null);
        ball.ballView.performClick();
        // A tap during the countdown claims nothing; 10 s of looper time ends the countdown and
        // changes the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, server.ballClaims(1));
        assertEquals("领红包", ball.ballView.getText().toString());
        ball.ballView.performClick();
        TestSupport.idleUntil(() -> ball.getState() == PointView.STATE_REWARDED);
        // A page from the news feed asks for reward ad type 10 and claims a type-1 ball; the video
        // page below uses type 11 and a type-2 ball.
        assertTrue(logged("requestRewardAd type 10"));
        assertEquals(1, server.ballClaims(1));
        assertEquals("+30金币", ball.rewardView.getText().toString());
        page.close();
        TestSupport.idle();
        // No parent after close: the ball leaves with its page.
        assertNull(ball.getParent());

        View again = openRow(main, "资讯 1").get().getWindow().getDecorView();
        TestSupport.idleUntil(() -> find(again, PointView.class, null) != null);
        PointView rewarded = find(again, PointView.class, null);
        // Reopening the same row shows the ball already rewarded, so its page key pays only once.
        assertEquals("已领取", rewarded.ballView.getText().toString());
        opened.add(Robolectric.buildActivity(RewardDialogAdActivity.class,
                new Intent(main, RewardDialogAdActivity.class).putExtra("message", true)).setup());
        // Tapping the reward dialog's confirm button hides the rewarded ball on the page beneath
        // it.
        opened.get(opened.size() - 1).get().findViewById(R.id.qy_reward_top_sure).performClick();
        assertEquals(View.GONE, rewarded.getVisibility());
        // opened.size() - 2 is the reopened detail page, closed before the video tab is selected.
        opened.get(opened.size() - 2).close();

        ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(1).performClick();
        View video = openRow(main, "视频 2").get().getWindow().getDecorView();
        TestSupport.idleUntil(() -> find(video, PointView.class, null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        find(video, PointView.class, null).ballView.performClick();
        TestSupport.idleUntil(() -> server.ballClaims(2) == 1);
        assertTrue(logged("requestRewardAd type 11"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndLaterOnlyHintsAgain() throws Exception {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the two-second window, so the next press only hints again; the third, made
        // at once, exits.
        Thread.sleep(2100);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMaskCoversTheScreenOnlyWhenTheLastStartedActivityStops() throws Exception {
        ADApplication app = (ADApplication) RuntimeEnvironment.getApplication();
        MainActivity main = launch();
        ActivityController<AppActivity> page = openRow(main, "资讯 1");
        // Stopping main while the detail page is still started shows no mask: only the last
        // started activity's stop counts.
        opened.get(0).pause().stop();
        assertNull(app.maskView);
        page.pause().stop();
        TestSupport.idle();
        assertNull(app.maskView); // the overlay permission is not granted yet
        // Restarted before permission is granted, so its next stop is again the last started
        // activity's stop.
        page.restart().resume();
        ShadowSettings.setCanDrawOverlays(true);
        page.pause().stop();
        TestSupport.idle();
        View mask = app.maskView;
        assertNotNull(mask);
        assertTrue(mask.isAttachedToWindow());
        // Restarting main removes the mask and detaches it from the window.
        opened.get(0).restart();
        TestSupport.idle();
        assertNull(app.maskView);
        assertFalse(mask.isAttachedToWindow());
    }
}
