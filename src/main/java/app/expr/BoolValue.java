/*
 * Immutable boolean literal whose equals and hashCode depend only on the wrapped value, so equal
 * values match as map keys.
 */
package app.expr;

public final class BoolValue implements Literal  {
    public final boolean value;
    public BoolValue(boolean value) { this.value = value; }
    @Override public boolean equals(Object other) {
        if (other instanceof BoolValue) {
            return this.value == ((BoolValue) other).value;
        } else {
            return false;
        }
    }
    /**
     * True hashes to 1 and false to 0.
     */
    @Override public int hashCode() { return (value) ? 1 : 0; }
    @Override public String toString() { return "Bool(value=" + value + ")"; }
}
