package app.shared.core.event;

/** The reward ball of the video tab is to be shown again. */
public class ShowPointEvent {
}
