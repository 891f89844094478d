/*
 * Callback contract: implementers receive each Event handed to onEvent.
 */
package app.events;

import app.common.Event;

public interface EventListener {
    void onEvent(Event event);
}
