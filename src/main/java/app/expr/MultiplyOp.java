/*
 * Singleton multiplicative operator printed as *.
 */
package app.expr;

public final class MultiplyOp implements MultiplicativeOp {
	public static final MultiplyOp INSTANCE = new MultiplyOp();
	@Override public String toString() { return "*"; }
}
