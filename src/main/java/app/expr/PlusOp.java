/*
 * Singleton binary plus; PositiveOp prints the same "+" but is unary.
 */
package app.expr;

public final class PlusOp implements AdditiveOp {
	public static final PlusOp INSTANCE = new PlusOp();
	@Override public String toString() { return "+"; }
}
