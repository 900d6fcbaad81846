/*
 * Singleton unary logical negation printed as !.
 */
package app.expr;

public final class NotOp implements UnaryOp {
	public static final NotOp INSTANCE = new NotOp();
	@Override public String toString() { return "!"; }
}
