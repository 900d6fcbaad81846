// Stand-in for kotlinx.serialization's Decoder (short-named x4.c): parent type of z4.j_2; no member
// of it is called here.
package x4;

public interface c {
}
