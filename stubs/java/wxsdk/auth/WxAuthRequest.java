// Stand-in for the WeChat sign-in SDK's sign-in (auth) request, under the names LoginActivity uses.
package wxsdk.auth;

import wxsdk.base.WxRequest;

public class WxAuthRequest extends WxRequest {
    public String scope;
    public String state;

    @Override
    public String toString() {
        return "WxAuthRequest{scope=" + scope + ", state=" + state + "}";
    }
}
