package json;

/**
 * Sink for JSON text: single chars, quoted and escaped strings, numbers and raw text.
 */
public interface JsonWriter {
    void writeChar(char value);

    /**
     * Writes value as a JSON string literal: in quotes, with quotes, backslashes and control
     * characters escaped.
     */
    void writeString(String value);

    void writeLong(long value);

    /**
     * Writes text as it is, without quotes or escaping.
     */
    void writeRaw(String text);
}
