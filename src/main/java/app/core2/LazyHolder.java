package app.core2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A singleton that holds a lazily created value.
 */

public final class LazyHolder{
    public static final LazyHolder INSTANCE = new LazyHolder();

    /**
     * Built by LazyValueInitializer on first access, not when the class loads.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyValueInitializer.INITIALIZER);

}
