/*
 * Immutable holder of a single Object; EMPTY is a shared instance whose value is null.
 */
package util.wrapper;

public final class ValueHolder {
    public static final ValueHolder EMPTY = new ValueHolder(null);
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

}
