package it.melvaro.moonshotdev.errors.hierarchy;

/**
 * Location is switched off in the device settings.
 */
public final class GpsDisabledException extends NamedThrowable {
}
