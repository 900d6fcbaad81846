package style;

/**
 * The companion object of a style type, told apart by kind: Orientation (17).
 */
public final class SizeSpec {
    public final int kind;
    public final int flags;

    public SizeSpec(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "SizeSpec(kind=" + kind + ")";
    }
}
