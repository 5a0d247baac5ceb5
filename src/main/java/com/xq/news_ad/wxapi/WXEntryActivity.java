/*
 * Handles the WeChat SDK callback for a login and turns a granted auth code into a profile event.
 * onCreate registers the app id and hands the launching intent to the SDK, which calls
 * handleResponse; a success code starts a chain where getAccessToken trades the code for a token
 * and openid, onAccessTokenReceived passes them to getUserInfo, and onUserInfoReceived passes the
 * profile to postLoginEvent. Both HTTP steps run asynchronously. Any failure along the way goes
 * through loginFailed instead. The progressDialog field is shared by the whole chain: it is shown
 * at the first request and dismissed by whichever step ends the login.
 */
package com.xq.news_ad.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import wxsdk.api.WxApi;
import wxsdk.api.WxApiProvider;
import wxsdk.api.WxEventHandler;
import wxsdk.auth.WxAuthResponse;
import wxsdk.base.WxRequest;
import wxsdk.base.WxResponse;
import app.event.WxLoginEvent;
import app.util.AppLog;
import app.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements WxEventHandler {

    /**
     * Created only in showLoadingDialog, at the start of getAccessToken, so it stays null when the
     * response code is not 0 and the chain never starts.
     */
    public ProgressDialog progressDialog;
    public WxApi wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WXEntryActivity", "onCreate 注册微信 ： -> " + "YOUR_WX_APP_ID");
        // The SDK has to be created and registered before dispatchIntent, so that the incoming
        // intent reaches this activity's handleRequest or handleResponse.
        wxApi = WxApiProvider.create(this, "YOUR_WX_APP_ID", true);
        wxApi.register("YOUR_WX_APP_ID");
        wxApi.dispatchIntent(getIntent(), this);
    }

    @Override        //请求回调
    public void handleRequest(WxRequest baseReq) {
        AppLog.log("WXEntryActivity", "onReq 获取到的请求参数是 ： -> " + baseReq.toString());
    }

    @Override        //发送到微信请求的响应结果
    public void handleResponse(WxResponse resp) {
        AppLog.log("WXEntryActivity", "onResp 获取到的返回参数是 ： -> " + resp.toString());
        // Codes -4 and -2 only show a toast and then break to finish; any other non-zero code
        // finishes with no toast, and only 0 goes on to the token request.
        switch (resp.errorCode) {
            case -4: // 授权失败
                ToastUtils.showShortToast("授权失败");
                break;
            case -2:
                ToastUtils.showShortToast("取消登录");
                break;
            case 0:
                // The cast assumes that a success response reaching this activity is an auth
                // response; any other response type would throw here.
                WxAuthResponse authResponse = (WxAuthResponse) resp;
                //拿到了微信返回的code,马上再发一个请求,拿到access_token
                String code = authResponse.authCode;
                AppLog.log("WXEntryActivity getAccessToken = ", "" + code.toString());
                //请求帐号信息
                getAccessToken(code);
                // It returns rather than breaks, so finish is skipped and the activity stays open
                // while the two requests run; their callbacks close it later.
                return;
        }
        finish();
    }

    public final void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
        // Neither back nor an outside touch dismisses the dialog, so only loginFailed or
        // postLoginEvent can remove it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("登录中，请稍后");
        progressDialog.show();
    }

    //getAccessToken
    public final void getAccessToken(String code) {
        showLoadingDialog();

        // The code is appended as received, and the fixed grant_type of authorization_code is what
        // makes this endpoint exchange the code for a token.
        final StringBuffer loginUrl = new StringBuffer();
        loginUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WX_APP_ID")
                .append("&secret=")
                .append("YOUR_WX_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");

        // Only the base endpoint is logged, not the built URL with its query string.
        AppLog.log("WXEntryActivity getAccessToken loginUrl = ", "https://api.weixin.qq.com/sns/oauth2/access_token");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(loginUrl.toString())
                .get()
                .build();

        // enqueue returns at once, and the callbacks run on OkHttp's worker thread rather than the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.log("WXEntryActivity", "onFailure: ");
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can be called only once. The status code is
                // only logged, so success is judged solely by whether both fields parse.
                String result = response.body().string();
                AppLog.log("WXEntryActivity", "onResponse: " + response.code());
                String access_token = null;
                String openid = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when a key is absent, so a reply that lacks either
                    // access_token or openid takes the catch path.
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginFailed();
                    return;
                }
                onAccessTokenReceived(WXEntryActivity.this, access_token, openid);
            }
        });
    }

    //getUserInfo
    public final void getUserInfo(String access_token, final String openid) {
        final StringBuffer userInfoUrl = new StringBuffer();
        userInfoUrl.append("https://api.weixin.qq.com/sns/userinfo")
                .append("?access_token=")
                .append(access_token)
                .append("&openid=")
                .append(openid)
                .append("&lang=")
                .append("zh_CN");

        AppLog.log("WXEntryActivity getUserInfo = ", "https://api.weixin.qq.com/sns/userinfo");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(userInfoUrl.toString())
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.log("WXEntryActivity", "onFailure: ");
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                AppLog.log("WXEntryActivity", "onResponse: " + result);
                String nickname = null;
                String headimgurl = null;
                String unionid = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    nickname = jsonObject.getString("nickname");
                    headimgurl = jsonObject.getString("headimgurl");
                    // All three fields must be present. If any one is missing, the login ends in
                    // loginFailed, so a partly filled event is never posted.
                    unionid = jsonObject.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginFailed();
                    return;
                }


                onUserInfoReceived(WXEntryActivity.this, openid, nickname, headimgurl, unionid);
            }
        });
    }

    // A failed request, or an error reply in place of a field, ends the login with no event.
    public final void loginFailed() {
        // This runs through runOnUiThread because it is called from the OkHttp callbacks, while
        // the dialog, the toast and finish belong on the main thread.
        runOnUiThread(() -> {
            progressDialog.dismiss();
            ToastUtils.showShortToast("登录失败");
            finish();
        });
    }

    /**
     * This only forwards to the instance method, which starts the second request.
     */
    public static void onAccessTokenReceived(WXEntryActivity wxEntryActivity, String access_token, String openid) {
        wxEntryActivity.getUserInfo(access_token, openid);
    }

    public static void onUserInfoReceived(WXEntryActivity wxEntryActivity, String openid, String nickname, String headimgurl, String unionid) {
        wxEntryActivity.postLoginEvent(openid, nickname, headimgurl, unionid);
    }

    public final void postLoginEvent(String openid, String nickname, String headImgUrl, String unionid) {
        // The check lets this method run even when no dialog exists or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The event carries the openid, nickname, avatar URL and unionid to subscribers of the
        // default bus. The activity finishes right after posting.
        EventBus.getDefault().post(new WxLoginEvent(openid, nickname, headImgUrl, unionid));
        finish();
    }
}
