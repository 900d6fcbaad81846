/*
 * Singleton comparison operator printed as >=.
 */
package app.expr;

public final class GreaterEqualOp implements ComparisonOp {
	public static final GreaterEqualOp INSTANCE = new GreaterEqualOp();
	@Override public String toString() { return ">="; }
}
