/*
 * Immutable carrier of the eCPM as text, exactly as passed in, with no parsing or check.
 */
package app.shared.core.event;

/** A reward video asked for by the video tab has played; carries its eCPM. */
public class VideoRewardEvent {
    private final String ecpm;

    public VideoRewardEvent(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
