package errors;

public final class ErrorWrapper extends RuntimeException {
    // Bit 1 of defaultsMask drops the message, bit 2 drops the cause.
    public ErrorWrapper(String message, IllegalArgumentException cause, int defaultsMask) {
        // Any other bits are ignored; mask 3 drops both, leaving an empty exception.
        super((defaultsMask & 1) != 0 ? null : message, (defaultsMask & 2) != 0 ? null : cause);
    }

    public ErrorWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
