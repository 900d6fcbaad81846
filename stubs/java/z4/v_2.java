// Stand-in for kotlinx.serialization's lazy serializer initializer of JsonNull (short-named
// z4.v_2): f returns the JsonNull serializer, x_2.a.
package z4;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0<Object> {
    public static final v_2 f = new v_2();

    private v_2() {
    }

    @Override
    public Object invoke() {
        return x_2.a;
    }
}
