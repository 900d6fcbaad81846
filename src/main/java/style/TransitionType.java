/*
 * Transition kinds slide, fade and none, each storing the lowercase string used when serialized.
 */
package style;

public enum TransitionType {
    SLIDE("slide"),
    FADE("fade"),
    NONE("none");

    public static final FactoryF DEFAULT_FACTORY = new FactoryF(14, 0);
    public static final TransitionDefault defaultType = TransitionDefault.J_DEFAULT;
    public final String value;

    TransitionType(String value) {
        this.value = value;
    }
}
