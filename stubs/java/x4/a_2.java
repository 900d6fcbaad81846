// Stand-in for kotlinx.serialization's CompositeDecoder (short-named x4.a_2): parent type of
// z4.j_2; no member of it is called here.
package x4;

public interface a_2 {
}
