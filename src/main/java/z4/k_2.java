/*
 * Companion of l_2, whose serializer method returns p_2.a.
 */
package z4;

public final class k_2 {
    public final u4.b_2 serializer() {
        return p_2.a;
    }
}
