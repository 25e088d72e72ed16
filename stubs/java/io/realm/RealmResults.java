/*
 * Stand-in for io.realm.RealmResults (realm-android-library): the live result of a query (findAll, or
 * findAllAsync, whose first run is always reported) on the
 * in-memory Realm stand-in. After each commit on its configuration it runs the query again and
 * tells its change listeners, on the looper of the thread that added them, which rows went, came
 * or changed.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm.Store store;
    private final RealmQuery<E> query;
    private volatile List<E> rows = new ArrayList<>();
    // Set by findAllAsync until its first run has been reported.
    boolean pending;
    private final Map<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> listeners = new IdentityHashMap<>();

    RealmResults(Realm.Store store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (store) {
            listeners.put(listener, new Handler(looper));
            // By identity: two result lists with the same rows are equal lists, not the same results.
            if (store.observed.stream().noneMatch(observed -> observed == this)) {
                store.observed.add(this);
            }
        }
    }

    public void removeAllChangeListeners() {
        synchronized (store) {
            listeners.clear();
            store.observed.removeIf(observed -> observed == this);
        }
    }

    public boolean deleteAllFromRealm() {
        store.checkWrite();
        for (E row : new ArrayList<>(rows)) {
            store.delete(row);
        }
        boolean deleted = !rows.isEmpty();
        rows = new ArrayList<>();
        return deleted;
    }

    /** Runs the query again; with the objects a commit wrote, also reports the change to listeners. */
    void refresh(Set<RealmModel> written) {
        List<E> old = rows;
        List<E> now = query.rows();
        rows = now;
        if (written == null) {
            return;
        }
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < old.size(); i++) {
            if (indexOf(now, old.get(i)) < 0) {
                deletions.add(i);
            }
        }
        for (int i = 0; i < now.size(); i++) {
            if (indexOf(old, now.get(i)) < 0) {
                insertions.add(i);
            } else if (written.contains(now.get(i))) {
                changes.add(i);
            }
        }
        if (!pending && deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
            return;
        }
        pending = false;
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet() {
            @Override
            public int[] getDeletions() {
                return deletions.stream().mapToInt(Integer::intValue).toArray();
            }

            @Override
            public int[] getInsertions() {
                return insertions.stream().mapToInt(Integer::intValue).toArray();
            }

            @Override
            public int[] getChanges() {
                return changes.stream().mapToInt(Integer::intValue).toArray();
            }
        };
        Map<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> targets;
        synchronized (store) {
            targets = new IdentityHashMap<>(listeners);
        }
        for (Map.Entry<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> target : targets.entrySet()) {
            target.getValue().post(() -> target.getKey().onChange(this, changeSet));
        }
    }

    private static int indexOf(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }
}
