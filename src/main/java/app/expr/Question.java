/*
 * Singleton symbol token printed as a question mark.
 */
package app.expr;

public final class Question implements Symbol {
	public static final Question INSTANCE = new Question();
	@Override public String toString() { return "?"; }
}
