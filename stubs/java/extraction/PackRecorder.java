// Stand-in for Play asset delivery: records each extracted pack's version and size.
package extraction;

import java.util.HashMap;
import java.util.Map;

public final class PackRecorder {
    public final Map<String, long[]> packs = new HashMap<>();

    public synchronized void a(String packName, long version, long size) {
        packs.put(packName, new long[] {version, size});
    }
}
