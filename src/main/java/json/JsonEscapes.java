package json;

/**
 * Escape tables for JSON string output, indexed by char code. Chars past the end of the tables
 * need no escape.
 */
public final class JsonEscapes {
    /**
     * 0: the char is written as it is. 1: the char is replaced by its escapeStrings entry. Any
     * other value: the char written after a backslash ('"', '\\', 'b', 't', 'n', 'f', 'r').
     */
    public static final byte[] escapeMarkers = new byte[93];

    /**
     * The full replacement text, such as "\\u0001", for each char whose marker is 1; null
     * elsewhere.
     */
    public static final String[] escapeStrings = new String[93];

    static {
        // Every control char gets the six-char unicode escape by default.
        for (int c = 0; c < 0x20; c++) {
            escapeMarkers[c] = 1;
            escapeStrings[c] = String.format("\\u%04x", c);
        }
        // The short escapes replace the unicode form where JSON has one.
        shortEscape('\b', 'b');
        shortEscape('\t', 't');
        shortEscape('\n', 'n');
        shortEscape('\f', 'f');
        shortEscape('\r', 'r');
        shortEscape('"', '"');
        shortEscape('\\', '\\');
    }

    private static void shortEscape(char c, char escaped) {
        escapeMarkers[c] = (byte) escaped;
        escapeStrings[c] = null;
    }

    private JsonEscapes() {
    }
}
