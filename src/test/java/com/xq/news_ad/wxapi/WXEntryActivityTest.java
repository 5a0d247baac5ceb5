/*
 * Tests how WXEntryActivity handles auth answers. answer builds the screen with an error code and
 * a code, waits for it to finish and destroys it, while the test object, registered on the default
 * EventBus, collects each WxLoginEvent. Codes -4 and -2 each toast their own text and post
 * nothing. A granted code posts one event carrying the server's WeChat user; a reused code, a user
 * reply missing a field, or a stopped server toasts the failure and posts nothing.
 */
package com.xq.news_ad.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.event.WxLoginEvent;

import com.xq.qyad.TestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Events are added on whatever thread posts them while the test reads the list, hence the
     * copy-on-write list.
     */
    private final List<WxLoginEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onWxLogin(WxLoginEvent event) {
        events.add(event);
    }

    /** Starts the callback screen as WeChat does, with an auth response in the intent; waits until it closes. */
    private static void answer(int errCode, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_errcode", errCode).putExtra("_wxapi_code", code);
        ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // Finishing is the screen's signal that the answer, including any server round trip, has
        // been handled.
        TestSupport.idleUntil(() -> c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void failedOrCancelledAuthClosesAndAGrantedOnePostsTheWechatUserOncePerCode() {
        TestSupport.server().setWxUser("owx_7", "微信小明", "http://files.example/avatar/7.png", "uwx_7");
        // Registered only inside the try and unregistered in the finally, so this subscriber never
        // outlives the test.
        EventBus.getDefault().register(this);
        try {
            answer(-4, null);
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
            answer(-2, null);
            assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
            assertEquals(0, events.size());

            answer(0, "code_1");
            assertEquals(1, events.size());
            WxLoginEvent e = events.get(0);
            assertEquals("owx_7", e.getOpenid());
            assertEquals("微信小明", e.getNickname());
            assertEquals("http://files.example/avatar/7.png", e.getAvatar());
            assertEquals("uwx_7", e.getUnionid());

            // A used code buys no token, and a user reply without a field is no user: neither posts.
            answer(0, "code_1");
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            TestSupport.server().setWxUser("owx_8", "微信小红", "http://files.example/avatar/8.png", null);
            // Toasts are reset because the previous answer left the same failure text; without
            // this the check could pass on a stale toast.
            ShadowToast.reset();
            answer(0, "code_2");
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            assertEquals(1, events.size());

            // Stopping the server makes every request fail, which must end in the same failure
            // toast.
            TestSupport.server().stop(); // no network
            ShadowToast.reset();
            answer(0, "code_3");
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
