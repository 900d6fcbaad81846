/*
 * Marker for two-operand operator symbols, extended by the narrower operator groups.
 */
package app.expr;

public interface BinaryOp extends Symbol {
}
