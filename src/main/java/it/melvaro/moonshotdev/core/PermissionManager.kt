/*
 * Checks and requests runtime permissions given as PermissionType values, from an activity or a
 * fragment; the request code identifies the answer in that caller's permission result.
 */
package it.melvaro.moonshotdev.core

import android.app.Activity
import androidx.fragment.app.Fragment

interface PermissionManager {

    fun requestPermissionsFromActivity(activity: Activity, requestCode: Int, vararg permissions: PermissionType)

    fun hasPermissions(vararg permissions: PermissionType): Boolean

    fun requestPermissionsFromFragment(fragment: Fragment, requestCode: Int, vararg permissions: PermissionType)

    fun shouldShowRationale(activity: Activity, permission: PermissionType): Boolean
}
