package app.core2;

/**
 * Marker for the types that can reach the shared Registry; RegistryProvider holds it.
 */
public interface RegistryScope {
}
