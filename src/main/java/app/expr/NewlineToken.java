/*
 * Singleton line-break token, printed in Object's default form.
 */
package app.expr;

public final class NewlineToken implements Token {
	public static final NewlineToken INSTANCE = new NewlineToken();
}
