/*
 * Marker grouping the logical operators, AndOp and OrOp here.
 */
package app.expr;

public interface LogicalOp extends BinaryOp {
}
