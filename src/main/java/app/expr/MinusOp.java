/*
 * Singleton binary minus; NegateOp prints the same "-" but is unary.
 */
package app.expr;

public final class MinusOp implements AdditiveOp {
	public static final MinusOp INSTANCE = new MinusOp();
	@Override public String toString() { return "-"; }
}
