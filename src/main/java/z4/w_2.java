/*
 * Singleton d0_2 that renders as the literal null, with a lazily created serializer.
 */
package z4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@u4.f_2(with = x_2.class)
public final class w_2 extends d0_2 {
    public static final w_2 INSTANCE = new w_2();
    /**
     * Publication mode may run the initializer concurrently, but every caller sees the first
     * stored value.
     */
    public static final Lazy b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, v_2.f);

    @Override // z4.d0_2
    public final String b() {
        return "null";
    }

    public final u4.b_2 serializer() {
        return (u4.b_2) b.getValue();
    }
}
