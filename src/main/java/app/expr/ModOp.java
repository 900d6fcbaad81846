/*
 * Singleton multiplicative operator printed as %.
 */
package app.expr;

public final class ModOp implements MultiplicativeOp {
	public static final ModOp INSTANCE = new ModOp();
	@Override public String toString() { return "%"; }
}
