/*
 * Three size units, dp, sp and px, each keeping its lowercase serialized name in value.
 */
package style;

public enum SizeUnit {
    DP("dp"),
    SP("sp"),
    PX("px");

    public static final FactoryB DEFAULT_FACTORY = new FactoryB(21, 0);
    public static final DefaultValues DEFAULT_TYPE = DefaultValues.I_DEFAULT;
    public final String value;

    SizeUnit(String value) {
        this.value = value;
    }
}
