// Stand-in for RxJava's DisposableHelper (short-named w3.a_2): a(field) marks an AtomicReference
// holding a disposable as disposed and disposes what it held, once.
package w3;

import java.util.concurrent.atomic.AtomicReference;

import t3.b_2;

public final class a_2 implements b_2 {
    /**
     * The marker a disposed field holds.
     */
    public static final a_2 DISPOSED = new a_2();

    private a_2() {
    }

    @Override
    public void dispose() {
    }

    public static boolean a(AtomicReference field) {
        Object current = field.get();
        if (current == DISPOSED) {
            return false;
        }
        current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current instanceof b_2) {
            ((b_2) current).dispose();
        }
        return true;
    }
}
