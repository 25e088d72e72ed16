/*
 * Supplies the JsonConverter to Dagger by calling NetworkModule.provideJsonConverter on each
 * get(). It holds no providers, so the module is its only state. A null result throws
 * NullPointerException with a fixed message.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.data.JsonConverter;

public final class ComponentFactory implements Factory<JsonConverter> {
  private final NetworkModule module;

  public ComponentFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonConverter get() {
    return Preconditions.<JsonConverter>checkNotNull(
        module.provideJsonConverter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonConverter> create(NetworkModule module) {
    return new ComponentFactory(module);
  }
}
