/*
 * Marker grouping the equality operators, EqualOp and NotEqualOp here.
 */
package app.expr;

public interface EqualityOp extends BinaryOp {
}
