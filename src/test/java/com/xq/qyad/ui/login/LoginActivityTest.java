/*
 * Exercises the screens reached from the mine tab against the stub server. These cover WeChat
 * binding, settings with cache clearing, about, and the embedded web page. Each test starts logged
 * out, launches the app, waits for the automatic login and opens the mine tab. WeChat is simulated
 * through WxApiProvider's static installed flag and sent-request list, and login callbacks are
 * posted as WxLoginEvent on the default EventBus. tap() and toastAfter() wrap the
 * click-then-inspect steps the tests repeat.
 */
package com.xq.qyad.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.event.WxLoginEvent;
import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.TestSupport;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xq.qyad.ui.webview.QYWebActivity;

import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wxsdk.api.WxApiProvider;

/** The mine tab's screens: WeChat binding, settings, about, and the web pages they link to. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept so tearDown can take the launched app through destroy after every test.
     */
    private ActivityController<? extends Activity> app;
    private Activity main;

    /**
     * Clears the stored login first so launch logs in again. It waits for the new login info, then
     * opens navigation item 3, the mine tab.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        AppState.getInstance().setLoginInfo(null);
        app = TestSupport.launchApp();
        main = app.get();
        TestSupport.idleUntil(() -> AppState.getInstance().getLoginInfo() != null);
        ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(3).performClick();
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        // The installed flag is static, so it is reset here to keep it from leaking into the next
        // test.
        WxApiProvider.setInstalled(false);
        app.pause().stop().destroy();
    }

    /**
     * Clicks a view and returns the controller of the activity that the source activity started
     * next, of the expected class.
     */
    private <T extends Activity> ActivityController<T> tap(Activity from, View view, Class<T> opens) {
        view.performClick();
        return TestSupport.startedBy(from, opens);
    }

    private static String toastAfter(View view) {
        view.performClick();
        // Idles first so a toast posted asynchronously after the click is already recorded.
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindChecksAgreementAndWechatThenPostsItAndShowsTheAnswer() {
        ActivityController<LoginActivity> login = tap(main, main.findViewById(R.id.mine_wx_bind), LoginActivity.class);
        LoginActivity a = login.get();
        // The box starts checked; this first click unchecks it, which the unchecked image
        // confirms.
        a.binding.agreeCheck.performClick();
        assertEquals(R.mipmap.ic_act_login_unchose, shadowOf(a.binding.agreeCheck.getBackground()).getCreatedFromResId());
        assertEquals("请先阅读并同意服务协议与隐私政策", toastAfter(a.binding.loginButton));
        a.binding.agreeCheck.performClick();
        // Recording the count makes the later assertion about exactly one new request regardless
        // of earlier ones.
        int sent = WxApiProvider.getSentRequests().size();
        // Without WeChat installed, login only toasts; once the flag is set, the same tap sends
        // one request.
        assertEquals("您的设备未安装微信客户端", toastAfter(a.binding.loginButton));
        WxApiProvider.setInstalled(true);
        a.binding.loginButton.performClick();
        assertEquals(sent + 1, WxApiProvider.getSentRequests().size());
        a.binding.agreementText.performClick();
        assertEquals("http://app.example/h5/fwxy.html", shadowOf(a).getNextStartedActivity().getStringExtra("qy_web_url"));
        a.binding.privacyText.performClick();
        assertEquals("http://app.example/h5/ystk.html", shadowOf(a).getNextStartedActivity().getStringExtra("qy_web_url"));

        // Posting the event stands in for WeChat's callback. The login screen must finish, mark
        // the account as bound, store the avatar and update the mine tab's nickname.
        EventBus.getDefault().post(new WxLoginEvent("owx_1", "小明", "http://files.example/avatar/1.png", "uwx_1"));
        TestSupport.idle();
        assertTrue(a.isFinishing());
        assertEquals(1, AppState.getInstance().getLoginInfo().getIs_wx_bind());
        assertEquals("http://files.example/avatar/1.png", AppState.getInstance().getLoginInfo().getAvatar());
        assertEquals("小明", text(main, R.id.mine_nickname));
        login.pause().stop().destroy();

        // Bound: the mine tab says so; settings' logout opens the screen again, and another account is refused.
        assertEquals("已绑定微信", toastAfter(main.findViewById(R.id.mine_wx_bind)));
        // Settings opened from the mine tab; its logout button opens the login screen again below.
        SetActivity set = tap(main, main.findViewById(R.id.mine_setting), SetActivity.class).get();
        TestSupport.idleUntil(() -> set.binding.avatarImage.getDrawable() != null); // the server serves the named avatar
        login = tap(set, set.binding.logoutButton, LoginActivity.class);
        // A callback for a different WeChat account is refused. The screen stays open and the
        // stored nickname is unchanged.
        EventBus.getDefault().post(new WxLoginEvent("owx_2", "小红", "", "uwx_2"));
        TestSupport.idle();
        assertEquals("该账号已绑定其他微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        assertEquals("小明", AppState.getInstance().getLoginInfo().getNickname());
        login.pause().stop().destroy();
    }

    @Test
    public void settingsShowUserVersionCacheAndClearOnlyOnConfirm() throws Exception {
        // A 3 × 1024 = 3072-byte file in the cache dir is what the settings screen reports as
        // "3.00KB".
        try (FileOutputStream out = new FileOutputStream(main.getCacheDir() + "/c.bin")) {
            out.write(new byte[3 * 1024]);
        }
        SetActivity a = tap(main, main.findViewById(R.id.mine_setting), SetActivity.class).get();
        assertEquals("用户10001", a.binding.nicknameText.getText().toString());
        assertEquals("V1.0.0", a.binding.versionText.getText().toString());
        assertEquals("3.00KB", a.binding.cacheSizeText.getText().toString());
        a.binding.cleanCacheButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("3.00KB", a.binding.cacheSizeText.getText().toString());
        a.binding.cleanCacheButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("确定要清除缓存么？"));
        assertEquals("清除成功", toastAfter(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        // After clearing, the size text reads "0MB".
        assertEquals("0MB", a.binding.cacheSizeText.getText().toString());
        assertEquals("已是最新版", toastAfter(a.binding.versionItem));
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndTheContactTheWithdrawScreenKept() {
        // The token is cleared, and opening the withdraw screen is what sets it again before the
        // about screen is opened.
        AppState.getInstance().setToken(null);
        tap(main, main.findViewById(R.id.mine_withdraw), TixianActivity.class);
        TestSupport.idleUntil(() -> AppState.getInstance().getToken() != null);
        AboutActivity a = tap(main, main.findViewById(R.id.mine_about), AboutActivity.class).get();
        assertEquals("V1.0.0", text(a, R.id.version_text));
        assertEquals("微信客服：qykf10001", text(a, R.id.service_text));
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageLoadsItsUrlWithoutToolbarOnlyWhenAsked() {
        SetActivity set = tap(main, main.findViewById(R.id.mine_setting), SetActivity.class).get();
        QYWebActivity a = tap(set, set.binding.agreementText, QYWebActivity.class).get();
        // From settings, the agreement page loads its URL with the toolbar hidden.
        assertEquals("http://app.example/h5/fwxy.html", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.qy_web_toolbar).getVisibility());

        // Built directly with only the URL extra, the page loads it and shows the toolbar, whose
        // back button closes it.
        a = Robolectric.buildActivity(QYWebActivity.class, new Intent(main, QYWebActivity.class)
                .putExtra("qy_web_url", "http://app.example/h5/ystk.html")).setup().get();
        assertEquals("http://app.example/h5/ystk.html", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.qy_web_toolbar).getVisibility());
        a.findViewById(R.id.qy_web_back).performClick();
        assertTrue(a.isFinishing());
    }
}
