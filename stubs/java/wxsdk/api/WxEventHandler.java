// Stand-in for the WeChat sign-in SDK's callback interface, under the names WXEntryActivity uses.
package wxsdk.api;

import wxsdk.base.WxRequest;
import wxsdk.base.WxResponse;

public interface WxEventHandler {
    void handleRequest(WxRequest request);

    void handleResponse(WxResponse response);
}
