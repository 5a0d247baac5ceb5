/*
 * Immutable event value; its fields are fixed at construction and only read back.
 */
package app.shared.core.event;

/**
 * A news or video detail page was entered (show true, with the content id as point key) or left
 * (show false). type: 1 news page, 2 video page, 3 video tab.
 */
public class NewsEvent {
    private final boolean show;
    private final int type;
    private final String pointKey;

    public NewsEvent(boolean show, int type, String pointKey) {
        this.show = show;
        this.type = type;
        this.pointKey = pointKey;
    }

    /**
     * For events with no content id; getPointKey then returns null, so receivers must allow for
     * it.
     */
    public NewsEvent(boolean show, int type) {
        this(show, type, null);
    }

    public boolean isShow() {
        return show;
    }

    public int getType() {
        return type;
    }

    public String getPointKey() {
        return pointKey;
    }
}
