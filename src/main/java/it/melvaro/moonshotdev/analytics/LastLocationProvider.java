/*
 * Supplies device coordinates through Google Play services' fused location provider, with a
 * five-minute cache of the last fix kept as JSON in the default SharedPreferences. requestLocation
 * first reports a permission or sensor error, then optionally answers from the cache. Otherwise it
 * registers the completion in pendingCompletions, starts a timeout thread, and either connects the
 * GoogleApiClient (onConnected then starts updates) or starts updates directly. The single
 * LocationCallback saves each fix, interrupts the latest timeout thread, notifies live weak
 * listeners and drains all pending completions. Updates are removed whenever no completion is left
 * pending.
 */
package it.melvaro.moonshotdev.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.EquatableWeakReference;
import it.melvaro.moonshotdev.errors.hierarchy.GpsDisabledException;
import it.melvaro.moonshotdev.errors.hierarchy.LocationPermissionDeniedException;
import it.melvaro.moonshotdev.errors.hierarchy.GpsTimeoutException;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.core.SensorManager2;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LastLocationProvider implements LocationManager, Serializable, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
   /**
    * A cached fix older than 300000 ms, five minutes, is discarded by getLastLocation.
    */
   private static final long RECENT_LOCATION_MILLIS = 300000L;
   /**
    * Desired and fastest intervals for the fused location request: 5 s and 1 s.
    */
   private static final long INTERVAL_MILLIS = 5000L;
   private static final long INTERVAL_FASTEST_MILLIS = 1000L;
   private final String lastLocationKey;
   private GoogleApiClient apiClient;
   /**
    * Observers are held weakly, so a registered object can be collected without unregistering;
    * cleared references are skipped when a fix arrives.
    */
   private Set<EquatableWeakReference<LocationCallback>> listeners;
   /**
    * Callbacks of requestLocation calls that are still waiting for a fix. Adding, draining and the
    * idle check all synchronize on this set.
    */
   private Set<Function2<? super Coordinates, ? super Throwable, Unit>> pendingCompletions;
   private com.google.android.gms.location.LocationCallback locationCallback;
   private LocationRequest locationRequest;
   private Gson gson;
   private SharedPreferences preferences;
   private Context context;
   private PermissionManager permissionManager;
   private SensorManager2 sensorManager;
   /**
    * Only the most recently started timeout thread is kept, so a fix interrupts that one alone.
    * Earlier threads still wake and post their TimeoutAction, which then finds nothing to remove.
    */
   private Thread timeoutThread;


   @Override
   public void onConnected(final Bundle p0) {
	 // Runs after the apiClient.connect() issued by requestLocation succeeds, so updates begin
	 // once the connection exists.
	 this.requestLocationUpdates(this.locationCallback);
   }


   @Override
   public void onConnectionSuspended(int p0) {
   }

   @Override
   public void onConnectionFailed(final ConnectionResult p0) {
	 Intrinsics.checkNotNullParameter(p0, "p0");
   }

   @Override
   public Throwable getLocationError() {
	 // Permission is checked before the sensor, so with both missing the permission error is
	 // reported. A null result means a fix can be requested.
	 if (!this.hasLocationPermission()) {
	   return new LocationPermissionDeniedException();
	 } else {
	   return !this.isSensorReady() ? new GpsDisabledException() : null;
	 }
   }

   @Override
   public void requestLocationPermission(Fragment fragment, int code) {
	 Intrinsics.checkNotNullParameter(fragment, "fragment");
	 this.permissionManager.requestPermissionsFromFragment(fragment, code, PermissionType.LOCATION);
   }

   @Override
   public boolean requestPermissionFromActivity(Activity activity) {
	 Intrinsics.checkNotNullParameter(activity, "activity");
	 // Returns the permission manager's answer to whether a rationale should be shown for
	 // LOCATION; no permission is requested here.
	 return this.permissionManager.shouldShowRationale(activity, PermissionType.LOCATION);
   }

   @Override
   public boolean isPermissionGranted() {
	 return this.hasLocationPermission();
   }

   private boolean hasLocationPermission() {
	 return this.permissionManager.hasPermissions(PermissionType.LOCATION);
   }

   private boolean isApiConnected() {
	 return this.apiClient.isConnected();
   }

   @Override
   public Coordinates getLastLocation() {
	 String json;
	 json = this.preferences.getString(this.lastLocationKey, null);
	 if (json != null) {
	   // Parsed with RecentLocationDeserializer, which yields null for a stored object missing any
	   // field.
	   LastLocationProvider.RecentLocation recentLocation = this.gson.fromJson(json, RecentLocation.class);
	   if (recentLocation != null) {
		 Date date = new Date();
		 // Example: a fix saved 360000 ms ago exceeds 300000, so the entry is removed and null is
		 // returned. At exactly 300000 ms the fix is still returned.
		 if (date.getTime() - recentLocation.getTimeStamp() > RECENT_LOCATION_MILLIS) {
		   clearLastLocation();
		 } else {
		   return recentLocation.getLocation();
		 }
	   } else {
		 return null;
	   }
	 } else {
	   return null;
	 }
	 return null;
   }

   @Override
   public void requestLocation(final long timeoutMillis, boolean useCache, final Function2<? super Coordinates, ? super Throwable, Unit> completion) {
	 Intrinsics.checkNotNullParameter(completion, "completion");
	 // On an error the completion is invoked at once on the caller's thread, and nothing is
	 // registered.
	 Throwable noLocationReason = getLocationError();
	 if (noLocationReason != null) {
	   completion.invoke(null, noLocationReason);
	 } else {
	   // A cache hit answers synchronously and skips the timeout thread and location updates
	   // altogether.
	   if (useCache) {
		 Coordinates cachedLocation = this.getLastLocation();
		 if (cachedLocation != null) {
		   completion.invoke(cachedLocation, null);
		   return;
		 }
	   }

	   synchronized (this.pendingCompletions) {
		 this.pendingCompletions.add(completion);
	   }

	   // Fails the request with a timeout unless a location arrives and interrupts this thread first.
	   Thread thread = new Thread(new Runnable() {
		 @Override
		 public final void run() {
		   try {
			 // An interrupt comes only from onLocationResult, which has already served every
			 // pending completion, so the thread just ends.
			 Thread.sleep(timeoutMillis);
		   } catch (InterruptedException e) {
			 return;
		   }

		   // The failure is posted to the main thread through BackgroundExecutor with zero delay.
		   BackgroundExecutor.Companion.runOnMainThread(0L, new TimeoutAction());
		 }

		 public final class TimeoutAction extends Lambda<Unit> implements Function0<Unit> {
		   public final void removeAndFail() {
			 // remove returns false if a fix has already drained this completion, which keeps it
			 // from being invoked a second time.
			 if (LastLocationProvider.this.pendingCompletions.remove(completion)) {
			   completion.invoke(null, new GpsTimeoutException());
			 }
			 // Updates stay on while other requests are still pending.
			 LastLocationProvider.this.removeLocationUpdatesIfIdle();
		   }

		   @Override
		   public Unit invoke() {
			 this.removeAndFail();
			 return Unit.INSTANCE;
		   }

		   TimeoutAction() {
			 super(0);
		   }
		 }
	   });
	   this.timeoutThread = thread;
	   thread.start();
	   // When the client is not connected, onConnected starts the updates once the connection
	   // completes.
	   if (!this.isApiConnected()) {
		 this.apiClient.connect();
	   } else {
		 this.requestLocationUpdates(this.locationCallback);
	   }
	 }
   }

   private boolean isSensorReady() {
	 return this.sensorManager.isEnabled();
   }

   private void saveLocation(Coordinates location) {
	 // The fix is stamped with the current time so that getLastLocation can age it.
	 LastLocationProvider.RecentLocation recentLocation = new LastLocationProvider.RecentLocation((new Date()).getTime(), location);
	 this.preferences.edit().putString(this.lastLocationKey, this.gson.toJson(recentLocation)).apply();
   }

   private void clearLastLocation() {
	 this.preferences.edit().remove(this.lastLocationKey).apply();
   }

   @SuppressLint({"MissingPermission"})
   private void requestLocationUpdates(com.google.android.gms.location.LocationCallback callback) {
	 // Without location permission no request is made, and pending completions are left to their
	 // timeout.
	 if (this.hasLocationPermission()) {
	   FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this.context);
	   // Fixes are delivered on the looper of the thread that calls this method.
	   client.requestLocationUpdates(this.locationRequest, callback, Looper.myLooper());
	 }
   }

   /** Stops the fused location updates once no request waits for a fix. */
   private void removeLocationUpdatesIfIdle() {
	 synchronized (this.pendingCompletions) {
	   if (this.pendingCompletions.isEmpty()) {
		 LocationServices.getFusedLocationProviderClient(this.context).removeLocationUpdates(this.locationCallback);
	   }
	 }
   }


   public LastLocationProvider(Context context, PermissionManager permissionManager, SensorManager2 sensorManager) {
	 Intrinsics.checkNotNullParameter(context, "context");
	 Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
	 Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
	 this.context = context;
	 this.permissionManager = permissionManager;
	 this.sensorManager = sensorManager;
	 this.lastLocationKey = "Key.LastRecentLocation";
	 GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.context);
	 builder.addConnectionCallbacks(this);
	 builder.addOnConnectionFailedListener(this);
	 builder.addApi(LocationServices.API);
	 GoogleApiClient client = builder.build();
	 Intrinsics.checkNotNullExpressionValue(client, "GoogleApiClient.Builder(…API)\n            .build()");
	 this.apiClient = client;
	 this.locationCallback = new com.google.android.gms.location.LocationCallback() {
	   @Override
	   public void onLocationResult(LocationResult locationResult) {
		 super.onLocationResult(locationResult);
		 if (locationResult != null) {
		   Location lastLocation = locationResult.getLastLocation();
		   if (lastLocation != null) {
			 Coordinates coordinates = new Coordinates(lastLocation.getLatitude(), lastLocation.getLongitude());
			 LastLocationProvider.this.saveLocation(coordinates);
			 Thread thread = LastLocationProvider.this.timeoutThread;
			 if (thread != null) {
			   thread.interrupt();
			 }

			 Iterator<EquatableWeakReference<LastLocationProvider.LocationCallback>> iterator = LastLocationProvider.this.listeners.iterator();

			 while (iterator.hasNext()) {
			   // get() returns null for a listener that has been collected, and such a listener is
			   // skipped.
			   LastLocationProvider.LocationCallback listener = iterator.next().get();
			   if (listener != null) {
				 listener.onLocation(coordinates);
			   }
			 }

			 // Completions are copied and cleared under the lock, then invoked outside it, so one that
			 // starts a new request adds to the live set rather than the one being iterated.
			 Set<Function2<? super Coordinates, ? super Throwable, Unit>> snapshot;
			 synchronized (LastLocationProvider.this.pendingCompletions) {
			   snapshot = new HashSet<>(LastLocationProvider.this.pendingCompletions);
			   LastLocationProvider.this.pendingCompletions.clear();
			 }
			 Iterator<Function2<? super Coordinates, ? super Throwable, Unit>> completions = snapshot.iterator();

			 while (completions.hasNext()) {
			   Function2<? super Coordinates, ? super Throwable, Unit> callback = completions.next();
			   callback.invoke(coordinates, null);
			 }

			 // With pending now emptied, updates are removed here unless a completion has started
			 // a new request.
			 LastLocationProvider.this.removeLocationUpdatesIfIdle();
		   }
		 }

	   }
	 };
	 GsonBuilder gsonBuilder = new GsonBuilder();
	 // Both adapters are registered for RecentLocation, so the preference value is a flat object
	 // with timeStamp, latitude and longitude.
	 gsonBuilder.registerTypeAdapter(RecentLocation.class, new RecentLocationSerializer());
	 gsonBuilder.registerTypeAdapter(RecentLocation.class, new RecentLocationDeserializer());
	 Gson createdGson = gsonBuilder.create();
	 Intrinsics.checkNotNullExpressionValue(createdGson, "GsonBuilder()\n          …())\n            .create()");
	 this.gson = createdGson;
	 SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
	 Intrinsics.checkNotNullExpressionValue(defaultPreferences, "PreferenceManager.getDef…haredPreferences(context)");
	 this.preferences = defaultPreferences;
	 this.listeners = new HashSet<>();
	 this.pendingCompletions = new HashSet<>();
	 LocationRequest request = new LocationRequest();
	 request.setInterval(INTERVAL_MILLIS);
	 request.setFastestInterval(INTERVAL_FASTEST_MILLIS);
	 request.setPriority(102);
	 this.locationRequest = request;
   }


   /**
    * Cached fix together with the wall-clock time, in milliseconds, at which it was saved.
    */
   public static final class RecentLocation {
	  private long timeStamp;
	  private Coordinates location;

	  public final Coordinates getLocation() {
		return this.location;
	  }

	  public final long getTimeStamp() {
		return this.timeStamp;
	  }

	  @Override
	  public boolean equals(Object other) {
		if (this != other) {
		  if (other instanceof LastLocationProvider.RecentLocation) {
			LastLocationProvider.RecentLocation that = (LastLocationProvider.RecentLocation) other;
			if (this.timeStamp == that.timeStamp && Intrinsics.areEqual(this.location, that.location)) {
			  return true;
			}
		  }

		  return false;
		} else {
		  return true;
		}
	  }

	  @Override
	  public int hashCode() {
		// Folds the timestamp's high and low 32 bits together, multiplies by 31 and adds the
		// location's hash, or 0 when the location is null.
		int result = ((int) (this.timeStamp ^ this.timeStamp >>> 32)) * 31;
		Coordinates coordinates = this.location;
		return result + (coordinates != null ? coordinates.hashCode() : 0);
	  }

	  @Override
	  public String toString() {
		return "RecentLocation(timeStamp=" + this.timeStamp + ", location=" + this.location + ")";
	  }

	  public RecentLocation(long timeStamp, Coordinates location) {
		Intrinsics.checkNotNullParameter(location, "location");
		this.timeStamp = timeStamp;
		this.location = location;
	  }
	}

   public interface LocationCallback {
	 void onLocation(Coordinates location);
   }

}
