// Stand-in for Realm Java's io.realm.Realm (io.realm:realm-android-library): an in-memory object store.
// The real library needs its native core (built only for Android devices) and a build-time bytecode
// transform; this keeps each Realm file's rows in memory for the life of the process.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on one Realm file. Writes happen inside a transaction, one writer at a time; the objects
 * that queries and copyToRealm return are the stored rows themselves.
 */
public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration.getPath());
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Must run before anything else; the default configuration becomes "default.realm" in the
     * context's files folder. A new application (a new install under the host) starts its own files.
     */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new handle with its own closed flag. Realm Java instead hands back the
        // thread's cached instance and counts references, so there every get needs its own close.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** A transaction still open on this instance is rolled back. */
    @Override
    public void close() {
        if (closed) return;
        if (isInTransaction()) cancelTransaction();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + configuration.getPath());
        }
        if (!configuration.allowsWritesOnUiThread() && Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.writeLock.lock();
        store.saveForRollback();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.dropRollback();
        store.writeLock.unlock();
    }

    /** Puts every row back as it was when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Runs the block in a transaction; if it throws, the transaction is cancelled and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    RealmStore store() {
        return store;
    }

    // ---- writes ----

    /** Copies the object into the store; a row holding the same primary key makes it throw. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAllIn(objects, false);
    }

    /** Copies the object into the store, replacing the row that holds the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) checkHasPrimaryKey(object);
        return copyAllIn(objects, true);
    }

    /** Like copyToRealm, without handing back the stored row. */
    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) copyIn(object, false, done);
    }

    /** Like copyToRealmOrUpdate, without handing back the stored row. */
    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkHasPrimaryKey(object);
            copyIn(object, true, done);
        }
    }

    /** An unmanaged copy of a stored row: changing it changes nothing in the store. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return store.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(store.copyOut(object, done));
        }
        return copies;
    }

    /** Deletes every row of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkSchema(clazz);
        store.checkWrite();
        store.clear(clazz);
    }

    /** Deletes every row of every class. */
    public void deleteAll() {
        checkOpen();
        store.checkWrite();
        store.clearAll();
    }

    private <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> done) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkSchema(object.getClass());
        store.checkWrite();
        return store.copyIn(object, update, done);
    }

    private <E extends RealmModel> List<E> copyAllIn(Iterable<E> objects, boolean update) {
        List<E> rows = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) rows.add(copyIn(object, update, done));
        return rows;
    }

    private void checkHasPrimaryKey(RealmModel object) {
        if (object != null && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    private void checkManaged(RealmModel object) {
        if (object == null || !store.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    void checkSchema(Class<?> clazz) {
        if (!configuration.holds(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Only the closed flag is checked. Realm Java also throws when an instance is used from a
     * thread other than the one that opened it, which this stub allows.
     */
    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }
}
