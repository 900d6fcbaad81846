/*
 * Singleton unary minus; MinusOp prints the same "-" but is binary.
 */
package app.expr;

public final class NegateOp implements UnaryOp {
	public static final NegateOp INSTANCE = new NegateOp();
	@Override public String toString() { return "-"; }
}
