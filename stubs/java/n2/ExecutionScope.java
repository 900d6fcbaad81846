// Stand-in for the module runtime's execution scope (short-named n2): plain holder.
package n2;

public class ExecutionScope {
}
