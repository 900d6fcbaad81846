// Stand-in for the module runtime's create options (short-named q1): plain holder.
package q1;

public class CreateOptions {
}
