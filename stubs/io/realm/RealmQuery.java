// Stand-in for Realm Java's io.realm.RealmQuery (io.realm:realm-android-library).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the fields of one model class, all of which a row must meet, and the order of the
 * results.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> valueTest) {
        // Names are matched only against the class's own stored fields, so a dotted link path such
        // as "owner.name" is refused here as an unknown field, whereas Realm follows the link.
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(row -> valueTest.test(RealmStore.get(field, row)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // No check is made that the value's type fits the field. Values are only compared through
        // sameValue, and contains and beginsWith go through toString. Realm instead rejects a
        // predicate whose value type does not match the field's type with an
        // IllegalArgumentException.
        return where(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, v -> !RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Object> list = Arrays.asList(values);
        return where(fieldName, v -> list.stream().anyMatch(item -> RealmStore.sameValue(v, item)));
    }

    /** Case-sensitive substring test. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v != null && value != null && v.toString().contains(value));
    }

    /** Case-sensitive prefix test. */
    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return where(fieldName, v -> v != null && value != null && v.toString().startsWith(value));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** A later sort orders rows that the earlier ones leave equal. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> next = comparator(clazz, fieldName, sortOrder);
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Comparator<T> comparator(Class<?> clazz, String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<T> ascending = (a, b) -> {
            Object x = RealmStore.get(field, a);
            Object y = RealmStore.get(field, b);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return ((Comparable) x).compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.store().rows(clazz)) {
            if (matches(row)) rows.add(row);
        }
        if (order != null) rows.sort(order);
        return new RealmResults<>(realm, clazz, rows);
    }

    /** The first matching row in the query's order, or null. */
    public E findFirst() {
        List<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        long n = 0;
        for (E row : realm.store().rows(clazz)) {
            if (matches(row)) n++;
        }
        return n;
    }

    private boolean matches(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) return false;
        }
        return true;
    }
}
