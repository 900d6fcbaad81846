package style;

/**
 * The companion object of a style type, told apart by kind: TransitionType (14).
 */
public final class FactoryF {
    public final int kind;
    public final int flags;

    public FactoryF(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryF(kind=" + kind + ")";
    }
}
