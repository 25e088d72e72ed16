/*
 * Supplies DeviceInfo by resolving a Context and passing it to DeviceInfoModule.provideDeviceInfo,
 * rejecting a null result. AppModule.provideSecurityManager takes the resulting DeviceInfo as its
 * first input.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import it.melvaro.moonshotdev.core.DeviceInfo;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final DeviceInfoModule module;

  private final Provider<Context> contextProvider;

  public DeviceInfoFactory(DeviceInfoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    // The Context is resolved anew on every call, and each call produces a new DeviceInfoImpl.
    return Preconditions.checkNotNull(module.provideDeviceInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(DeviceInfoModule module,
      Provider<Context> contextProvider) {
    return new DeviceInfoFactory(module, contextProvider);
  }
}
