/*
 * Singleton symbol token printed as a single colon.
 */
package app.expr;

public final class Colon implements Symbol {
	public static final Colon INSTANCE = new Colon();
	@Override public String toString() { return ":"; }
}
