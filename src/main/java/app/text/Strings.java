package app.text;

public final class Strings {
    private Strings() {
    }

    /**
     * Appends the number and then the char, and returns the whole text built so far.
     */
    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
