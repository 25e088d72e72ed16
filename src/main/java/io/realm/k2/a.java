/*
 * Implements the empty b_2 interface so that every instance of a counts as the same value. equals
 * accepts any other a and hashCode is a constant, so a hash set or map key holds at most one a.
 * The boolean passed to the constructor plays no part in equality.
 */
package io.realm.k2;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;

public class a implements b_2 {
    static {
        BackpressureStrategy latest = BackpressureStrategy.LATEST;
    }

    public a(boolean flag) {
        new ThreadLocal<d_2<RealmResults>>() {
            @Override
            protected d_2<RealmResults> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<RealmList>>() {
            @Override
            protected d_2<RealmList> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<RealmModel>>() {
            @Override
            protected d_2<RealmModel> initialValue() {
                return new d_2<>();
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances compare equal, whatever flag each was built with.
        return obj instanceof a;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with the class-wide equals.
        return 37;
    }

    private static class d_2<K> {
        private d_2() {
            new IdentityHashMap<>();
        }
    }
}
