// Stand-in for kotlinx.serialization's JsonArraySerializer (short-named z4.f_2): the one shared
// instance is a.
package z4;

public final class f_2 implements u4.b_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
