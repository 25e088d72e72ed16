/*
 * Puts RootBeer's root detection behind DeviceInfo. isDeviceSafe returns true only when that check
 * reports no root, and it builds a new RootBeer on each call.
 */
package it.melvaro.moonshotdev.api.client;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import it.melvaro.moonshotdev.core.DeviceInfo;

/**
 * Anti-tampering check: a rooted device is not safe.
 */
public final class DeviceInfoImpl implements DeviceInfo {
    private final Context context;

    public DeviceInfoImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDeviceSafe() {
        return !new RootBeer(context).isRooted();
    }
}
