/*
 * Ties each permission the app asks for to its Android manifest string, read through
 * androidPermission; LOCATION maps to fine, not coarse, location.
 */
package it.melvaro.moonshotdev.core

import android.Manifest

enum class PermissionType(val androidPermission: String) {
    CALL_PHONE(Manifest.permission.CALL_PHONE),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    READ_CALENDAR(Manifest.permission.READ_CALENDAR),
    WRITE_CALENDAR(Manifest.permission.WRITE_CALENDAR),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
