/*
 * Singleton whitespace token, printed in Object's default form.
 */
package app.expr;

public final class SpaceToken implements Token {
	public static final SpaceToken INSTANCE = new SpaceToken();
}
