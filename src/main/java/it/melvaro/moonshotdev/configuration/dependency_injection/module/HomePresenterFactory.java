/*
 * Builds a TicketRepository by resolving a Realm configuration, a RequestManager and an
 * ApiProvider and passing them to ModelModule.provideTicketRepository. Each get() does both steps
 * afresh. The factory keeps no instance, so sharing across callers depends on how the providers
 * and the module are scoped.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.TicketRepository;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<TicketRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<ApiProvider> environmentProvider;

    public HomePresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<RequestManager> configurationStoreProvider, Provider<ApiProvider> environmentProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override // javax.inject.Provider
    public TicketRepository get() {
        // Arguments are evaluated left to right, so a provider that throws stops the later ones
        // from being asked and the module from being called.
        TicketRepository provideTicketModel = this.module.provideTicketRepository(this.realmProvider.get(), this.configurationStoreProvider.get(), this.environmentProvider.get());
        // Turns a null from the module into a NullPointerException with this message.
        Preconditions.checkNotNull(provideTicketModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideTicketModel;
    }

    public static Factory<TicketRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<RequestManager> provider2, Provider<ApiProvider> provider3) {
        return new HomePresenterFactory(module, provider, provider2, provider3);
    }
}
