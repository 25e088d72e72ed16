/*
 * Declares the read-only settings contract that AppConfig fulfils: counts, image limits, paths,
 * validation patterns, date format, timeouts, retries, locale, default headers and per-list cache
 * figures. It has no setters. The returned header Map is the one value a caller could still
 * modify, if the implementation hands out a mutable map.
 */
package it.melvaro.moonshotdev.endpoints;

import java.util.Locale;
import java.util.Map;

public interface ConfigProvider {

    int getLevel();

    int getPageSize();

    int getThreadCount();

    int getBatchSize();

    int getImageQuality();

    int getImageHeight();

    int getImageWidth();

    String getTempDirectoryPath();

    String getDownloadDirectoryPath();

    String getAddressPattern();

    String getEmailPattern();

    String getNamePattern();

    String getPasswordPattern();

    String getPhonePattern();

    String getSurnamePattern();

    String getTaxCodePattern();

    String getPostalCodePattern();

    String getHouseNumberPattern();

    String getDateFormat();

    int getWriteTimeout();

    int getConnectTimeout();

    int getUploadTimeout();

    int getDownloadTimeout();

    int getReadTimeout();

    int getPollTimeout();

    long getTimeoutMillis();

    int getMinRetries();

    int getMaxRetries();

    int getRetryDelay();

    int getMaxUploadCount();

    Locale getLocale();

    Map<String, String> getDefaultHeaders();
    /**
     * How long each cached list stays fresh, and the version of its cached data: a stored update
     * with a lower version is refreshed.
     */
    int getDocumentiExpiryMinutes();
    int getArchiviateExpiryMinutes();
    int getInProgrammaExpiryMinutes();
    int getAvvisiExpiryMinutes();
    int getImpostazioniExpiryMinutes();
    int getTicketListExpiryMinutes();
    /**
     * There are seven RefreshLimit getters but only six ExpiryMinutes getters. DaConfermare has a
     * refresh limit and no expiry getter of its own.
     */
    int getDocumentiRefreshLimit();
    int getDaConfermareRefreshLimit();
    int getArchiviateRefreshLimit();
    int getInProgrammaRefreshLimit();
    int getAvvisiRefreshLimit();
    int getImpostazioniRefreshLimit();
    int getTicketListRefreshLimit();
}
