/*
 * Single-method callback contract that passes an Event to implementers, which decide how to
 * process it.
 */
package app.callbacks;

import events.Event;

public interface EventHandler {
    void handle(Event event);
}
