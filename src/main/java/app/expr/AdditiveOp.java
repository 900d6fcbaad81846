/*
 * Marker interface grouping the additive binary operators, PlusOp and MinusOp here.
 */
package app.expr;

public interface AdditiveOp extends BinaryOp {
}
