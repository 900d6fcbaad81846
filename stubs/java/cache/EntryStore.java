// Stand-in for a library's in-memory entry cache: PooledTask 13 empties it.
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryStore {
    public final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
