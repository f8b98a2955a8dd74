// Part of the stand-in for Realm Java (io.realm:realm-android-library): the rows of one Realm file,
// kept in memory for the life of the process and read and written by reflection on the model fields.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** One store per file path, shared by every Realm instance opened on it. */
    static synchronized RealmStore of(String path) {
        return STORES.computeIfAbsent(path, p -> new RealmStore());
    }

    /** Held from beginTransaction to commit or cancel: one writer at a time. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    /** Rows and their field values as they were when the running write began. */
    private Map<Class<?>, List<RealmModel>> savedRows;
    private Map<RealmModel, Object[]> savedValues;

    // ---- schema by reflection ----

    /** The stored fields of a model class: every instance field, up to RealmObject, except @Ignore ones. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return Collections.unmodifiableList(list);
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field f, Object row) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object row, Object value) {
        try {
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Values compare as the column would: whole numbers by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number
                && !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    // ---- writes ----

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized void saveForRollback() {
        savedRows = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
            savedRows.put(e.getKey(), new ArrayList<>(e.getValue()));
            List<Field> fs = fields(e.getKey());
            for (RealmModel row : e.getValue()) {
                Object[] values = new Object[fs.size()];
                for (int i = 0; i < values.length; i++) values[i] = get(fs.get(i), row);
                savedValues.put(row, values);
            }
        }
    }

    synchronized void dropRollback() {
        savedRows = null;
        savedValues = null;
    }

    synchronized void rollback() {
        if (savedRows == null) return;
        tables.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> e : savedRows.entrySet()) {
            tables.put(e.getKey(), e.getValue());
            List<Field> fs = fields(e.getKey());
            for (RealmModel row : e.getValue()) {
                Object[] values = savedValues.get(row);
                for (int i = 0; i < values.length; i++) set(fs.get(i), row, values[i]);
            }
        }
        dropRollback();
    }

    private List<RealmModel> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /**
     * Copies an unmanaged object (and the models it holds) into the store and returns the stored
     * row. A row that already holds the primary key is overwritten when update is set, else refused.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyIn(E source, boolean update, Map<Object, Object> done) {
        if (contains(source)) return source;
        Object already = done.get(source);
        if (already != null) return (E) already;
        Class<E> type = (Class<E>) source.getClass();
        Field pk = primaryKey(type);
        E target = null;
        if (pk != null) {
            Object key = get(pk, source);
            target = (E) findByPrimaryKey(type, pk, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
            }
        }
        boolean isNew = target == null;
        if (isNew) target = newInstance(type);
        done.put(source, target);
        for (Field f : fields(type)) set(f, target, copyValue(get(f, source), v -> copyIn(v, update, done), done));
        if (isNew) {
            table(type).add(target);
            // The stored row is the plain object itself, so a field set on it outside a write
            // transaction goes through unchecked and is kept; only the store's own writes call
            // checkWrite. Realm instead throws an IllegalStateException when a managed object is
            // changed outside a write transaction.
            if (target instanceof RealmObject) ((RealmObject) target).store = this;
        }
        return target;
    }

    /** An unmanaged copy of a stored row, models it holds copied along with it. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyOut(E source, Map<Object, Object> done) {
        Object already = done.get(source);
        if (already != null) return (E) already;
        Class<E> type = (Class<E>) source.getClass();
        E copy = newInstance(type);
        done.put(source, copy);
        for (Field f : fields(type)) set(f, copy, copyValue(get(f, source), v -> copyOut(v, done), done));
        return copy;
    }

    private interface ModelCopier {
        RealmModel copy(RealmModel model);
    }

    private static Object copyValue(Object value, ModelCopier models, Map<Object, Object> done) {
        if (value instanceof RealmModel) return models.copy((RealmModel) value);
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) list.add(copyValue(item, models, done));
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    synchronized boolean remove(RealmModel row) {
        List<RealmModel> rows = tables.get(row.getClass());
        if (rows == null) return false;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    synchronized void clear(Class<?> type) {
        tables.remove(type);
    }

    synchronized void clearAll() {
        tables.clear();
    }

    // ---- reads ----

    synchronized boolean contains(RealmModel row) {
        List<RealmModel> rows = tables.get(row.getClass());
        if (rows == null) return false;
        for (RealmModel r : rows) {
            if (r == row) return true;
        }
        return false;
    }

    synchronized RealmModel findByPrimaryKey(Class<?> type, Field pk, Object key) {
        List<RealmModel> rows = tables.get(type);
        if (rows == null) return null;
        for (RealmModel r : rows) {
            if (sameValue(get(pk, r), key)) return r;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> type) {
        List<RealmModel> rows = tables.get(type);
        return rows == null ? new ArrayList<>() : new ArrayList<>((List<E>) rows);
    }
}
