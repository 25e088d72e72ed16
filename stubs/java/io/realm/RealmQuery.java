/*
 * Stand-in for io.realm.RealmQuery (realm-android-library): the predicates and sorts the app's
 * queries use, evaluated on the objects the Realm stand-in keeps in memory. Predicates are ANDed;
 * or() starts another alternative; beginGroup()/endGroup() nest a group as one predicate.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Keeps one entry per open group on a stack, each a list of OR alternatives that each hold AND-ed
 * tests; rows() folds the single remaining group into one predicate, tests every stored object of
 * the class under the store's lock, then sorts. Realm instead builds a native query and evaluates
 * it in its core.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matchesAny(List<List<Predicate<Object>>> group) {
        return object -> group.stream().anyMatch(terms -> terms.stream().allMatch(term -> term.test(object)));
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(object -> test.test(value(object, field)));
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Predicate<Object> nested = matchesAny(groups.pop());
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(nested);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return add(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return add(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return add(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return add(field, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String field, Double value) {
        return add(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String field, Float value) {
        return add(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String field, Date value) {
        return add(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> in(String field, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> list = Arrays.asList(values);
        return add(field, list::contains);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase().contains(value.toLowerCase()) : v.toString().contains(value)));
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return add(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return add(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    private RealmQuery<E> sort(String[] fields, Sort[] orders) {
        Comparator<Object> comparator = null;
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            Comparator<Object> next = (a, b) -> compare(value(a, field), value(b, field));
            if (orders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        order = comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(store, this);
        results.refresh(null);
        return results;
    }

    /** The rows arrive later on this thread's looper, and the listeners hear of them even when there are none. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(store, this);
        results.pending = true;
        // The query runs on this same thread once the posted task reaches its looper, whereas
        // Realm runs an async query on a worker thread and only delivers the result to the looper.
        new Handler(Looper.myLooper()).post(() -> results.refresh(Collections.emptySet()));
        return results;
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows().size();
    }

    /** The stored objects that match now, in the query's sort order (else in insertion order). */
    List<E> rows() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> match = matchesAny(groups.peek());
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            for (RealmModel object : store.table(clazz).values()) {
                if (match.test(object)) {
                    rows.add(clazz.cast(object));
                }
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    /** Reads a field, following linked objects along a dotted path ("prenotazione.id"). */
    private static Object value(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            Field field = null;
            for (Field candidate : Realm.Store.fields(value.getClass())) {
                if (candidate.getName().equals(name)) {
                    field = candidate;
                }
            }
            // Field names are checked only here, while an object is being tested, so a misspelt
            // field passes on an empty table or an unmatched sort; Realm rejects an unknown field
            // as soon as the predicate or sort is added.
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + value.getClass().getSimpleName() + "'.");
            }
            try {
                value = field.get(value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    /** Orders values as Realm does: null first, numbers by value, strings, dates and booleans naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Double || a instanceof Float) || (b instanceof Double || b instanceof Float)) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
