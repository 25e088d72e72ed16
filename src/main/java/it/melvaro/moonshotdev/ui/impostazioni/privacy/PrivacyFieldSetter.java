/*
 * Static helpers that push dependencies into a PrivacyViewModel by writing its fields directly, so
 * callers can supply or replace a repository, configuration, file helper or permission helper
 * after construction. Each method touches exactly one field and the methods do not depend on each
 * other, so they can be called in any order.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;

/**
 * Holds no state; each call overwrites the previous value with no null check, so passing null
 * leaves the field null.
 */
public final class PrivacyFieldSetter {

    /**
     * Setter for field aderenteModel
     */
    public static void setNavigation(PrivacyViewModel viewModel, MemberRepository modelOverride) {
        viewModel.aderenteModel = modelOverride;
    }

    /**
     * Setter for field sessionManager
     */
    public static void setHelper(PrivacyViewModel viewModel, AppConfiguration helperOverride) {
        viewModel.sessionManager = helperOverride;
    }

    /**
     * Setter for field appConfig
     */
    public static void setDialog(PrivacyViewModel viewModel, FileManager dialogOverride) {
        viewModel.appConfig = dialogOverride;
    }

    /**
     * Setter for field consentRepository
     */
    public static void setModel(PrivacyViewModel viewModel, SettingsRepository modelOverride) {
        viewModel.consentRepository = modelOverride;
    }

    /**
     * Setter for field permissionManager
     */
    public static void setCallback(PrivacyViewModel viewModel, PermissionManager callbackOverride) {
        viewModel.permissionManager = callbackOverride;
    }

}
