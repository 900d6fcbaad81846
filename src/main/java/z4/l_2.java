/*
 * Abstract base annotated to serialize through p_2, with k_2 as companion.
 */
package z4;

@u4.f_2(with = p_2.class)
public abstract class l_2 {
    public static final k_2 Companion = new k_2();
}
