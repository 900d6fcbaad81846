/*
 * Singleton comparison operator printed as >.
 */
package app.expr;

public final class GreaterOp implements ComparisonOp {
	public static final GreaterOp INSTANCE = new GreaterOp();
	@Override public String toString() { return ">"; }
}
