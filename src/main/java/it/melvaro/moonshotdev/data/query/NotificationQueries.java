/*
 * Builds unexecuted Realm queries over NotificationRecord for callers to run or refine, all sorted
 * newest first on data with id descending as tie-breaker.
 */
package it.melvaro.moonshotdev.data.query;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import it.melvaro.moonshotdev.contacts.cache.NotificationRecord;

public final class NotificationQueries {
    public final RealmQuery<NotificationRecord> findAllByDate(Realm realm) {
        // Two records sharing the same data value with ids 5 and 9 come back as 9 then 5.
        final RealmQuery query = realm.where(NotificationRecord.class).sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);
        return query;
    }

    public final RealmQuery<NotificationRecord> findByReadStatus(Realm realm, boolean isRead) {
        final RealmQuery query = realm.where(NotificationRecord.class).equalTo("letto", isRead).sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);
        return query;
    }

    public final RealmQuery<NotificationRecord> findByBookingId(Realm realm, String prenotazioneId) {
        // Keeps only records for the given prenotazione whose info flag is false.
        final RealmQuery query = realm.where(NotificationRecord.class)
                .equalTo("prenotazione", prenotazioneId)
                .equalTo("info", Boolean.valueOf(false))
                .sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);
        return query;
    }
}
