/*
 * SimpleNamedException subtype raised with PermissionType values; its message is fixed as
 * "SimpleNamedException: MissingPermissionsException", whatever values are passed.
 */
package it.melvaro.moonshotdev.errors.permission;

import kotlin.jvm.internal.Intrinsics;
import it.melvaro.moonshotdev.core.PermissionType;

public final class MissingPermissionsException extends SimpleNamedException {

    public MissingPermissionsException(PermissionType... permissionTypeArr) {
        super();
        // Rejects a null array; a call with no arguments passes an empty array, which is accepted.
        Intrinsics.checkNotNullParameter(permissionTypeArr, "missingPermissions");
    }

    @Override // it.melvaro.moonshotdev.errors.permission.SimpleNamedException, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + MissingPermissionsException.class.getSimpleName();
    }
}
