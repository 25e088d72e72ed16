/*
 * Immutable, serializable value that pairs an optional distance with an optional address. Equality
 * and hashing both cover both fields, so two instances built from the same values match as set
 * members and map keys.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DistanceAddress implements Serializable {
    private final Float distance;
    private final String address;

    public DistanceAddress(Float distance, String address) {
        this.distance = distance;
        this.address = address;
    }

    public
    final Float getDistance() {
        return distance;
    }

    public
    final String getAddress() {
        return address;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DistanceAddress)) return false;

        DistanceAddress otherStrutturaDetailAppBarLayout = (DistanceAddress) other;

        // Intrinsics.areEqual treats two nulls as equal, so two instances that both lack a
        // distance still compare equal on that field.
        return Intrinsics.areEqual(distance, otherStrutturaDetailAppBarLayout.distance)
                && Intrinsics.areEqual(address, otherStrutturaDetailAppBarLayout.address);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. For a null distance and address "a" the result is 0 * 31 + 97
        // = 97.
        int result = distance != null ? distance.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StrutturaDetailAppBarLayout(distance=" + distance + ", indirizzo=" + address + ")";
    }
}
