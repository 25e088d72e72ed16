package it.melvaro.moonshotdev.core;

/**
 * State of the device's connection and location sensor, checked before a request is made.
 */
public interface SensorManager2 {

    boolean isInternetEnabled();

    /**
     * True when location is switched on in the device settings.
     */
    boolean isEnabled();

    /**
     * True when the device has a location sensor at all.
     */
    boolean isAvailable();
}
