package it.melvaro.moonshotdev.errors.hierarchy;

/**
 * No location fix arrived within the request's timeout.
 */
public final class GpsTimeoutException extends NamedThrowable {
}
