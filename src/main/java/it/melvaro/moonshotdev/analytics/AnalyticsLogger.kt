/*
 * Logs named events to Firebase Analytics, copying each parameter into a Bundle with its value
 * lowercased; a null map logs the event with no parameters.
 */
package it.melvaro.moonshotdev.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsLogger(
    sharedPreferencesManager: EncryptedPreferences
) {

    fun logEvent(eventName: String, parameters: Map<String, String>?) {
        var bundle: Bundle? = null
        if (parameters != null) {
            bundle = Bundle(parameters.size)
            for (key in parameters.keys) {
                // Only values are lowercased, so the key "Screen" with the value "Home" is stored
                // as "Screen" with "home"; a null value is stored as null.
                bundle.putString(key,
                    parameters[key]?.lowercase()
                )
            }
        }
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
