package it.melvaro.moonshotdev.model;

/**
 * The personal data of a member as a summary screen shows them, one text per field.
 */
public interface AderenteDetails {
    String getFullName();

    String getBirthDate();

    String getAddress();

    String getCity();

    String getProvince();

    String getEmail();

    String getTelephone();

    String getCode();

    String getReference();
}
