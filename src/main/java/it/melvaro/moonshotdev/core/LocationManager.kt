package it.melvaro.moonshotdev.core

import android.app.Activity
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.api.Coordinates

/**
 * The device's position: the last fix if recent, or a new one within a timeout; the callback gets
 * the coordinates or the reason there are none.
 */
interface LocationManager {
    fun getLocationError(): Throwable?

    fun getLastLocation(): Coordinates?

    fun isPermissionGranted(): Boolean

    fun requestLocationPermission(fragment: Fragment, code: Int)

    fun requestPermissionFromActivity(activity: Activity): Boolean

    fun requestLocation(timeoutMillis: Long, useCache: Boolean = true, callback: (Coordinates?, Throwable?) -> Unit)
}
