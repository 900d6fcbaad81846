package r3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The main-thread scheduler.
 */
public final class c {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
