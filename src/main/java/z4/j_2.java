/*
 * Interface combining x4.c and x4.a_2 and exposing a b_2 and an l_2.
 */
package z4;

public interface j_2 extends x4.c, x4.a_2 {
    b_2 P();

    l_2 j();
}
