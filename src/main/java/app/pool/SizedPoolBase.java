package app.pool;

/**
 * A pool that keeps up to size released objects for reuse.
 */
public class SizedPoolBase {
    private final Object[] items;
    private int count;

    public SizedPoolBase(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The pool size must be > 0");
        }
        this.items = new Object[size];
    }

    /**
     * Takes the most recently released object, or null when the pool is empty.
     */
    public synchronized Object acquire() {
        if (count == 0) {
            return null;
        }
        Object item = items[--count];
        items[count] = null;
        return item;
    }

    /**
     * Keeps the object for reuse; returns false when the pool is full. Releasing an object that
     * is already in the pool throws.
     */
    public synchronized boolean release(Object item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (count == items.length) {
            return false;
        }
        items[count++] = item;
        return true;
    }
}
