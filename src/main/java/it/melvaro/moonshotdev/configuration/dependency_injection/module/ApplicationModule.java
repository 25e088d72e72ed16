/*
 * Holds the Application and exposes it as the app-wide Context. The constructor rejects a null app
 * at once and names the parameter.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
    }

    public final Context getContext() {
        return this.application;
    }
}
