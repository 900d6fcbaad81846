// Stand-in for the module runtime's execute options (short-named d2): plain holder.
package d2;

public class ExecuteOptions {
}
