/*
 * Three layout orientations, each with the lowercase string used as its serialized value, plus
 * shared factory and default holders.
 */
package style;

public enum Orientation {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    OVERLAP("overlap");

    public static final OrientationCompanion DEFAULT_FACTORY = new OrientationCompanion(17, 0);
    public static final OrientationWriter DEFAULT_TYPE = OrientationWriter.DEFAULT;
    public final String value;

    Orientation(String value) {
        this.value = value;
    }
}
