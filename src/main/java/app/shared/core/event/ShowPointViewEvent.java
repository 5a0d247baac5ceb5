package app.shared.core.event;

/** The reward ball is to be hidden (sent by the reward dialog in message mode). */
public class ShowPointViewEvent {
}
