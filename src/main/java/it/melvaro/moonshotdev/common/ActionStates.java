package it.melvaro.moonshotdev.common;

/**
 * The on/off states a subscription screen shows: the personalization step answers the voucher
 * and the add/edit actions, the summary the accepted consents; a state a screen does not answer
 * is off.
 */
public interface ActionStates {
    default boolean isVoucherApplied() {
        return false;
    }

    default boolean isAddEnabled() {
        return false;
    }

    default boolean isEditEnabled() {
        return false;
    }

    default boolean isTermsAccepted() {
        return false;
    }

    default boolean isPrivacyAccepted() {
        return false;
    }

    default boolean isMarketingAccepted() {
        return false;
    }
}
