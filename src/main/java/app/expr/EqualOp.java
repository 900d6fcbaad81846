/*
 * Singleton equality operator printed as ==.
 */
package app.expr;

public final class EqualOp implements EqualityOp {
	public static final EqualOp INSTANCE = new EqualOp();
	@Override public String toString() { return "=="; }
}
