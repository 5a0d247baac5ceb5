// Stand-in for the WeChat sign-in SDK's API object, under the names WXEntryActivity and LoginActivity use.
// Made by WxApiProvider.create.
package wxsdk.api;

import android.content.Intent;

import wxsdk.base.WxRequest;

public interface WxApi {
    boolean register(String appId);

    /** Whether the WeChat app is on the device (see WxApiProvider.setInstalled). */
    boolean isInstalled();

    /** Sends a request (e.g. a WxAuthRequest) to the WeChat app; false when it cannot be sent. */
    boolean sendRequest(WxRequest request);

    /** Hands the request or response carried by an intent from the WeChat app to the handler. */
    boolean dispatchIntent(Intent intent, WxEventHandler handler);
}
