/*
 * Supplies the CalendarEventManager binding. On each get it resolves a Context and a
 * PermissionManager from their providers and passes both to AppModule.provideCalendarEventManager,
 * which wraps them in a new CalendarRepository. A null return is rejected with a
 * NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class CalendarEventManagerFactory implements Factory<CalendarEventManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public CalendarEventManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public CalendarEventManager get() {
    // The providers are resolved in argument order, context first and then the permission manager.
    // A new CalendarRepository is created on every call.
    return Preconditions.checkNotNull(module.provideCalendarEventManager(contextProvider.get(), permissionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarEventManager> create(AppModule module,
      Provider<Context> contextProvider, Provider<PermissionManager> permissionManagerProvider) {
    return new CalendarEventManagerFactory(module, contextProvider, permissionManagerProvider);
  }
}
