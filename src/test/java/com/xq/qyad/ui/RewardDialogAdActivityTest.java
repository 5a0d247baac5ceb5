/*
 * Drives the reward dialog screen under Robolectric. It reaches the dialog through the wheel
 * screen, so the dialog's intent carries whatever extras a spin puts on it. The first pass checks
 * the shown texts and that the close button appears only after three seconds. It also checks that
 * back is ignored and that closing finishes with RESULT_OK, with the caller's key handed back. The
 * second pass opens the dialog in message mode with this test registered on the default EventBus.
 * It expects one ShowPointViewEvent and a canceled result.
 */
package com.xq.qyad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.shared.core.event.ShowPointViewEvent;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.zhuanpan.ZpAdActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogAdActivityTest {
    /**
     * Counts ShowPointViewEvent deliveries, and only counts while this instance is registered on
     * the default bus.
     */
    private int shown;

    @Subscribe
    public void onShowPointView(ShowPointViewEvent event) {
        shown++;
    }

    @Test
    public void awardDialogIgnoresBackAndReturnsOkOrInMessageModePostsShowPointView() {
        TestSupport.server();
        // The wheel screen needs a task id; 101 is only the id this test gives it.
        ZpAdActivity wheel = Robolectric.buildActivity(ZpAdActivity.class, new Intent().putExtra("task_id", 101L)).setup().get();
        wheel.findViewById(R.id.zp_start).performClick();
        TestSupport.idle();
        // A spin started the dialog; copying that intent keeps every extra the wheel set.
        Intent started = shadowOf(wheel).getNextStartedActivity();
        RewardDialogAdActivity d = Robolectric.buildActivity(RewardDialogAdActivity.class,
                new Intent(started).putExtra("callbackKey", "k")).setup().get();
        assertEquals("[恭喜获得20金币, 我知道了, 广告 · 大图\n推广内容 1]", TestSupport.texts(d.getWindow().getDecorView()).toString());
        View close = d.findViewById(R.id.qy_reward_top_close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // The close button is hidden at first and becomes visible once three seconds of
        // main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        // Both the down and the up event are sent, so back is ignored whichever of the two the
        // screen reacts to.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isFinishing());
        close.performClick();
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("k", shadowOf(d).getResultIntent().getStringExtra("callBackKey"));

        // Registering before the second dialog is built lets the event posted on tap be counted,
        // and the finally block unregisters so the shared default bus drops this instance.
        EventBus.getDefault().register(this);
        try {
            d = Robolectric.buildActivity(RewardDialogAdActivity.class, new Intent(started).putExtra("message", true)).setup().get();
            d.findViewById(R.id.qy_reward_top_sure).performClick();
            assertTrue(d.isFinishing());
            assertEquals(1, shown);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(d).getResultCode());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
