// Stand-in for the module runtime's registration (short-named y2): a named module to register.
package y2;

public class Registration {
    public final String name;

    public Registration(String name) {
        this.name = name;
    }
}
