// Stand-in for the WeChat sign-in SDK's request base type, under the names WXEntryActivity and LoginActivity use.
package wxsdk.base;

public class WxRequest {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
