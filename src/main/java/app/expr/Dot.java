/*
 * Singleton symbol token printed as a dot.
 */
package app.expr;

public final class Dot implements Symbol {
	public static final Dot INSTANCE = new Dot();
	@Override public String toString() { return "."; }
}
