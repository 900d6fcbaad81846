/*
 * Singleton symbol without a toString override, so it prints in Object's default form.
 */
package app.expr;

public final class BlankSymbol implements Symbol {
	public static final BlankSymbol INSTANCE = new BlankSymbol();
}
