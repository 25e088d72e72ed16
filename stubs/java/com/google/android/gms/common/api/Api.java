/*
 * Stand-in for com.google.android.gms.common.api.Api (play-services-base, which needs the Play
 * services app): names an API a GoogleApiClient connects to.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
