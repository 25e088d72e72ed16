package it.melvaro.moonshotdev.utils;

import java.util.Date;

/**
 * Last update date of each cached API, sent back to the server as dataRiferimento.
 */
public interface ModelCacheManager {

    void saveLastUpdate(ApiName apiName, Date lastUpdate);

    void refreshExpiredApis();

    boolean isUpToDate(ApiName apiName);

    Date getLastUpdate(ApiName apiName);

    void invalidate(ApiName... apiName);

    enum ApiName {
        DOCUMENTI,
        PRENOTAZIONI_DA_CONFERMARE,
        PRENOTAZIONI_ARCHIVIATE,
        PRENOTAZIONI_IN_PROGRAMMA,
        AVVISI,
        IMPOSTAZIONI,
        TICKET_LIST;

        /**
         * The id of the stored update record.
         */
        public String value() {
            return name();
        }
    }
}
