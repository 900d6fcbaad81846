// Stand-in for Play asset delivery: the library's provider of a shared component (the session service).
package playcore;

public final class ComponentProvider {
    public final Object component;

    public ComponentProvider(Object component) {
        this.component = component;
    }

    public Object get() {
        return component;
    }
}
