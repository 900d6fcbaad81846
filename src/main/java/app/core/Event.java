package app.core;

/**
 * An event handed to a Callback: its type and an optional payload.
 */
public final class Event {
    public final String type;
    public final Object payload;

    public Event(String type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Event(type=" + type + ", payload=" + payload + ")";
    }
}
