package it.melvaro.moonshotdev.common;

/**
 * The personal data of the holder as the subscription screens show them, one text per field. Each
 * screen gives the address and the phone number under one name of its pair; the other answers
 * with it.
 */
public interface AderenteDetails {
    String getFullName();

    String getBirthDate();

    String getFiscalCode();

    String getEmail();

    String getProvince();

    String getCity();

    String getPostalCode();

    default String getAddressLine() {
        return getAddress();
    }

    default String getAddress() {
        return getAddressLine();
    }

    default String getTelephone() {
        return getPhoneNumber();
    }

    default String getPhoneNumber() {
        return getTelephone();
    }
}
