/*
 * Describes one modal popup. It holds resource ids and optional strings for the title, message,
 * icon, error, action and footer, one required and one optional button, and a dismissable flag. A
 * static block builds thirteen shared popups once at class load, and the Companion methods and
 * their static mirrors hand back those same instances. errorPopup builds a fresh config on each
 * call. Mask-taking forms fill omitted arguments with defaults bit by bit, and a network-error
 * message swaps in a fixed network message resource.
 */
package it.melvaro.moonshotdev.components.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

/**
 * Configuration holder for app modal popups.
 */
public final class PopupConfig implements Serializable {

    /**
     * The single Companion instance; the static popup methods on the class forward to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Common predefined popups.
     */
    private static PopupConfig subscribe;
    /**
     * Assigned only in the static block and read through the access getters, so every caller of a
     * popup method receives the same object, not a copy.
     */
    private static PopupConfig login;
    private static PopupConfig gpsDisabled;
    private static PopupConfig internetDisabled;
    private static PopupConfig noResults;
    private static PopupConfig networkError;
    private static PopupConfig gpsTimeout;
    private static PopupConfig locationPermission;
    private static PopupConfig unpaidPosition;
    private static PopupConfig serverError;
    private static PopupConfig caution;
    private static PopupConfig genericError;
    private static PopupConfig genericDescription;

    /**
     * Title, message and error each have both a resource-id field and a literal String field. Any
     * of them may be null.
     */
    private final Integer titleRes;
    private final Integer messageRes;
    private Integer iconRes;
    /**
     * buttonRes is the only primitive, so every popup carries a primary button id. The mask
     * constructor has no bit that clears it, which is why bit 8 is skipped there.
     */
    private final int buttonRes;
    private Integer secondaryButtonRes;
    /**
     * dismissable is false in every predefined popup and in every errorPopup result, and mask bit
     * 32 forces it to false as well.
     */
    private final boolean dismissable;
    private String titleText;
    private String messageText;
    private Integer errorRes;
    private String errorText;
    private String actionText;
    private String actionUrl;
    private String footerText;

    static {
        // Values shared by several popups. subscribe and login get "not now" as their secondary
        // button and no icon.
        Integer notNowButton = Integer.valueOf(R.string.all_not_now);
        // Mask 6116 is 4096+1024+512+256+128+64+32+4. Every bit it sets lands on an argument that
        // is already null or false, so the popup equals its plain arguments.
        subscribe = new PopupConfig(Integer.valueOf(R.string.subscribe_popup_title), Integer.valueOf(R.string.subscribe_popup_message), null, R.string.all_subscribe, notNowButton, false, null, null, null, null, null, null, null, 6116, null);
        login = new PopupConfig(Integer.valueOf(R.string.login_popup_title), Integer.valueOf(R.string.login_popup_message), null, R.string.all_enter, notNowButton, false, null, null, null, null, null, null, null, 6116, null);
        Integer warningIcon = Integer.valueOf(R.drawable.icn_attention_modal);
        Integer cancelButton = Integer.valueOf(android.R.string.cancel);
        // The GPS, internet and location-permission popups pair a settings button with cancel
        // under the warning icon. Mask 6112 is 6116 without bit 4, so the icon is kept.
        gpsDisabled = new PopupConfig(Integer.valueOf(R.string.search_struttura_attiva_gps), Integer.valueOf(R.string.search_struttura_attiva_gps_descrizione), warningIcon, R.string.action_settings, cancelButton, false, null, null, null, null, null, null, null, 6112, null);
        internetDisabled = new PopupConfig(Integer.valueOf(R.string.search_struttura_accesso_internet), Integer.valueOf(R.string.search_struttura_accesso_internet_descrizione), warningIcon, R.string.action_settings, cancelButton, false, null, null, null, null, null, null, null, 6112, null);
        Integer errorTitle = Integer.valueOf(R.string.error);
        // Mask 6128 adds bit 16 to 6112, clearing the secondary button (already null), so these
        // popups show only the OK button.
        noResults = new PopupConfig(errorTitle, Integer.valueOf(R.string.search_struttura_no_results_error_description), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        networkError = new PopupConfig(errorTitle, Integer.valueOf(R.string.search_struttura_network_error_description), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        gpsTimeout = new PopupConfig(errorTitle, Integer.valueOf(R.string.search_struttura_gps_sensor_timeout_description), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        locationPermission = new PopupConfig(Integer.valueOf(R.string.search_struttura_permesso_posizione), Integer.valueOf(R.string.search_struttura_permessi_negati_description), warningIcon, R.string.action_settings, cancelButton, false, null, null, null, null, null, null, null, 6112, null);
        // This is the only predefined popup without a message resource. Mask 6130 also sets bit 2,
        // and its button is R.string.close.
        unpaidPosition = new PopupConfig(Integer.valueOf(R.string.struttura_search_posizione_insoluta_message_title), null, warningIcon, R.string.close, null, false, null, null, null, null, null, null, null, 6130, null);
        serverError = new PopupConfig(Integer.valueOf(R.string.error_server_error_title), Integer.valueOf(R.string.error_network), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        caution = new PopupConfig(Integer.valueOf(R.string.all_caution), Integer.valueOf(R.string.prenotazione_pagamento_errore_carta_descr), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        Integer genericErrorTitle = Integer.valueOf(R.string.error_generic_title);
        genericError = new PopupConfig(genericErrorTitle, Integer.valueOf(R.string.error_no_internet_description), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
        genericDescription = new PopupConfig(genericErrorTitle, Integer.valueOf(R.string.error_generic_description), warningIcon, R.string.ok, null, false, null, null, null, null, null, null, null, 6128, null);
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * True when either error field is set. None of the popups built in this class set them, so
     * only a caller passing them to a full constructor makes this true.
     */
    public final boolean hasError() {
        return this.errorRes != null || this.errorText != null;
    }

    public final boolean isDismissable() {
        return this.dismissable;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final int getButtonRes() {
        return this.buttonRes;
    }

    public final Integer getSecondaryButtonRes() {
        return this.secondaryButtonRes;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final Integer getErrorRes() {
        return this.errorRes;
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final Integer getMessageRes() {
        return this.messageRes;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final String getActionText() {
        return this.actionText;
    }

    /**
     * Stores every argument as given, with no checks. The mask constructor and both short forms
     * all end up here.
     */
    public PopupConfig(Integer titleRes, Integer messageRes, Integer iconRes, int buttonRes, Integer secondaryButtonRes, boolean dismissable, String titleText, String messageText, Integer errorRes, String errorText, String actionText, String actionUrl, String footerText) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        this.buttonRes = buttonRes;
        this.secondaryButtonRes = secondaryButtonRes;
        this.dismissable = dismissable;
        this.titleText = titleText;
        this.messageText = messageText;
        this.errorRes = errorRes;
        this.errorText = errorText;
        this.actionText = actionText;
        this.actionUrl = actionUrl;
        this.footerText = footerText;
    }

    /**
     * Each set bit of mask replaces its argument with null, or with false for dismissable. The
     * bits are 1 titleRes, 2 messageRes, 4 iconRes, 16 secondaryButtonRes, 32 dismissable, 64
     * titleText, 128 messageText, 256 errorRes, 512 errorText, 1024 actionText, 2048 actionUrl and
     * 4096 footerText. The marker is never read.
     */
    public PopupConfig(Integer titleRes, Integer messageRes, Integer iconRes, int buttonRes, Integer secondaryButtonRes, boolean dismissable, String titleText, String messageText, Integer errorRes, String errorText, String actionText, String actionUrl, String footerText, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : titleRes, (mask & 2) != 0 ? null : messageRes, (mask & 4) != 0 ? null : iconRes, buttonRes,
                (mask & 16) != 0 ? null : secondaryButtonRes, (mask & 32) != 0 ? false : dismissable, (mask & 64) != 0 ? null : titleText,
                (mask & 128) != 0 ? null : messageText, (mask & 256) != 0 ? null : errorRes, (mask & 512) != 0 ? null : errorText,
                (mask & 1024) != 0 ? null : actionText, (mask & 2048) != 0 ? null : actionUrl, (mask & 4096) != 0 ? null : footerText);
    }

    /**
     * The short forms: title, message, icon and buttons, every other field at its default.
     */
    public PopupConfig(Integer titleRes, Integer messageRes, Integer iconRes, int buttonRes) {
        this(titleRes, messageRes, iconRes, buttonRes, null);
    }

    public PopupConfig(Integer titleRes, Integer messageRes, Integer iconRes, int buttonRes, Integer secondaryButtonRes) {
        this(titleRes, messageRes, iconRes, buttonRes, secondaryButtonRes, false, null, null, null, null, null, null, null);
    }

    /**
     * Static forms of the Companion's errorPopup with its defaults, as Kotlin callers read them from the class.
     */
    public static final PopupConfig errorPopup(int titleRes, Integer messageRes) {
        // Mask 28 is 16+8+4. It nulls message and secondaryButtonRes and sets the button to
        // R.string.ok, while messageRes is kept as passed.
        return Companion.errorPopup$default(Companion, titleRes, messageRes, null, 0, null, 28, null);
    }

    public static final PopupConfig errorPopup(int titleRes, Integer messageRes, String message) {
        // Mask 24 is 16+8, so the passed message survives and is checked for the network-error
        // case.
        return Companion.errorPopup$default(Companion, titleRes, messageRes, message, 0, null, 24, null);
    }

    /**
     * Factory for the predefined popups.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Like every no-argument popup method in Companion, this returns the single instance built
         * in the static block.
         */
        public final PopupConfig cautionPopup() {
            return PopupConfig.access$getCaution$cp();
        }

        /**
         * Bits 2, 4, 8 and 16 default messageRes, message, buttonRes and secondaryButtonRes in
         * turn. titleRes has no default and is always used as passed.
         */
        public static PopupConfig errorPopup$default(Companion companion, int titleRes, Integer messageRes, String message, int buttonRes, Integer secondaryButtonRes, int mask, Object handler) {
            if ((mask & 2) != 0) {
                messageRes = null;
            }
            if ((mask & 4) != 0) {
                message = null;
            }
            if ((mask & 8) != 0) {
                // Passing 0 as buttonRes with bit 8 set is how the static errorPopup forms get
                // R.string.ok.
                buttonRes = R.string.ok;
            }
            if ((mask & 16) != 0) {
                secondaryButtonRes = null;
            }
            return companion.errorPopup(titleRes, messageRes, message, buttonRes, secondaryButtonRes);
        }

        public final PopupConfig errorPopup(int titleRes, Integer messageRes, String message, int buttonRes, Integer secondaryButtonRes) {
            // A message equal to the toString of a freshly built BaseNetworkException, or to the
            // literal "NetworkError", replaces messageRes with R.string.error_network. The raw
            // message is still stored as messageText. Intrinsics.areEqual tolerates null, so a
            // null message takes the second branch.
            if (Intrinsics.areEqual(message, new BaseNetworkException(null, 1, null).toString()) || Intrinsics.areEqual(message, "NetworkError")) {
                // Mask 8032 is 4096+2048+1024+512+256+64+32. It forces dismissable to false and
                // nulls titleText and the error, action and footer fields. It leaves out 128 and
                // 16, so messageText and secondaryButtonRes survive.
                return new PopupConfig(Integer.valueOf(titleRes), Integer.valueOf(R.string.error_network), Integer.valueOf(R.drawable.icn_attention_modal), buttonRes, secondaryButtonRes, false, null, message, null, null, null, null, null, 8032, null);
            }
            return new PopupConfig(Integer.valueOf(titleRes), messageRes, Integer.valueOf(R.drawable.icn_attention_modal), buttonRes, secondaryButtonRes, false, null, message, null, null, null, null, null, 8032, null);
        }

        public final PopupConfig gpsDisabledPopup() {
            return PopupConfig.access$getGpsDisabled$cp();
        }

        public final PopupConfig genericDescriptionPopup() {
            return PopupConfig.access$getGenericDescription$cp();
        }

        public final PopupConfig gpsTimeoutPopup() {
            return PopupConfig.access$getGpsTimeout$cp();
        }

        public final PopupConfig internetDisabledPopup() {
            return PopupConfig.access$getInternetDisabled$cp();
        }

        public final PopupConfig locationPermissionPopup() {
            return PopupConfig.access$getLocationPermission$cp();
        }

        public final PopupConfig loginPopup() {
            return PopupConfig.access$getLogin$cp();
        }

        public final PopupConfig networkErrorPopup() {
            return PopupConfig.access$getNetworkError$cp();
        }

        public final PopupConfig noResultsPopup() {
            return PopupConfig.access$getNoResults$cp();
        }

        public final PopupConfig subscribePopup() {
            return PopupConfig.access$getSubscribe$cp();
        }

        public final PopupConfig unpaidPositionPopup() {
            return PopupConfig.access$getUnpaidPosition$cp();
        }

        public final PopupConfig serverErrorPopup() {
            return PopupConfig.access$getServerError$cp();
        }

        public final PopupConfig genericErrorPopup() {
            return PopupConfig.access$getGenericError$cp();
        }
    }

    /**
     * Static forms of the Companion popups, as Kotlin callers read them from the class.
     */
    public static final PopupConfig genericDescriptionPopup() {
        return Companion.genericDescriptionPopup();
    }

    public static final PopupConfig genericErrorPopup() {
        return Companion.genericErrorPopup();
    }

    public static final PopupConfig gpsDisabledPopup() {
        return Companion.gpsDisabledPopup();
    }

    public static final PopupConfig gpsTimeoutPopup() {
        return Companion.gpsTimeoutPopup();
    }

    public static final PopupConfig internetDisabledPopup() {
        return Companion.internetDisabledPopup();
    }

    public static final PopupConfig locationPermissionPopup() {
        return Companion.locationPermissionPopup();
    }

    public static final PopupConfig loginPopup() {
        return Companion.loginPopup();
    }

    public static final PopupConfig networkErrorPopup() {
        return Companion.networkErrorPopup();
    }

    public static final PopupConfig noResultsPopup() {
        return Companion.noResultsPopup();
    }

    public static final PopupConfig serverErrorPopup() {
        return Companion.serverErrorPopup();
    }

    public static final PopupConfig subscribePopup() {
        return Companion.subscribePopup();
    }

    /** The popup for a request that found no connection. */
    public static final PopupConfig connectionError() {
        // Returns the same object as networkErrorPopup().
        return Companion.networkErrorPopup();
    }

    /**
     * Static getters over the private popup fields, through which the Companion reads them.
     */
    public static final PopupConfig access$getInternetDisabled$cp() {
        return internetDisabled;
    }

    public static final PopupConfig access$getGpsDisabled$cp() {
        return gpsDisabled;
    }

    public static final PopupConfig access$getSubscribe$cp() {
        return subscribe;
    }

    public static final PopupConfig access$getNetworkError$cp() {
        return networkError;
    }

    public static final PopupConfig access$getGpsTimeout$cp() {
        return gpsTimeout;
    }

    public static final PopupConfig access$getNoResults$cp() {
        return noResults;
    }

    public static final PopupConfig access$getServerError$cp() {
        return serverError;
    }

    public static final PopupConfig access$getLocationPermission$cp() {
        return locationPermission;
    }

    public static final PopupConfig access$getUnpaidPosition$cp() {
        return unpaidPosition;
    }

    public static final PopupConfig access$getLogin$cp() {
        return login;
    }

    public static final PopupConfig access$getGenericError$cp() {
        return genericError;
    }

    public static final PopupConfig access$getGenericDescription$cp() {
        return genericDescription;
    }

    public static final PopupConfig access$getCaution$cp() {
        return caution;
    }
}
