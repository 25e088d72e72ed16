/*
 * Generic data-access contract for app entities of an EntityMapper type, closeable when finished.
 * Methods ending in Sync take a caller-supplied Realm and return results directly, Async variants
 * deliver results through Kotlin function callbacks, and observeAll returns a ChangeObservable for
 * live updates. CrudManagerCompanion supplies static default-argument entry points that forward to
 * the Sync methods.
 */
package it.melvaro.moonshotdev.data.entity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.realm.Realm;

import java.io.Closeable;
import java.util.List;

public interface Repository<AppEntityType extends EntityMapper<?>> extends Closeable {

    public int countByField(String field, Object value);
    public int countByFieldSync(String field, Object value);
    /**
     * Through CrudManagerCompanion this and the other Realm-taking Sync methods can receive a null
     * realm, so implementations reached that way must handle it.
     */
    public void deleteAllSync(List<? extends AppEntityType> records, Realm realm);
    public void deleteSync(AppEntityType record, Realm realm);
    public List<AppEntityType> findAll();
    public AppEntityType findById(String id);
    public AppEntityType saveSync(AppEntityType record, Realm realm);
    public void findByIdAsync(String remoteId, Function1<? super AppEntityType, Unit> callback);
    public void findByAttributeAsync(String field, Object value, Function1<? super List<? extends AppEntityType>, Unit> callback);
    public List<AppEntityType> findByAttributeSync(String field, Object value, Realm realm);
    /**
     * Called with no ids, the varargs array is empty rather than null.
     */
    public List<AppEntityType> findByIds(String... ids);
    public ChangeObservable<AppEntityType> observeAll(boolean deep);
    public List<AppEntityType> saveAllSync(List<? extends AppEntityType> records, Realm realm);
    public void saveAsync(AppEntityType record, Function2<? super AppEntityType, ? super Throwable, Unit> callback);


    /**
     * Default-argument helpers: when the realm bit is set in {@code mask}, the realm is replaced by null.
     */
    public static final class CrudManagerCompanion {
        /**
         * Each parameter after the receiver owns one mask bit in order, so records is 1 and realm
         * is 2; mask 2 passes null, while mask 0 or 1 passes the given realm.
         */
        public static void deleteAllSync$default(Repository repository, List records, Realm realm, int mask, Object marker) {
            // A non-null marker signals a super call with defaults, which these helpers refuse by
            // throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAllSync");
            }
            repository.deleteAllSync(records, (mask & 2) != 0 ? null : realm);
        }

        public static void deleteSync$default(Repository repository, EntityMapper record, Realm realm, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteSync");
            }
            repository.deleteSync(record, (mask & 2) != 0 ? null : realm);
        }

        /**
         * Here field, value and realm take bits 1, 2 and 4, so realm is dropped only for masks
         * such as 4 or 6; mask 2 keeps it.
         */
        public static List findByAttributeSync$default(Repository repository, String field, Object value, Realm realm, int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findByAttributeSync");
            }
            return repository.findByAttributeSync(field, value, (mask & 4) != 0 ? null : realm);
        }

        public static List saveAllSync$default(Repository repository, List records, Realm realm, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveAllSync");
            }
            return repository.saveAllSync(records, (mask & 2) != 0 ? null : realm);
        }

        public static EntityMapper saveSync$default(Repository repository, EntityMapper record, Realm realm, int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveSync");
            }
            return repository.saveSync(record, (mask & 2) != 0 ? null : realm);
        }
    }
}
