package style;

/**
 * The companion object of a style type, told apart by kind: SizeUnit (21), Side (23) and SliderConfig (26).
 */
public final class FactoryB {
    public final int kind;
    public final int flags;

    public FactoryB(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryB(kind=" + kind + ")";
    }
}
