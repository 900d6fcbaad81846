/*
 * Singleton plain Token without a toString override, separate from BlankSymbol.
 */
package app.expr;

public final class BlankToken implements Token {
	public static final BlankToken INSTANCE = new BlankToken();
}
