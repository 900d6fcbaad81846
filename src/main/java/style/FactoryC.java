package style;

/**
 * The companion object of a style type, told apart by kind: JsonModelThree (5) and JsonModelTwo (24).
 */
public final class FactoryC {
    public final int kind;
    public final int flags;

    public FactoryC(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FactoryC(kind=" + kind + ")";
    }
}
