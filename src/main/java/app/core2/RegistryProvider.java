package app.core2;

/**
 * RegistryProvider provides the shared registry instance.
 */
public interface RegistryProvider extends RegistryScope {

    /**
     * One Registry shared by all implementers, built when this interface initializes.
     */
    Registry registry = new Registry();
}
