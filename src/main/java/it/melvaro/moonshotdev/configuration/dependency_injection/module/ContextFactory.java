/*
 * Supplies the Context binding to Dagger from ApplicationModule.getContext. Every injected Context
 * is therefore the same Application object that module was built with, and a null would raise
 * NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.<Context>checkNotNull(
        module.getContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
