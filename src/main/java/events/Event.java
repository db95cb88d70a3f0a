package events;

/**
 * Something that happened, handed to an {@link app.callbacks.EventHandler}.
 */
public class Event {
}
