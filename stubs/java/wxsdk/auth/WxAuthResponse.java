// Stand-in for the WeChat sign-in SDK's sign-in (auth) response, under the names WXEntryActivity uses: the code the
// app exchanges for an access token.
package wxsdk.auth;

import wxsdk.base.WxResponse;

public class WxAuthResponse extends WxResponse {
    public String authCode;

    @Override
    public String toString() {
        return "WxAuthResponse{errorCode=" + errorCode + ", authCode=" + authCode + "}";
    }
}
