/*
 * Routes OkHttp logging-interceptor output to Timber: the shared instance forwards every line it
 * receives to Timber at info level.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final it.melvaro.moonshotdev.configuration.dependency_injection.module.HttpLogger instance = new it.melvaro.moonshotdev.configuration.dependency_injection.module.HttpLogger();

    @Override
    public final void log(String it) {
        timber.log.Timber.i(it);
    }
}
