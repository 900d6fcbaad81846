/*
 * Singleton logical or operator, printed as ||.
 */
package app.expr;

public final class OrOp implements LogicalOp {
	public static final OrOp INSTANCE = new OrOp();
	@Override public String toString() { return "||"; }
}
