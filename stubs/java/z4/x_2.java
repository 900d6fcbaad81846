// Stand-in for kotlinx.serialization's JsonNullSerializer (short-named z4.x_2): the one shared
// instance is a.
package z4;

public final class x_2 implements u4.b_2 {
    public static final x_2 a = new x_2();

    private x_2() {
    }
}
