// Stand-in for a UI library's accessibility focus helper: PooledTask 12 moves accessibility focus
// for it onto a view; the helper itself holds nothing.
package a11y;

public final class FocusHelper {
}
