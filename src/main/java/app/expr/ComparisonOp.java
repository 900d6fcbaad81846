package app.expr;

/**
 * Marker for the ordering operators <, <=, > and >=, apart from the EqualityOp operators.
 */
public interface ComparisonOp extends BinaryOp {
}
