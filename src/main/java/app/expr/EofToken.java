/*
 * Singleton end-of-input token, printed in Object's default form.
 */
package app.expr;

public final class EofToken implements Token {
	public static final EofToken INSTANCE = new EofToken();
}
