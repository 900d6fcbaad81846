// Stand-in for kotlinx.serialization's JsonElementSerializer (short-named z4.p_2): the one shared
// instance is a.
package z4;

public final class p_2 implements u4.b_2 {
    public static final p_2 a = new p_2();

    private p_2() {
    }
}
