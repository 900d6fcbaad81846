package style;

/**
 * The companion object of a style type, told apart by kind: JsonVariant (22).
 */
public final class FactoryE {
    public final int kind;
    public final int flags;

    public FactoryE(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryE(kind=" + kind + ")";
    }
}
