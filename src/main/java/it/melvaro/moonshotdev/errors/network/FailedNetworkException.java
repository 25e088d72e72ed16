/*
 * Network exception with fixed message "BaseNetworkException: FailedNetworkException";
 * construction passes the default marker, so the parent gets a null cause.
 */
package it.melvaro.moonshotdev.errors.network;

public final class FailedNetworkException extends BaseNetworkException {
    public FailedNetworkException() {
        super(null, 1, null);
    }

    @Override // it.melvaro.moonshotdev.errors.network.BaseNetworkException, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + FailedNetworkException.class.getSimpleName();
    }
}
