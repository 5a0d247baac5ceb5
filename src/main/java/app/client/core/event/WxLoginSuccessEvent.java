package app.client.core.event;

/** The WeChat account was bound to the user on the server. */
public class WxLoginSuccessEvent {
}
