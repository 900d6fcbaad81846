/*
 * Singleton opening-parenthesis token, a plain Token rather than a Symbol.
 */
package app.expr;

public final class LeftParen implements Token {
	public static final LeftParen INSTANCE = new LeftParen();
	@Override public String toString() { return "("; }
}
