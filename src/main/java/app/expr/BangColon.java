/*
 * Singleton symbol token that prints as !:.
 */
package app.expr;

public final class BangColon implements Symbol {
	public static final BangColon INSTANCE = new BangColon();
	@Override public String toString() { return "!:"; }
}
