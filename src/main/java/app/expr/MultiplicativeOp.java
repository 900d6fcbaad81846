/*
 * Marker grouping the *, / and % operators.
 */
package app.expr;

public interface MultiplicativeOp extends BinaryOp {
}
