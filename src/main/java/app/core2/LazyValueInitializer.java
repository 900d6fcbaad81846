package app.core2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Builds LazyHolder's value: a Handler on the main looper.
 */
public final class LazyValueInitializer implements Function0<Handler> {
    public static final LazyValueInitializer INITIALIZER = new LazyValueInitializer();

    private LazyValueInitializer() {
    }

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
