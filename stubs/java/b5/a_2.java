// Stand-in for kotlinx.serialization's SerializersModule (short-named b5.a_2): plain holder handed
// to the z4 Json formats.
package b5;

public class a_2 {
}
