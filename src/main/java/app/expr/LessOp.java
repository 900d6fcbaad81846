/*
 * Singleton comparison operator printed as <.
 */
package app.expr;

public final class LessOp implements ComparisonOp {
	public static final LessOp INSTANCE = new LessOp();
	@Override public String toString() { return "<"; }
}
