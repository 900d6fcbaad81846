/*
 * Token subtype shared by the operator and punctuation symbols.
 */
package app.expr;

public interface Symbol extends Token {
}
