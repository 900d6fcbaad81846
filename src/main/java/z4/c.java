/*
 * Holder whose serializer method returns the shared f_2.a instance.
 */
package z4;

public final class c {
    public final u4.b_2 serializer() {
        return f_2.a;
    }
}
