package f4;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The shared schedulers: a for computation (timers), b for io work.
 */
public final class e_2 {
    public static final s3.g_2 a = new s3.g_2(Schedulers.computation());
    public static final s3.g_2 b = new s3.g_2(Schedulers.io());
}
