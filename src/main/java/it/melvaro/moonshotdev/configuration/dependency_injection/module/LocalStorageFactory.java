/*
 * Supplies a SensorManager2 by passing the Context from its provider to
 * AppModule.provideSensorManager on every get(), then rejecting a null result.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.core.SensorManager2;

public final class LocalStorageFactory implements Factory<SensorManager2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager2 get() {
    // The Context is looked up on each call, so each new SensorManager2 gets whatever Context the
    // provider returns at that moment.
    SensorManager2 sensorManager = module.provideSensorManager(contextProvider.get());
    Preconditions.checkNotNull(sensorManager, "Cannot return null from a non-@Nullable @Provides method");
    return sensorManager;
  }

  public static Factory<SensorManager2> create(AppModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }
}
