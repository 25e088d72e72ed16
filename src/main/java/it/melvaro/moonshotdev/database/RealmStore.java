/*
 * Generic repository that maps app models to Realm objects and back: writes convert an app model
 * with fromRealm, store it with copyToRealmOrUpdate and convert the stored row back with
 * toAppEntity, while reads run queries and convert each row the same way. One Realm instance is
 * opened in the constructor and shared by the synchronous calls; methods that take a Realm use
 * that one instead when it is non-null. Async methods run on a background Realm through
 * executeTransactionAsync and hand results across in a Ref.ObjectRef, which the callback classes
 * read after the transaction ends. close releases the shared instance.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import it.melvaro.moonshotdev.data.entity.Repository;
import it.melvaro.moonshotdev.model.Timestamped;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class RealmStore<AppType extends EntityMapper<? extends DatabaseType>, DatabaseType extends AppRealmEntity<? extends AppType>> implements Serializable, Repository<AppType> {

    /**
     * Entity class used for every where() query and, through a throwaway instance, to learn the
     * primary key field name.
     */
    private Class<DatabaseType> modelClass;
    private final RealmConfiguration configuration;
    /**
     * Field name returned by the sample instance's getRemoteId; findRealmByIds and findByIdAsync
     * match ids against this field.
     */
    private final String primaryKeyName;
    /**
     * Opened once per store on the constructing thread; Realm instances are thread-confined, so
     * synchronous calls that fall back to it must run on that thread.
     */
    private final Realm realm;

    public RealmStore(Class<DatabaseType> clazz, RealmConfiguration realmConfiguration) {
        try {
            this.modelClass = clazz;
            this.configuration = realmConfiguration;
            // Requires DatabaseType to have an accessible no-argument constructor; failures from
            // newInstance are rethrown by the catch below.
            this.primaryKeyName = clazz.newInstance().getRemoteId();

            this.realm = Realm.getInstance(realmConfiguration);
        } catch (Throwable thrown) {
            // instantiation errors propagate unchanged without being declared
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirror of the equality query using notEqualTo; the same seven value types are accepted and
     * anything else throws.
     */
    private RealmQuery<DatabaseType> getNotEqualAttributeQuery(String attribute, Object value, Realm myRealm) {

        RealmQuery<DatabaseType> query = myRealm.where(modelClass);

        // value might be any object so we need some patterns matching :(
        if (value instanceof Boolean) {
            query.notEqualTo(attribute, (Boolean) value);
        } else if (value instanceof String) {
            query.notEqualTo(attribute, (String) value);
        } else if (value instanceof Integer) {
            query.notEqualTo(attribute, (Integer) value);
        } else if (value instanceof Long) {
            query.notEqualTo(attribute, (Long) value);
        } else if (value instanceof Date) {
            query.notEqualTo(attribute, (Date) value);
        } else if (value instanceof Double) {
            query.notEqualTo(attribute, (Double) value);
        } else if (value instanceof Float) {
            query.notEqualTo(attribute, (Float) value);
        } else {
            throw new RuntimeException("Unsupported type");
        }
        return query;
    }

    /**
     * Picks the typed equalTo overload from the value's runtime class, e.g. Integer 5 uses
     * equalTo(attribute, Integer), while a Short or a null value matches no branch and throws
     * "Unsupported type".
     */
    private RealmQuery<DatabaseType> getByEqualAttributeQuery(String attribute, Object value, Realm myRealm) {

        RealmQuery<DatabaseType> query = myRealm.where(modelClass);

        // value might be any object so we need some patterns matching :(
        if (value instanceof Boolean) {
            query.equalTo(attribute, (Boolean) value);
        } else if (value instanceof String) {
            query.equalTo(attribute, (String) value);
        } else if (value instanceof Integer) {
            query.equalTo(attribute, (Integer) value);
        } else if (value instanceof Long) {
            query.equalTo(attribute, (Long) value);
        } else if (value instanceof Date) {
            query.equalTo(attribute, (Date) value);
        } else if (value instanceof Double) {
            query.equalTo(attribute, (Double) value);
        } else if (value instanceof Float) {
            query.equalTo(attribute, (Float) value);
        } else {
            throw new RuntimeException("Unsupported type");
        }
        return query;
    }

    public final List<DatabaseType> findRealmByIds(String... ids) {
        // An empty id array returns an immutable empty list without building a query.
        if (ids.length == 0) {
            return CollectionsKt.emptyList();
        }
        RealmQuery<DatabaseType> query = this.realm
                .where(modelClass);
        query.in(primaryKeyName, ids);

        // The returned RealmResults is tied to the shared Realm, so callers read it on that
        // Realm's thread.
        return query.findAll();
    }

    @Override
    public List<AppType> findByIds(String... ids) {
        List<DatabaseType> byIds = findRealmByIds(ids);
        List<AppType> result = new ArrayList<>();
        for (DatabaseType databaseTypeModel : byIds) {
            result.add(databaseTypeModel.toAppEntity());
        }
        return result;
    }


    @Override
    public AppType findById(String id) {
        // Reuses the id query with a single id and keeps only the first row; no match yields null.
        AppRealmEntity databaseTypeModel = CollectionsKt.firstOrNull(findRealmByIds(id));
        if (databaseTypeModel != null) {
            return (AppType) ((AppRealmEntity) databaseTypeModel).toAppEntity();
        }
        return null;
    }

    @Override
    public List<AppType> findAll() {

        RealmQuery<DatabaseType> query = this.realm
                .where(modelClass);
        RealmResults<DatabaseType> realmResults = query.findAll();

        List<AppType> result = new ArrayList<>();
        for (DatabaseType databaseTypeModel : realmResults) {
            result.add(databaseTypeModel.toAppEntity());
        }
        return result;
    }


    @Override
    public void saveAsync(final AppType model, final Function2<? super AppType, ? super Throwable, Unit> onComplete) {
        final Ref.ObjectRef<AppType> ref = new Ref.ObjectRef<>();
        ref.element = null;
        // The caller's model is stamped before the transaction, so the conversion inside it sees
        // the new date.
        if (model instanceof Timestamped) {
            ((Timestamped) model).setLastUpdate(new Date());
        }
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs on Realm's background thread; the converted copy is stored in ref for
                // SaveSuccessCallback, which reads it after the commit.
                ref.element = ((DatabaseType) realm.copyToRealmOrUpdate((RealmModel) model.fromRealm(configuration))).toAppEntity();
            }
        },
      new SaveSuccessCallback(onComplete, ref),
         new SaveErrorCallback(onComplete));
    }

    @Override
    public AppType saveSync(final AppType model, Realm passedRealm) {
        final Realm myRealm = passedRealm == null ? this.realm : passedRealm;
        if (model instanceof Timestamped) {
            ((Timestamped) model).setLastUpdate(new Date());
        }
        final Ref.ObjectRef<AppRealmEntity> ref = new Ref.ObjectRef<>();
        ref.element = null;
        // Inside an already open transaction the copy is made directly, since Realm does not let
        // executeTransaction begin a nested one; the caller then owns the commit.
        if (myRealm.isInTransaction()) {
            AppRealmEntity realmModel = (AppRealmEntity) myRealm.copyToRealmOrUpdate((RealmModel) model.fromRealm(configuration));
            ref.element = realmModel;
            return (AppType) realmModel.toAppEntity();
        }
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                ref.element = (AppRealmEntity) transactionRealm.copyToRealmOrUpdate((RealmModel) model.fromRealm(configuration));
            }
        });
        // executeTransaction runs synchronously, so ref is filled by the time this line runs
        // unless the transaction threw.
        return (AppType) ref.element.toAppEntity();
    }

    @Override
    public List<AppType> saveAllSync(final List<? extends AppType> modelList, Realm passedRealm) {
        List<AppType> result;
        final Realm myRealm = passedRealm == null ? this.realm : passedRealm;
        // Same split as saveSync; all models are converted first and copied in one
        // copyToRealmOrUpdate call, so an empty list yields an empty result.
        if (myRealm.isInTransaction()) {
            result = new ArrayList<>();
            List<DatabaseType> models = new ArrayList<>();
            for(AppType appType : modelList) {
                models.add((DatabaseType)appType.fromRealm(configuration));
            }
            for (DatabaseType databaseTypeModel : myRealm.copyToRealmOrUpdate(models)) {
                result.add((AppType) databaseTypeModel.toAppEntity());
            }
            return result;
        } else {
            final Ref.ObjectRef<List<AppType>> ref = new Ref.ObjectRef<>();
            ref.element = new ArrayList<>();
            // The whole batch commits together; if any copy throws, executeTransaction cancels the
            // transaction and the exception reaches the caller.
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    List<DatabaseType> models = new ArrayList<>();
                    for(AppType appType : modelList) {
                        models.add((DatabaseType)appType.fromRealm(configuration));
                    }
                    List<AppType> results2 = new ArrayList<>();
                    for (DatabaseType databaseTypeModel : realm.copyToRealmOrUpdate(models)) {
                        results2.add((AppType) databaseTypeModel.toAppEntity());
                    }
                    ref.element = results2;
                }
            });
            return ref.element;
        }
    }


    @Override
    public int countByFieldSync(String attribute, Object value) {
        // Counts rows whose attribute equals value. The long count is narrowed to int.
        return (int) getByEqualAttributeQuery(attribute, value, this.realm).count();
    }
    @Override
    public int countByField(String attribute, Object value) {
        // Same query and int narrowing as countByFieldSync; both run on the shared Realm on the
        // calling thread.
        return (int) getByEqualAttributeQuery(attribute, value, this.realm).count();
    }


    @Override
    public List<AppType> findByAttributeSync(String attribute, Object value, Realm passedRealm) {
        // A null passedRealm falls back to the shared instance; unsupported value types throw
        // before any rows are read.
        RealmQuery<DatabaseType> query = getByEqualAttributeQuery(attribute, value, passedRealm == null ? this.realm : passedRealm);
        RealmResults<DatabaseType> realmResult = query.findAll();

        List<AppType> result = new ArrayList<>();
        for (DatabaseType databaseTypeModel : realmResult) {
            result.add(databaseTypeModel.toAppEntity());
        }
        return result;
    }

    @Override
    public void findByAttributeAsync(final String attribute, final Object value, final Function1<? super List<? extends AppType>, Unit> onComplete) {
        final Ref.ObjectRef<List<AppType>> ref = new Ref.ObjectRef<>();
        // Starts as an empty list so ListErrorCallback still delivers a list when the transaction
        // fails before assigning.
        ref.element = CollectionsKt.emptyList();
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RealmResults<DatabaseType> realmResults = getByEqualAttributeQuery(attribute, value, bgRealm).findAll();
                // The capacity hint is the results' size because RealmResults is a Collection; the
                // default of 10 applies only to non-collection iterables.
                Collection<AppType> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(realmResults, 10));
                for (DatabaseType databaseTypeModel : realmResults) {
                    destination.add((AppType) ((AppRealmEntity) databaseTypeModel).toAppEntity());
                }
                ref.element = (List<AppType>) destination;
            }
        }, new ListSuccessCallback(onComplete, ref),
            new ListErrorCallback(onComplete, ref));
    }

    @Override
    public void deleteSync(AppType model, Realm passedRealm) {
        // Only chooses the Realm, preferring the passed one; the work happens in deleteSyncInner.
        if (passedRealm != null) {
            deleteSyncInner(model, passedRealm);
        } else {
            deleteSyncInner(model, this.realm);
        }
    }
    private void deleteSyncInner(final AppType model, Realm activeRealm) {
        final Realm myRealm = activeRealm;
        // When a transaction is already open the steps run in it directly; otherwise a new
        // synchronous transaction wraps the same steps.
        if (myRealm.isInTransaction()) {
            AppRealmEntity appRealm = (AppRealmEntity)model.fromRealm(configuration);
            RealmQuery query = myRealm.where(modelClass);
            // The field name comes from getRemoteId and the compared value from getDisplayName of
            // the converted model; each matching row then receives this store's configuration.
            query.equalTo(appRealm.getRemoteId(), appRealm.getDisplayName());
            for(Object model2: query.findAll()) {
                ((AppRealmEntity)model2).setRealmConfiguration(configuration);
            }
        } else {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AppRealmEntity appRealm = (AppRealmEntity)model.fromRealm(configuration);
                    RealmQuery query = realm.where(modelClass);
                    query.equalTo(appRealm.getRemoteId(), appRealm.getDisplayName());
                    for(Object model2: query.findAll()) {
                        ((AppRealmEntity)model2).setRealmConfiguration(configuration);
                    }
                }
            });
        }
    }

    @Override
    public void deleteAllSync(final List<? extends AppType> modelList, Realm activeRealm) {
        // Same pattern as deleteSyncInner, applied to every model after all are converted first; a
        // null Realm falls back to the shared one.
        final Realm myRealm = activeRealm == null ? this.realm : activeRealm;
        if (myRealm.isInTransaction()) {
            List<DatabaseType> modelAList = new ArrayList<>();
            for(AppType model : modelList) {
                modelAList.add((DatabaseType)model.fromRealm(configuration));
            }
            for(DatabaseType model : modelAList) {
                RealmQuery query = myRealm.where(modelClass);
                query.equalTo(model.getRemoteId(), model.getDisplayName());
                for(Object model2: query.findAll()) {
                    ((AppRealmEntity)model2).setRealmConfiguration(configuration);
                }
            }
        } else {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    List<DatabaseType> modelAList = new ArrayList<>();
                    for(AppType model : modelList) {
                        modelAList.add((DatabaseType)model.fromRealm(configuration));
                    }
                    for(DatabaseType model : modelAList) {
                        RealmQuery query = realm.where(modelClass);
                        query.equalTo(model.getRemoteId(), model.getDisplayName());
                        for(Object model2: query.findAll()) {
                            ((AppRealmEntity)model2).setRealmConfiguration(configuration);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void close() {
        // After this the shared Realm is closed, so methods that fall back to it can no longer
        // query through it.
        this.realm.close();
    }

    @Override
    public ChangeObservable<AppType> observeAll(boolean deferFirst) {
        // Each call builds a new RealmDataSource from the configuration rather than from the
        // shared instance; deferFirst is passed straight through.
        return new RealmDataSource<>(configuration, modelClass, deferFirst);
    }

    @Override
    public void findByIdAsync(final String id, final Function1<? super AppType, Unit> onComplete) {
        final Ref.ObjectRef<AppType> ref = new Ref.ObjectRef<>();
        // Stays null when no row matches, so ModelSuccessCallback then reports null; on failure
        // the same value reaches ModelErrorCallback.
        ref.element = null;

        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Queries the primary key field with the String id, which takes the String branch
                // of the equality query.
                AppRealmEntity appRealm = (AppRealmEntity) getByEqualAttributeQuery(primaryKeyName, id, bgRealm).findFirst();
                AppType result = null;
                if (appRealm != null) {
                    AppType dbModel = (AppType) appRealm.toAppEntity();
                    result = dbModel;
                }
                ref.element = result;
            }
        }, new ModelSuccessCallback(onComplete,ref),
                new ModelErrorCallback(onComplete,ref));
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable is rethrown
     * without a throws clause; the cast is erased and never checked, and the declared return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
