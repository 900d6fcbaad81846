/*
 * Singleton unary plus; PlusOp prints the same "+" but is binary.
 */
package app.expr;

public final class PositiveOp implements UnaryOp {
	public static final PositiveOp INSTANCE = new PositiveOp();
	@Override public String toString() { return "+"; }
}
