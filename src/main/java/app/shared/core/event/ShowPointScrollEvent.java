package app.shared.core.event;

/** The page under the reward ball was scrolled. */
public class ShowPointScrollEvent {
}
