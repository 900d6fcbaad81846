package style;

/**
 * Layout orientation. Each constant keeps its lower-case string form in value.
 */
public enum Orientation {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    OVERLAP("overlap");

    public static final SizeSpec DEFAULT_SIZE = new SizeSpec(17, 0);
    public static final AlignSpec DEFAULT_ALIGN = AlignSpec.DEFAULT;
    public final String value;

    Orientation(String value) {
        this.value = value;
    }
}
