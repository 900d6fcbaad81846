/*
 * The four sides of a box, each mapped to its lowercase serialized name.
 */
package style;

public enum Side {
    LEFT("left"),
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom");

    public static final FactoryB DEFAULT_FACTORY = new FactoryB(23, 0);
    public static final DefaultValues DEFAULT_TYPE = DefaultValues.L_DEFAULT;
    public final String value;

    Side(String value) {
        this.value = value;
    }
}
