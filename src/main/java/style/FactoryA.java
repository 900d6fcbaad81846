package style;

/**
 * The companion object of a style type, told apart by kind: GradientExtent (27), JsonModel (22) and JsonPivot (9).
 */
public final class FactoryA {
    public final int kind;
    public final int flags;

    public FactoryA(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryA(kind=" + kind + ")";
    }
}
