package io.realm.k2;

import io.realm.d0;
import io.realm.f0;
import io.realm.k0;

import java.util.IdentityHashMap;

public class a implements b_2 {
    static {
        f.a.a latest = f.a.a.LATEST;
    }

    /**
     * Each ThreadLocal gives every thread its own d_2 on first access; none is stored, so the flag
     * and the holders have no effect after construction.
     */
    public a(boolean flag) {
        new ThreadLocal<d_2<k0>>() {
            @Override
            protected d_2<k0> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<d0>>() {
            @Override
            protected d_2<d0> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<f0>>() {
            @Override
            protected d_2<f0> initialValue() {
                return new d_2<>();
            }
        };
    }

    /**
     * All instances compare equal, so any two a objects are interchangeable as keys; hashCode
     * returns a constant to stay consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof a;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    /**
     * Wraps an IdentityHashMap, which compares keys by reference rather than equals.
     */
    private static class d_2<K> {
        private d_2() {
            new IdentityHashMap<>();
        }
    }
}
