/*
 * Immutable carrier of four profile strings; every getter returns its constructor argument as
 * given, with no checks, so any of them may be null if the sender passed null.
 */
package app.event;

/** WeChat sign-in returned the user's profile. */
public class WxLoginEvent {
    private final String openid;
    private final String nickname;
    private final String headImgUrl;
    private final String unionid;

    public WxLoginEvent(String openid, String nickname, String headImgUrl, String unionid) {
        this.openid = openid;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns headImgUrl; this is the only getter named differently from its field.
     */
    public String getAvatar() {
        return headImgUrl;
    }

    public String getUnionid() {
        return unionid;
    }
}
