/*
 * Token subtype for tokens that carry a value, such as literals.
 */
package app.expr;

public interface Value extends Token {
}
