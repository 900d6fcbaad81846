// Stand-in for kotlinx.serialization's KSerializer (short-named u4.b_2): the type the z4 element
// classes hand out as their serializer; no member of it is called here.
package u4;

public interface b_2 {
}
