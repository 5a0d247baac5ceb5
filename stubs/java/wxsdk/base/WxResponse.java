// Stand-in for the WeChat sign-in SDK's response base type, under the names WXEntryActivity uses:
// errorCode 0 ok, -2 cancelled by the user, -4 denied.
package wxsdk.base;

public class WxResponse {
    public int errorCode;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errorCode=" + errorCode + "}";
    }
}
