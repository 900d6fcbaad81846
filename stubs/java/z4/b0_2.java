// Stand-in for kotlinx.serialization's JsonObjectSerializer (short-named z4.b0_2): the one shared
// instance is a.
package z4;

public final class b0_2 implements u4.b_2 {
    public static final b0_2 a = new b0_2();

    private b0_2() {
    }
}
