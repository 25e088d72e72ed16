/*
 * Serves Realm query results to a single ChangeListener through one Handler. The constructor gives
 * BackgroundExecutor.createHandler a task that opens the Realm into the realm field, and every
 * later operation is posted to that handler. A caller sets the query with setQuery, adds a
 * ChangeListener and then calls removeAllListeners, which runs the query asynchronously and
 * watches its results. Each change rebuilds the full list of app entities and forwards it either
 * per row or as one dataset event, depending on initialLoad. cancel detaches the watchers, closes
 * the Realm and stops the handler's looper.
 */
package it.melvaro.moonshotdev.database;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.data.entity.ChangeListener;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.ChangeType;
import it.melvaro.moonshotdev.data.entity.EntityMapper;

import java.util.ArrayList;

/**
 * The two type parameters refer to each other: each stored row converts to its app type through
 * toAppEntity, and onChange uses that to build the list it sends.
 */
public class RealmDataSource<AppType extends EntityMapper<? extends DatabaseType>, DatabaseType extends AppRealmEntity<? extends AppType>>
        implements ChangeObservable<AppType> {

    private final RealmConfiguration realmConfiguration;
    // When set, every change is reported as a whole new dataset instead of per-row events.
    private final boolean initialLoad;
    /**
     * If this is null, removeAllListeners, cancel and addRealmCallback all do nothing.
     */
    private Handler handler;
    /**
     * Kept so that cancel can remove the change listeners from the last results loaded.
     */
    private RealmResults<DatabaseType> results;
    private RealmQuery<DatabaseType> query;
    /**
     * Set by the constructor's task or lazily by addRealmCallback, and reset to null by cancel
     * after closing.
     */
    private Realm realm;
    /**
     * Only one receiver is held; a later addChangeListener replaces it, and events are dropped
     * while it is null.
     */
    private ChangeListener<AppType> listener;


    public RealmDataSource(RealmConfiguration realmConfiguration, Class<DatabaseType> clazz, boolean initialLoad) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        this.realmConfiguration = realmConfiguration;
        this.initialLoad = initialLoad;
        class OpenRealmTask extends Lambda<Unit> implements Function0<Unit> {
            public final void openRealm() {
                realm = Realm.getInstance(realmConfiguration);
            }

            @Override
            public Unit invoke() {
                openRealm();
                return Unit.INSTANCE;
            }

            OpenRealmTask() {
                super(0);
            }
        }
        handler = BackgroundExecutor.Companion.createHandler(0L, new OpenRealmTask());
    }


    /**
     * On every change, the whole current result set is converted again, so each event carries the
     * full new list and not just the changed rows.
     */
    private final void registerResultsListener(RealmResults<DatabaseType> results) {
        results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<DatabaseType>>() {
            @Override
            public final void onChange(RealmResults<DatabaseType> changedResults, OrderedCollectionChangeSet changeSet) {
                RealmResults currentResults = results;
                // RealmResults is a Collection, so collectionSizeOrDefault returns the result
                // count and the list is sized once.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentResults, 10));
                for (AppRealmEntity appRealmEntity : (Iterable<AppRealmEntity>) currentResults) {
                    arrayList.add(appRealmEntity.toAppEntity());
                }
                if (!initialLoad) {
                    Intrinsics.checkExpressionValueIsNotNull(changeSet, "changeSet");
                    int[] deletions = changeSet.getDeletions();
                    Intrinsics.checkExpressionValueIsNotNull(deletions, "deletions");
                    // Deletions are sent from the last index to the first. For deletions [1, 4]
                    // the listener gets 4 and then 1, so removing rows in that order never shifts
                    // an index still to come.
                    int length = deletions.length;
                    while (true) {
                        length--;
                        if (length < 0) {
                            break;
                        }
                        ChangeListener<AppType> listener = getListener();
                        if (listener != null) {
                            listener.onChanged(arrayList, ChangeType.delete, deletions[length]);
                        }
                    }
                    // Insertions and then changes follow in ascending order, each with its index
                    // in the new list.
                    int[] insertions = changeSet.getInsertions();
                    for (int element : insertions) {
                        ChangeListener<AppType> listener2 = getListener();
                        if (listener2 != null) {
                            listener2.onChanged(arrayList, ChangeType.insert, element);
                        }
                    }
                    int[] updates = changeSet.getChanges();
                    for (int element2 : updates) {
                        ChangeListener<AppType> listener3 = getListener();
                        if (listener3 != null) {
                            listener3.onChanged(arrayList, ChangeType.update, element2);
                        }
                    }
                    // Returning here stops per-row mode from also sending datasetReady.
                    return;
                }
                // In initialLoad mode, any change becomes a single datasetReady event with a null
                // index.
                ChangeListener<AppType> listener4 = getListener();
                if (listener4 != null) {
                    listener4.onChanged(arrayList, ChangeType.datasetReady, null);
                }
            }
        });
    }

    @Override
    public void removeAllListeners() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    RealmQuery<DatabaseType> query = getQuery();
                    if (query != null) {
                        RealmDataSource tesRealmDataSource = RealmDataSource.this;
                        RealmResults queryResults = query.findAllAsync();
                        if (queryResults != null) {
                            tesRealmDataSource.results = queryResults;
                            registerResultsListener(queryResults);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void cancel() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (results != null) {
                        RealmDataSource tesRealmDataSource = RealmDataSource.this;
                        RealmResults queryResults = tesRealmDataSource.results;
                        if (queryResults != null) {
                            queryResults.removeAllChangeListeners();
                        }
                    }
                    if (realm != null) {
                        Realm currentRealm = realm;
                        if (currentRealm != null) {
                            currentRealm.close();
                        }
                        // Clearing the field means a later addRealmCallback task would open a new
                        // instance rather than use the closed one.
                        realm = null;
                    }
                }
            });
        }
        if (handler != null) {
            Looper mLooper = handler.getLooper();
            if (mLooper != null) {
                mLooper.quitSafely();
            }
        }
    }

    @Override
    public void addRealmCallback(Function1<? super Realm, Unit> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (realm == null) {
                        RealmDataSource tesRealmDataSource = RealmDataSource.this;
                        tesRealmDataSource.realm = Realm.getInstance(tesRealmDataSource.realmConfiguration);
                    }
                    Function1 callback = task;
                    Realm object = realm;
                    if (object != null) {
                        callback.invoke(object);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            });
        }
    }

    @Override
    public void addChangeListener(ChangeListener<AppType> listener) {
        this.listener = listener;
    }

    public ChangeListener<AppType> getListener() {
        return listener;
    }

    public final RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    public final RealmQuery<DatabaseType> getQuery() {
        return query;
    }

    /**
     * Has an effect only before removeAllListeners runs; changing it afterwards does not rerun a
     * query that is already loaded.
     */
    public final void setQuery(RealmQuery<DatabaseType> realmQuery) {
        this.query = realmQuery;
    }
}
