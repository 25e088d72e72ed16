package it.melvaro.moonshotdev.core;

public interface DeviceInfo {

    /**
     * False on a rooted or tampered device.
     */
    boolean isDeviceSafe();
}
