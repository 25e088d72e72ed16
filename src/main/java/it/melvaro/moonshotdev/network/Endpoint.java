package it.melvaro.moonshotdev.network;

/**
 * A backend path relative to the gateway, e.g. "api/login/APP".
 */
public interface Endpoint {

    String getUrl();
}
