package app.expr;

/**
 * Root of the expression tokens: symbols, values and the plain punctuation tokens.
 */
public interface Token {
}
