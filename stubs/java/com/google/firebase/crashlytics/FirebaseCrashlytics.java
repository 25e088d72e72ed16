/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, not
 * served): keys, messages and exceptions go to the log instead of the crash-report service.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final String TAG = "FirebaseCrashlytics";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded", throwable);
    }
}
