package style;

/**
 * The companion object of a style type, told apart by kind: Orientation (17).
 */
public final class OrientationCompanion {
    public final int kind;
    public final int flags;

    public OrientationCompanion(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "OrientationCompanion(kind=" + kind + ")";
    }
}
