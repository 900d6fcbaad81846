package scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
