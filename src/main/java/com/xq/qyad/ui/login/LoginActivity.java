/*
 * Drives WeChat sign-in. onCreate registers with EventBus and creates wxApi. doLogin checks the
 * agreement flag and that WeChat is installed, then sends an auth request. A WxLoginEvent,
 * delivered on the main thread, reaches onWxLogin, which posts the user's profile to the login
 * endpoint. On status 1 it copies nickname and avatar into AppState's login info, posts
 * WxLoginSuccessEvent and closes. Registration in onCreate is paired with unregister in onDestroy,
 * so events arriving after the screen is gone are not handled here.
 */
package com.xq.qyad.ui.login;

import android.os.Bundle;
import android.view.View;

import app.ad.activity.BaseActivity;
import app.client.core.databinding.LoginBinding;
import app.event.WxLoginEvent;
import app.client.core.event.WxLoginSuccessEvent;
import app.net.HttpUtils;
import app.util.AppLog;
import app.util.AppState;
import app.util.EncodeUtils;
import app.util.GsonUtils;
import app.util.Navigator;
import app.util.ToastUtils;

import app.support.kit.statusbar.StatusBarUtils;
import wxsdk.api.WxApi;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseResponse;
import com.xq.qyad.bean.CWxLogin;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    public LoginBinding binding;
    public WxApi wxApi;
    /**
     * Starts true, so login works before the check box is ever tapped; each tap flips it through
     * toggleAgreed.
     */
    public boolean agreed = true;

    private void onCloseClick(View view) {
        finish();
    }

    private void onLoginButtonClick(View view) {
        doLogin();
    }

    private void onAgreeCheckClick(View view) {
        toggleAgreed();
    }

    private void onAgreementClick(View view) {
        showUserAgreement();
    }

    private void onPolicyClick(View view) {
        showPrivacyPolicy();
    }

    private void onUserAgreementClick(View view) {
        Navigator.openUserAgreement(this);
    }

    private void onPrivacyPolicyClick(View view) {
        Navigator.openPrivacyPolicy(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);


        bindListeners();
        registerWxApi();
        // These run after bindListeners and replace its handlers on the same two views. The
        // agreement and privacy texts therefore open pages through Navigator rather than only
        // logging.
        binding.agreementText.setOnClickListener(this::onUserAgreementClick);
        binding.privacyText.setOnClickListener(this::onPrivacyPolicyClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public final void bindListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.loginButton.setOnClickListener(this::onLoginButtonClick);
        binding.agreeCheck.setOnClickListener(this::onAgreeCheckClick);
        binding.agreementText.setOnClickListener(this::onAgreementClick);
        binding.privacyText.setOnClickListener(this::onPolicyClick);
    }

    public final void showUserAgreement() {
        AppLog.info("LoginActivity", "onXYClick");
    }

    public final void showPrivacyPolicy() {
        AppLog.info("LoginActivity", "onYSClick");
    }

    /**
     * Each failed check returns early with a toast. wxApi must already have been set by
     * registerWxApi during onCreate.
     */
    public final void doLogin() {
        AppLog.info("LoginActivity", "doLogin");
        if (!agreed) {
            ToastUtils.showShortToast("请先阅读并同意服务协议与隐私政策");
            return;
        }
        if (!wxApi.isInstalled()) {
            ToastUtils.showShortToast("您的设备未安装微信客户端");
            return;
        }
        wxsdk.auth.WxAuthRequest req = new wxsdk.auth.WxAuthRequest();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendRequest(req);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(WxLoginEvent event) {

        try {
            // The four profile fields are serialized to JSON, passed through
            // EncodeUtils.encodeText and wrapped in CWxLogin. The server receives that encoded
            // string, not the raw map.
            HashMap<String, String> map = new HashMap<>();
            map.put("nickName", event.getNickname());
            map.put("avatarUrl", event.getAvatar());
            map.put("unionid", event.getUnionid());
            map.put("openid", event.getOpenid());
            String encoded = EncodeUtils.encodeText(GsonUtils.toJson(map));
            final String url = "http://api.example/login/wechatlogin";

            String response = HttpUtils.postJson(url, new CWxLogin(encoded));
            AppLog.debug("LoginActivity", response);

            // Any exception from the request or the parsing lands in the catch below and shows the
            // generic failure toast. That includes reading status from a null resp.
            BaseResponse resp = GsonUtils.fromJson(response, BaseResponse.class);
            if (resp.status == 1) {
                AppLog.info("LoginActivity", "onWxLogin 成功");
                // AppState is updated before WxLoginSuccessEvent is posted, so subscribers that
                // read the login info see the bind flag, nickname and avatar already set.
                AppState.getInstance().getLoginInfo().setIs_wx_bind(1);
                AppState.getInstance().getLoginInfo().setNickname(event.getNickname());
                AppState.getInstance().getLoginInfo().setAvatar(event.getAvatar());
                org.greenrobot.eventbus.EventBus.getDefault().post(new WxLoginSuccessEvent());
                finish();
            } else {
                // Any status other than 1 keeps the screen open and shows the server's msg as the
                // toast.
                AppLog.info("LoginActivity", "onWxLogin 失败");
                ToastUtils.showShortToast(resp.msg);
            }

        } catch (Exception e) {
            AppLog.info("LoginActivity", "onWxLogin 失败 -> " + e.getMessage());
            ToastUtils.showShortToast("登录失败");
            e.printStackTrace();
        }

    }

    /**
     * Flips the flag and swaps the check box image in the same step, so the image always matches
     * agreed after a tap.
     */
    public final void toggleAgreed() {
        AppLog.info("LoginActivity", "onAgreeClick");
        agreed = !agreed;
        binding.agreeCheck.setBackgroundResource(agreed ? R.mipmap.ic_act_login_chose
                : R.mipmap.ic_act_login_unchose);
    }

    /**
     * wxApi is created and then registered with the same app id string. The isInstalled and
     * sendRequest calls in doLogin depend on this having run in onCreate.
     */
    public final void registerWxApi() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = wxsdk.api.WxApiProvider.create(this, "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        wxApi.register("YOUR_WECHAT_APP_ID");
    }
}
