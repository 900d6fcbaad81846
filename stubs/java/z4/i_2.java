// Stand-in for kotlinx.serialization's JsonConfiguration (short-named z4.i_2): plain holder.
package z4;

public class i_2 {
}
