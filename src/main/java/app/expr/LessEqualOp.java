/*
 * Singleton comparison operator printed as <=.
 */
package app.expr;

public final class LessEqualOp implements ComparisonOp {
	public static final LessEqualOp INSTANCE = new LessEqualOp();
	@Override public String toString() { return "<="; }
}
