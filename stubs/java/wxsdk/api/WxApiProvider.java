// Stand-in for the WeChat sign-in SDK's factory, under the names WXEntryActivity and LoginActivity use. No WeChat app
// is on this machine: isInstalled() is false until setInstalled(true); sendRequest records each request (see
// getSentRequests) and sends nothing. The WeChat app answers by starting WXEntryActivity; dispatchIntent reads that
// intent's extras EXTRA_ERROR_CODE (int) and EXTRA_AUTH_CODE (String) as a WxAuthResponse.
package wxsdk.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import wxsdk.auth.WxAuthResponse;
import wxsdk.base.WxRequest;

public final class WxApiProvider {
    public static final String EXTRA_ERROR_CODE = "_wxapi_errcode";
    public static final String EXTRA_AUTH_CODE = "_wxapi_code";

    private static boolean installed;
    private static final List<WxRequest> sentRequests = new ArrayList<>();

    private WxApiProvider() {
    }

    /**
     * Context and checkSignature are ignored here, while the WeChat SDK's factory uses
     * checkSignature to have the WeChat app's signature verified.
     */
    public static WxApi create(Context context, String appId, boolean checkSignature) {
        return new Api(appId);
    }

    public static void setInstalled(boolean wxAppInstalled) {
        installed = wxAppInstalled;
    }

    /** The requests sent so far, oldest first. */
    public static List<WxRequest> getSentRequests() {
        return sentRequests;
    }

    private static final class Api implements WxApi {
        private String appId;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean register(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isInstalled() {
            return installed;
        }

        @Override
        public boolean sendRequest(WxRequest request) {
            sentRequests.add(request);
            return installed && appId != null;
        }

        @Override
        public boolean dispatchIntent(Intent intent, WxEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            if (intent.hasExtra(EXTRA_ERROR_CODE)) {
                WxAuthResponse response = new WxAuthResponse();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                handler.handleResponse(response);
            } else {
                handler.handleRequest(new WxRequest());
            }
            return true;
        }
    }
}
