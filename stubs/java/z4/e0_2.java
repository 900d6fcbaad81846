// Stand-in for kotlinx.serialization's JsonPrimitiveSerializer (short-named z4.e0_2): the one shared
// instance is a.
package z4;

public final class e0_2 implements u4.b_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {
    }
}
