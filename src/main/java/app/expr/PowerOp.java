/*
 * Singleton power operator printed as ^, a BinaryOp outside any narrower operator group.
 */
package app.expr;

public final class PowerOp implements BinaryOp {
	public static final PowerOp INSTANCE = new PowerOp();
	@Override public String toString() { return "^"; }
}
