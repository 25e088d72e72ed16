/*
 * Follows the default network through the callback it registers in its constructor. Each
 * onAvailable or onLost evicts the OkHttp connection pool, then tells a snapshot of the listeners.
 * isReachable answers from the current active network info. checkReachability instead makes a HEAD
 * request and reports on the main thread.
 */
package it.melvaro.moonshotdev.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.data.BackgroundExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Follows the device's default network and tells the listeners when it comes and goes; pooled
 * connections of the old network are dropped on each change.
 */
public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback implements ReachabilityService {
    private final ConnectivityManager connectivityManager;
    private final OkHttpClient okHttpClient;
    /**
     * Guarded by this object's monitor. It is only ever added to.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public ConnectivityMonitor(Context context, OkHttpClient okHttpClient) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.okHttpClient = okHttpClient;
        // Registered for as long as the object lives, with this object as the callback, so the
        // network callbacks can arrive from here on.
        this.connectivityManager.registerDefaultNetworkCallback(this);
    }

    @Override
    public boolean isReachable() {
        // A snapshot read on each call, independent of the callbacks and of the listeners.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Synchronized with the copy taken in notifyListeners, so adding a listener during a
     * notification doesn't disturb the loop.
     */
    @Override
    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void checkReachability(String url, Function1<? super Boolean, Unit> completion) {
        // HEAD asks for headers only, with no body.
        Request request = new Request.Builder().url(url).head().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any I/O failure counts as unreachable.
                BackgroundExecutor.Companion.runOnMainThread(0L, () -> completion.invoke(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a 2xx status counts as reachable. For example, 404 gives false.
                boolean reachable = response.isSuccessful();
                // Closed before the result is reported, so the connection goes back to the pool.
                response.close();
                BackgroundExecutor.Companion.runOnMainThread(0L, () -> completion.invoke(reachable));
            }
        });
    }

    @Override
    public void onAvailable(Network network) {
        // Runs on the thread that delivers network callbacks, so listeners are called there, not
        // on the main thread.
        notifyListeners(true);
    }

    @Override
    public void onLost(Network network) {
        notifyListeners(false);
    }

    private void notifyListeners(boolean reachable) {
        // Done before the listeners run, so requests they start don't reuse sockets from the
        // previous network.
        okHttpClient.connectionPool().evictAll();
        List<Listener> current;
        synchronized (this) {
            // The copy is taken under the lock and the listeners run outside it, so a listener can
            // add another without blocking.
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onReachabilityChanged(reachable);
        }
    }
}
