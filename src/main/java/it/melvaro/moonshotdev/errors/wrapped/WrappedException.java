/*
 * Throwable that wraps another and returns its own message if set, otherwise the wrapped
 * throwable's message, or null with nothing wrapped.
 */
package it.melvaro.moonshotdev.errors.wrapped;

public final class WrappedException extends Throwable {
    private final Throwable cause;
    private String message;

    public WrappedException(Throwable th) {
        // Kept in its own field and not passed to Throwable, so getCause() returns null.
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String message = this.message;
        if (message == null && message == null) {
            Throwable th = this.cause;
            return th != null ? th.getMessage() : null;
        }
        return message;
    }
}
