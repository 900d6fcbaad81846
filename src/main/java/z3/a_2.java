/*
 * Disposable that is itself an AtomicReference and holds one Action set at construction.
 */
package z3;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.functions.Action;
import t3.b_2;

public final class a_2 extends AtomicReference implements s3.a_2, b_2 {
    public final Action b;

    public a_2(Action upstream) {
        this.b = upstream;
    }

    @Override
    public final void dispose() {
        // Passes this reference itself, not the stored action.
        w3.a_2.a(this);
    }
}
