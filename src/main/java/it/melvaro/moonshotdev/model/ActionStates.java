package it.melvaro.moonshotdev.model;

/**
 * The consents a member has given: the privacy notice and the two marketing purposes.
 */
public interface ActionStates {
    boolean isPrivacyAccepted();

    boolean isSecondaryMarketingPurposesAccepted();

    boolean isMarketingPurposesAccepted();
}
