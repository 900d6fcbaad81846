/*
 * Singleton equality operator printed as !=.
 */
package app.expr;

public final class NotEqualOp implements EqualityOp  {
	public static final NotEqualOp INSTANCE = new NotEqualOp();
	@Override public String toString() { return "!="; }
}
