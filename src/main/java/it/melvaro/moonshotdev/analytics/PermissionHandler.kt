/*
 * Wraps Android runtime permission checks and requests behind PermissionManager, turning each
 * PermissionType into its androidPermission string before calling ActivityCompat, ContextCompat or
 * the Fragment. Checks use the stored context, while requests go through the activity or fragment
 * passed in. The result of a request is delivered to that activity or fragment under requestCode.
 */
package it.melvaro.moonshotdev.analytics

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import java.io.Serializable

/**
 * The context is marked transient, so default Java serialization skips it when this handler is
 * written out.
 */
class PermissionHandler(@Transient val context: Context): PermissionManager, Serializable {

    override fun requestPermissionsFromActivity(
        activity: Activity,
        requestCode: Int,
        vararg permissions: PermissionType
    ) = ActivityCompat.requestPermissions(
        activity,
        permissions.map { it.androidPermission }.toTypedArray(),
        requestCode
    )

    /**
     * Returns false at the first permission that is not granted. When no permissions are passed,
     * it returns true.
     */
    override fun hasPermissions(vararg permissions: PermissionType): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it.androidPermission) != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }

    override fun requestPermissionsFromFragment(
        fragment: Fragment,
        requestCode: Int,
        vararg permissions: PermissionType
    ) = fragment.requestPermissions(permissions.map { it.androidPermission }.toTypedArray(), requestCode)

    override fun shouldShowRationale(activity: Activity, permission: PermissionType): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.androidPermission)
}
