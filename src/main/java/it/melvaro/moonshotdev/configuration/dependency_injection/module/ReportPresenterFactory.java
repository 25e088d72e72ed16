/*
 * Builds a CreditCardRepository by resolving a Realm configuration, a RequestManager, an
 * ApiProvider and the AppConfiguration, then passing them to
 * ModelModule.provideCartaDiCreditoModel. Only providers are stored, so each get() repeats the
 * lookups and the module call. Whether repositories are shared depends on the scoping applied
 * around this factory and its providers.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<CreditCardRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<ApiProvider> environmentProvider;
    private final Provider<AppConfiguration> configurationProvider;

    public ReportPresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<RequestManager> configurationStoreProvider, Provider<ApiProvider> environmentProvider, Provider<AppConfiguration> configurationProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.environmentProvider = environmentProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override // javax.inject.Provider
    public CreditCardRepository get() {
        // Providers are asked left to right. If one throws, the module is never called and the
        // exception leaves get() unchanged.
        CreditCardRepository provideCartaDiCreditoModel = this.module.provideCartaDiCreditoModel(this.realmProvider.get(), this.configurationStoreProvider.get(), this.environmentProvider.get(), this.configurationProvider.get());
        // A null from the module becomes a NullPointerException here instead of being injected.
        Preconditions.checkNotNull(provideCartaDiCreditoModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideCartaDiCreditoModel;
    }

    public static Factory<CreditCardRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<RequestManager> provider2, Provider<ApiProvider> provider3, Provider<AppConfiguration> provider4) {
        return new ReportPresenterFactory(module, provider, provider2, provider3, provider4);
    }
}
