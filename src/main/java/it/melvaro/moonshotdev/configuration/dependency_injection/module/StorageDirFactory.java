/*
 * Dagger factory that supplies a File by calling NetworkModule.provideCacheDirectory with the
 * Context from contextProvider. Nothing is cached here: every get() call asks the module again.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StorageDirFactory implements Factory<File> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public StorageDirFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<File> create(NetworkModule module, Provider<Context> contextProvider) {
        return new StorageDirFactory(module, contextProvider);
    }

    @Override
    public File get() {
        File file = this.module.provideCacheDirectory(this.contextProvider.get());
        // A null directory fails here with this message instead of reaching whoever injected the
        // File.
        Preconditions.checkNotNull(file, "Cannot return null from a non-@Nullable @Provides method");
        return file;
    }
}
