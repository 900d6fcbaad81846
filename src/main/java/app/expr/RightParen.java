/*
 * Singleton closing-parenthesis token, a plain Token rather than a Symbol.
 */
package app.expr;

public final class RightParen implements Token {
	public static final RightParen INSTANCE = new RightParen();
	@Override public String toString() { return ")"; }
}
