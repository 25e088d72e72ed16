/*
 * The HTTP verbs a request can use when NetworkManager sends it.
 */
package it.melvaro.moonshotdev.core;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
