/*
 * Marker grouping the one-operand operators NegateOp, PositiveOp and NotOp.
 */
package app.expr;

public interface UnaryOp extends Symbol {
}
