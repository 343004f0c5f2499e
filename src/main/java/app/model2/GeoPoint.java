/*
 * Parcelable value holding a name and a latitude/longitude pair as floats. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR delegates to PaymentModelCreator with selector 21.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import creators.PaymentModelCreator;

public final class GeoPoint implements Parcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new PaymentModelCreator(21);
    public final float latitude;
    public final float longitude;
    public final String name;

    @Override
    public final int describeContents() {
        return 0;
    }

    public GeoPoint(String name, float latitude, float longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The read order must match writeToParcel exactly (string, then latitude, then longitude), or
     * the floats come back swapped or misaligned.
     */
    public GeoPoint(Parcel parcel) {
        this.name = parcel.readString();
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeFloat(this.latitude);
        dest.writeFloat(this.longitude);
    }
}
