package style;

/**
 * The companion object of a style type, told apart by kind: JsonShape (19).
 */
public final class FactoryD {
    public final int kind;
    public final int flags;

    public FactoryD(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryD(kind=" + kind + ")";
    }
}
