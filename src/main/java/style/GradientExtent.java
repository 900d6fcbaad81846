package style;

/**
 * Gradient extent. Each constant keeps its snake_case string form in value.
 */
public enum GradientExtent {
    NEAREST_CORNER("nearest_corner"),
    FARTHEST_CORNER("farthest_corner"),
    NEAREST_SIDE("nearest_side"),
    FARTHEST_SIDE("farthest_side");

    public static final FactoryA DEFAULT_FACTORY = new FactoryA(27, 0);
    public static final GradientDefault defaultType = GradientDefault.T_DEFAULT;
    public final String value;

    GradientExtent(String value) {
        this.value = value;
    }
}
