/*
 * Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base, which needs
 * the Play services app): connect() connects at once and tells the connection callbacks on the
 * main looper, as the client does once Play services answers.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract boolean isConnected();

    public abstract void connect();

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /**
         * The listener is dropped, so onConnectionFailed never runs, unlike the Play services
         * client, which calls it when connecting fails.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The API is ignored; the Play services client connects to each added API.
         */
        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient() {
                private boolean connected;

                @Override
                public boolean isConnected() {
                    return connected;
                }

                @Override
                public void connect() {
                    if (connected) {
                        return;
                    }
                    connected = true;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (ConnectionCallbacks callback : callbacks) {
                            callback.onConnected(null);
                        }
                    });
                }
            };
        }
    }
}
