/*
 * Supplies FileManager through AppModule.provideFileManager, which needs no inputs, so this
 * factory holds only the module. Each get returns a new LocalFileStorage, or throws if the module
 * returns null.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.melvaro.moonshotdev.core.FileManager;

public final class FileManagerFactory implements Factory<FileManager> {
  private final AppModule module;

  public FileManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FileManager get() {
    return Preconditions.checkNotNull(module.provideFileManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileManager> create(AppModule module) {
    return new FileManagerFactory(module);
  }
}
