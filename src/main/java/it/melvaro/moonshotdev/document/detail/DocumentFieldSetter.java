/*
 * Assigns the PermissionManager field of a DocumentDetailFragment from outside the fragment, so
 * that member injection can fill it.
 */
package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class DocumentFieldSetter {

    public static final void setConfig(DocumentDetailFragment injectMembers, PermissionManager permissionManager) {
        injectMembers.permissionManager = permissionManager;
    }
}
