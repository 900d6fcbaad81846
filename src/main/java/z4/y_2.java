/*
 * Holder whose serializer method returns the shared b0_2.a instance.
 */
package z4;

public final class y_2 {
    public final u4.b_2 serializer() {
        return b0_2.a;
    }
}
