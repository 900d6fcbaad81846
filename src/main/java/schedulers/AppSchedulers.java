package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class AppSchedulers {
    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
