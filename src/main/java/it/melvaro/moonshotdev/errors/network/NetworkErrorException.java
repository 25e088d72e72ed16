/*
 * Network exception with fixed message "BaseNetworkException: NetworkErrorException"; the parent
 * receives a null cause through the marker constructor.
 */
package it.melvaro.moonshotdev.errors.network;

public final class NetworkErrorException extends BaseNetworkException {
    public NetworkErrorException() {
        super(null, 1, null);
    }

    @Override // it.melvaro.moonshotdev.errors.network.BaseNetworkException, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + NetworkErrorException.class.getSimpleName();
    }
}
