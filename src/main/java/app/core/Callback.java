/*
 * Single-method interface through which an Event is handed to a handler.
 */
package app.core;

public interface Callback {
    void handle(Event event);
}
