/*
 * Builds a StrutturaRepository from an ApiProvider, a RequestManager and a Realm configuration
 * through ModelModule.provideStrutturaRepository. The factory keeps only the providers, so every
 * get() asks them again and calls the module again, and the result is never cached here.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<StrutturaRepository> {
    private final ModelModule module;
    private final Provider<ApiProvider> environmentProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<RealmConfiguration> realmProvider;

    public SettingsPresenterFactory(ModelModule module, Provider<ApiProvider> environmentProvider, Provider<RequestManager> configurationStoreProvider, Provider<RealmConfiguration> realmProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.realmProvider = realmProvider;
    }

    @Override // javax.inject.Provider
    public StrutturaRepository get() {
        // The ApiProvider is resolved first and the Realm configuration last, matching the
        // parameter order of the module. An exception from any provider leaves get() before the
        // module runs.
        StrutturaRepository provideStrutturaModel = this.module.provideStrutturaRepository(this.environmentProvider.get(), this.configurationStoreProvider.get(), this.realmProvider.get());
        // A null from the module is rejected with a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideStrutturaModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideStrutturaModel;
    }

    public static Factory<StrutturaRepository> create(ModelModule module, Provider<ApiProvider> provider, Provider<RequestManager> provider2, Provider<RealmConfiguration> provider3) {
        return new SettingsPresenterFactory(module, provider, provider2, provider3);
    }
}
