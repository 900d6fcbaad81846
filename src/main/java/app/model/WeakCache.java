package app.model;

import java.util.WeakHashMap;

/**
 * A cache whose keys are held weakly.
 */
public final class WeakCache{

    /**
     * An entry can disappear once its key has no other strong reference.
     */
    public final WeakHashMap entries = new WeakHashMap<>();
}
