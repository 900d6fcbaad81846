package b4;

/**
 * subscribeOn: the upstream is subscribed on the given scheduler.
 */
public final class g_2<T> extends c<T> {
    public g_2(c<T> upstream, s3.g_2 scheduler) {
        super(upstream.source.subscribeOn(scheduler));
    }
}
