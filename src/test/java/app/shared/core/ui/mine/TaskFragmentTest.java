/*
 * Drives the mine tab against the stub server, from sign-in to a bound WeChat account. It opens
 * strip child 3, waits for the coin count the server was given, and compares the first eight
 * visible texts. Then it taps each entry and checks the activity its intent names. Binding goes
 * through LoginActivity's button and a WXEntryActivity built with a granted answer; once the login
 * screen finishes, the same tab shows the bound name, and the withdraw screen shows it too.
 */
package app.shared.core.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.news_ad.wxapi.WXEntryActivity;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.login.AboutActivity;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.login.SetActivity;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xq.stub.StubServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wxsdk.api.WxApiProvider;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @Test
    public void showsTheUserOpensEachEntryAndShowsTheWeChatNameOnceBound() throws Exception {
        StubServer server = TestSupport.server();
        server.setCoins(12345);
        ActivityController<? extends Activity> main = TestSupport.launchApp();
        Activity a = main.get();
        // Waits for the sign-in that launch starts; the tab's first text depends on the signed-in
        // user.
        TestSupport.idleUntil(() -> AppState.getInstance().getLoginInfo() != null);
        ViewGroup strip = a.findViewById(R.id.navigation_view);
        strip.getChildAt(3).performClick();
        // mine_coin may not exist until the tab's view is built, so it is null-checked before its
        // text is compared with the count given to setCoins.
        TestSupport.idleUntil(() -> a.findViewById(R.id.mine_coin) != null
                && "12345".contentEquals(((TextView) a.findViewById(R.id.mine_coin)).getText()));
        View mine = a.findViewById(R.id.frameLayout);
        // texts skips hidden and empty views, and only the first eight are compared, so rows below
        // them can change without failing this check.
        assertEquals(Arrays.asList("用户10001", "金币：", "12345", "余额：", "1.23元", "提现", "金币明细", "绑定微信"),
                TestSupport.texts(mine).subList(0, 8));

        // entries and screens are paired by index: entries[0], the withdraw row, must start
        // TixianActivity, and so on.
        int[] entries = {R.id.mine_withdraw, R.id.mine_coin_detail, R.id.mine_setting, R.id.mine_about};
        Class<?>[] screens = {TixianActivity.class, CoinMyActivity.class, SetActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            // getNextStartedActivity also removes the intent, so each pass sees only the intent
            // its own click started.
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // Binding: the sign-in screen, WeChat's answer, then the tab shows the WeChat name.
        a.findViewById(R.id.mine_wx_bind).performClick();
        ActivityController<LoginActivity> login = TestSupport.startedBy(a, LoginActivity.class);
        // The installed flag is reset in the finally, so later tests see it off even when the bind
        // steps throw.
        WxApiProvider.setInstalled(true);
        ActivityController<WXEntryActivity> wx = null;
        try {
            login.get().binding.loginButton.performClick();
            // Error code 0 with a code is a granted answer; this screen plays the answer that
            // comes back after the login tap.
            wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent(a, WXEntryActivity.class)
                    .putExtra("_wxapi_errcode", 0).putExtra("_wxapi_code", "c1")).setup();
            // The login screen finishing marks the end of the bind round trip.
            TestSupport.idleUntil(() -> login.get().isFinishing());
        } finally {
            WxApiProvider.setInstalled(false);
        }
        assertEquals(Arrays.asList("微信用户", "金币：", "12345", "余额：", "1.23元", "提现", "金币明细", "已绑定微信"),
                TestSupport.texts(mine).subList(0, 8));

        // Tapping it again only says so.
        a.findViewById(R.id.mine_wx_bind).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("已绑定微信", ShadowToast.getTextOfLatestToast());

        // The withdraw screen shows the bound name.
        a.findViewById(R.id.mine_withdraw).performClick();
        ActivityController<TixianActivity> tx = TestSupport.startedBy(a, TixianActivity.class);
        // txData is set when the withdraw screen's reply arrives; the name is read only after
        // that.
        TestSupport.idleUntil(() -> tx.get().txData != null);
        assertEquals("微信昵称：微信用户", tx.get().binding.wxName.getText().toString());
        assertEquals(View.VISIBLE, tx.get().binding.wxName.getVisibility());

        // Screens are destroyed in reverse of their start order, each before the screen that
        // started it.
        tx.pause().stop().destroy();
        wx.pause().stop().destroy();
        login.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
