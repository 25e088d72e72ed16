/*
 * Exposes the RealmConfiguration built by RealmModule2 as an injectable Factory. get() calls the
 * module every time and the module runs its builder afresh, so each call yields a separate
 * RealmConfiguration object with the same settings. A null result raises a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final RealmModule2 module;

    public RealmConfigurationFactory(RealmModule2 module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public RealmConfiguration get() {
        RealmConfiguration provideRealmConfiguration = this.module.provideRealmConfiguration();
        Preconditions.checkNotNull(provideRealmConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        return provideRealmConfiguration;
    }

    public static Factory<RealmConfiguration> create(RealmModule2 module) {
        return new RealmConfigurationFactory(module);
    }
}
