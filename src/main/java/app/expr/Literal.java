/*
 * Marker narrowing Value to literal values such as BoolValue.
 */
package app.expr;

public interface Literal extends Value {
}
