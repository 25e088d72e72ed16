/*
 * A latitude/longitude pair in degrees with no setters and value-based equality. It can be
 * serialized, passed between Android components as a Parcelable, and can measure great-circle
 * distance to another point. The Parcel constructor and writeToParcel must agree on field order
 * for a round trip to restore the same values.
 */
package it.melvaro.moonshotdev.api;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Coordinates implements Serializable, Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Coordinates.CoordinatesCreator CREATOR = new Coordinates.CoordinatesCreator(null);
    private double latitude;
    private double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Haversine distance using the Earth's mean radius in metres, returned in kilometres
    public final double distanceKm(Coordinates coordinates) {
        // Example: from (0, 0) to (0, 1) the latitude term is zero and haversine is sin²(0.5°) ≈
        // 7.615e-5. The central angle is then about 0.017453 rad, and 0.017453 × 6,371,000 / 1000
        // ≈ 111.19 km. Inputs are read as degrees because both deltas and both latitudes pass
        // through toRadians.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        double deltaLatitude = Math.toRadians(coordinates.latitude - this.latitude);
        double deltaLongitude = Math.toRadians(coordinates.longitude - this.longitude);
        double two = 2;
        double halfDeltaLatitude = deltaLatitude / two;
        double sinLatitudeSquared = Math.sin(halfDeltaLatitude) * Math.sin(halfDeltaLatitude);
        double cosProduct = Math.cos(Math.toRadians(this.latitude)) * Math.cos(Math.toRadians(coordinates.latitude));
        double halfDeltaLongitude = deltaLongitude / two;
        double haversine = sinLatitudeSquared + cosProduct * Math.sin(halfDeltaLongitude) * Math.sin(halfDeltaLongitude);
        return two * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 6.371E06 / 1000;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Latitude must be written first and longitude second, the order the Parcel constructor
        // reads them.
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    public Coordinates(Parcel parcel) {
        // Java evaluates arguments left to right, so the first readDouble fills latitude and the
        // second fills longitude.
        this(parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only two doubles and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Coordinates) {
                Coordinates other = (Coordinates) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hashCode.
                if (Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Folds each 64-bit pattern to 32 bits by xoring its halves, then combines them as
        // latitude × 31 + longitude; equal objects have identical bits and therefore equal hashes.
        return (int) (latitudeBits ^ latitudeBits >>> 32) * 31
                + (int) (longitudeBits ^ longitudeBits >>> 32);
    }

    @Override
    public String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    public static final class CoordinatesCreator implements Parcelable.Creator<Coordinates> {
        @Override
        public Coordinates createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            return new Coordinates(source);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }

        private CoordinatesCreator() {
        }

        public CoordinatesCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
