/*
 * Companion of d0_2, whose serializer method returns e0_2.a.
 */
package z4;

public final class c0_2 {
    public final u4.b_2 serializer() {
        return e0_2.a;
    }
}
