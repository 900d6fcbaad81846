/*
 * Abstract l_2 subtype whose toString is whatever the subclass returns from b.
 */
package z4;

@u4.f_2(with = e0_2.class)
public abstract class d0_2 extends l_2 {
    public static final c0_2 Companion = new c0_2();

    @Override // java.lang.Object
    public String toString() {
        return b();
    }

    public abstract String b();
}
