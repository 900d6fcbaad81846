/*
 * Singleton token for logical and, printed as &&.
 */
package app.expr;

public final class AndOp implements LogicalOp {
	public static final AndOp INSTANCE = new AndOp();
	@Override public String toString() { return "&&"; }
}
