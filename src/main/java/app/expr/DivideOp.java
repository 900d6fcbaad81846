/*
 * Singleton multiplicative operator printed as /.
 */
package app.expr;

public final class DivideOp implements MultiplicativeOp {
	public static final DivideOp INSTANCE = new DivideOp();
	@Override public String toString() { return "/"; }
}
