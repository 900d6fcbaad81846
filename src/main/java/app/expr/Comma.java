/*
 * Singleton comma token, a plain Token rather than a Symbol.
 */
package app.expr;

public final class Comma implements Token {
	public static final Comma INSTANCE = new Comma();
	@Override public String toString() { return ","; }
}
