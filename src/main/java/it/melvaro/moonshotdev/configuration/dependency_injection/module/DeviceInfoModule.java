/*
 * Binds DeviceInfo to DeviceInfoImpl, wrapping the given Context in a new instance on every call.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import it.melvaro.moonshotdev.api.client.DeviceInfoImpl;
import it.melvaro.moonshotdev.core.DeviceInfo;

public final class DeviceInfoModule {
	public final DeviceInfo provideDeviceInfo(final Context context) {
		return new DeviceInfoImpl(context);
	}
}
