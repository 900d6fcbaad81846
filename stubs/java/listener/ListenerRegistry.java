// Stand-in for Play asset delivery: the library's registry of state-update listeners.
package listener;

import java.util.HashSet;
import java.util.Set;

import playcore.PlayCoreLogger;

public class ListenerRegistry {
    public final PlayCoreLogger logger;
    public final Set<Object> listeners = new HashSet<>();

    public ListenerRegistry(PlayCoreLogger logger) {
        this.logger = logger;
    }

    public synchronized boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public synchronized void addListener(Object listener) {
        logger.log("registerListener");
        listeners.add(listener);
    }

    public synchronized void refresh() {
        logger.log("refresh: %d listener(s)", listeners.size());
    }
}
