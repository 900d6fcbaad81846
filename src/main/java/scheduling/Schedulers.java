package scheduling;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {
    /** The main-thread scheduler, on which ads may be shown. */
    public static Scheduler instance() {
        return AndroidSchedulers.mainThread();
    }
}
