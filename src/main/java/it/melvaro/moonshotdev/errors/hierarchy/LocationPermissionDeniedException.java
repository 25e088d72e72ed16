package it.melvaro.moonshotdev.errors.hierarchy;

/**
 * The app may not read the device's location.
 */
public final class LocationPermissionDeniedException extends NamedThrowable {
}
