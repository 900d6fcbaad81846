/*
 * Abstract checked exception base that passes its message and cause up to Exception.
 */
package app.core;

public abstract class AppException extends Exception {
    public AppException(String message, String locale, Throwable e) {
        super(message, e);
    }
}
