/*
 * Exposes the LazyHolder singleton as a constant to every implementing type.
 */
package app.core2;

public interface ScopeProvider{
    LazyHolder scope = LazyHolder.INSTANCE;
}
