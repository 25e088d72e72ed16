/*
 * Stand-in for io.realm.Realm (realm-android-library), whose native core is built for Android
 * devices only and cannot load on a JVM. It keeps the objects of each configuration in memory
 * (one Store per configuration name) and answers the app's queries from them; only the members
 * the app calls are here.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;
    private static boolean initialized;
    private static String directory = "";

    private final RealmConfiguration configuration;
    final Store store;
    private int references;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** As Realm keeps its files in the app's files folder, the stores belong to it: another folder starts empty. */
    public static synchronized void init(Context context) {
        // Unlike Realm, whose init does its work once, refuses a null context and also sets a
        // default configuration, this stub runs again on every call and sets no configuration, so
        // getDefaultInstance keeps throwing until setDefaultConfiguration is called.
        initialized = true;
        // A null context is taken here as the folder "", where Realm's init throws
        // IllegalArgumentException.
        String folder = context == null ? "" : String.valueOf(context.getFilesDir());
        if (!directory.equals(directory = folder)) {
            synchronized (STORES) {
                STORES.clear();
            }
        }
    }

    private static String key(RealmConfiguration configuration) {
        return directory + "/" + configuration.getRealmFileName();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return getInstance(defaultConfiguration);
    }

    /** As Realm does, one instance per thread and configuration, counted by its opens and closes. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A null configuration fails here with NullPointerException from key, where Realm throws
        // IllegalArgumentException.
        Realm realm = OPEN.get().get(key(configuration));
        if (realm == null) {
            Store store;
            synchronized (STORES) {
                store = STORES.computeIfAbsent(key(configuration), name -> new Store(configuration.getSchemaVersion()));
            }
            store.migrate(configuration);
            realm = new Realm(configuration, store);
            OPEN.get().put(key(configuration), realm);
        }
        realm.references++;
        return realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public boolean isInTransaction() {
        return store.writer == Thread.currentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkWrite();
        store.commit();
    }

    public void cancelTransaction() {
        checkWrite();
        store.rollback();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction at once on this thread; the callback is posted to this thread's looper,
     * so it still arrives after the call returns, as with Realm's background write.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // This method returns nothing, where Realm's returns a RealmAsyncTask that can cancel the
        // pending write.
        Handler handler = new Handler(Looper.myLooper());
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError != null) {
                handler.post(() -> onError.onError(e));
            }
            return;
        }
        if (onSuccess != null) {
            handler.post(onSuccess::onSuccess);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        // A null object fails with NullPointerException in holds, where Realm throws
        // IllegalArgumentException for a null object.
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(store.copy(object, true, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        for (RealmModel object : new ArrayList<>(store.table(clazz).values())) {
            store.delete(object);
        }
    }

    public boolean isClosed() {
        return references <= 0;
    }

    @Override
    public void close() {
        // No thread check is made, where Realm throws IllegalStateException when an instance is
        // closed on a thread other than its own. A close from another thread here also removes
        // nothing from that thread's OPEN map.
        if (references <= 0) {
            return;
        }
        if (--references == 0) {
            if (isInTransaction()) {
                store.rollback();
            }
            OPEN.get().values().remove(this);
        }
    }

    private void checkOpen() {
        // Only the count of opens is checked, not the calling thread, unlike Realm, which throws
        // IllegalStateException when an instance is used from a thread other than the one that
        // opened it.
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        store.checkWrite();
    }

    /** Finds the store that holds this very object, or null for an object never copied in. */
    static Store storeOf(RealmModel object) {
        synchronized (STORES) {
            for (Store store : STORES.values()) {
                if (store.holds(object)) {
                    return store;
                }
            }
        }
        return null;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * The objects of one configuration, by class and primary key. The generated proxies that name
     * each model's @PrimaryKey are not in the sources; every model here has its key as its first
     * declared field (the field its getRemoteId names), so that field is the key.
     */
    static final class Store {
        private Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
        private Map<Class<?>, LinkedHashMap<Object, RealmModel>> saved;
        volatile Thread writer;
        final List<RealmResults<?>> observed = new ArrayList<>();
        private final Set<RealmModel> written = Collections.newSetFromMap(new IdentityHashMap<>());
        private long version;

        Store(long version) {
            this.version = version;
        }

        /** A configuration with a higher schema version migrates the store first, as Realm does for its file. */
        void migrate(RealmConfiguration configuration) {
            if (configuration.getSchemaVersion() < version) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion() + " is less than last set version " + version + ".");
            }
            if (configuration.getSchemaVersion() > version) {
                if (configuration.getMigration() == null) {
                    throw new IllegalStateException("Migration is required due to schema version change, but no migration is given.");
                }
                begin();
                try {
                    configuration.getMigration().migrate(new DynamicRealm(this), version, configuration.getSchemaVersion());
                } catch (RuntimeException | Error e) {
                    rollback();
                    throw e;
                }
                version = configuration.getSchemaVersion();
                commit();
            }
        }

        synchronized Class<?> classNamed(String simpleName) {
            for (Class<?> clazz : tables.keySet()) {
                if (clazz.getSimpleName().equals(simpleName)) {
                    return clazz;
                }
            }
            return null;
        }

        synchronized LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        }

        synchronized void begin() {
            while (writer != null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            writer = Thread.currentThread();
            saved = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmModel>> entry : tables.entrySet()) {
                saved.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
            }
        }

        void commit() {
            List<RealmResults<?>> results;
            Set<RealmModel> changed;
            synchronized (this) {
                results = new ArrayList<>(observed);
                changed = Collections.newSetFromMap(new IdentityHashMap<>());
                changed.addAll(written);
                end();
            }
            for (RealmResults<?> result : results) {
                result.refresh(changed);
            }
        }

        synchronized void rollback() {
            tables = saved;
            end();
        }

        private void end() {
            written.clear();
            saved = null;
            writer = null;
            notifyAll();
        }

        void checkWrite() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        synchronized boolean holds(RealmModel object) {
            LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass());
            return table != null && table.get(key(object)) == object;
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmModel> E copy(E object, boolean update, IdentityHashMap<Object, Object> done) {
            if (done.containsKey(object)) {
                return (E) done.get(object);
            }
            if (holds(object)) {
                written.add(object);
                return object;
            }
            Object key = key(object);
            LinkedHashMap<Object, RealmModel> table = table(object.getClass());
            E stored = (E) table.get(key);
            if (stored != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            try {
                if (stored == null) {
                    java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                    constructor.setAccessible(true);
                    stored = (E) constructor.newInstance();
                    table.put(key, stored);
                }
                done.put(object, stored);
                for (Field field : fields(object.getClass())) {
                    field.set(stored, link(field.get(object), update, done));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            written.add(stored);
            return stored;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Object link(Object value, boolean update, IdentityHashMap<Object, Object> done) {
            if (value instanceof RealmModel) {
                return copy((RealmModel) value, update, done);
            }
            if (value instanceof RealmList) {
                RealmList copy = new RealmList();
                for (Object element : (RealmList) value) {
                    copy.add(link(element, update, done));
                }
                return copy;
            }
            return value;
        }

        /** Removes the object and, as Realm does, every link to it from the other stored objects. */
        synchronized void delete(RealmModel object) {
            checkWrite();
            LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass());
            if (table == null || table.get(key(object)) != object) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            table.remove(key(object));
            try {
                for (Map<Object, RealmModel> other : tables.values()) {
                    for (RealmModel holder : other.values()) {
                        for (Field field : fields(holder.getClass())) {
                            Object value = field.get(holder);
                            if (value == object) {
                                field.set(holder, null);
                            } else if (value instanceof RealmList) {
                                ((RealmList<?>) value).removeIf(element -> element == object);
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

        static synchronized List<Field> fields(Class<?> clazz) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    List<Field> own = new ArrayList<>();
                    for (Field field : c.getDeclaredFields()) {
                        if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                            field.setAccessible(true);
                            own.add(field);
                        }
                    }
                    fields.addAll(0, own);
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }

        static Object key(RealmModel object) {
            try {
                return fields(object.getClass()).get(0).get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
