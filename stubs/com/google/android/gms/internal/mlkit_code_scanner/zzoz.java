// Stand-in for ML Kit's parcelled barcode (ML Kit is not served; zzoz is its shrunk name): the raw
// value and format of one scanned code, as the scanner sends it back in bytes.
package com.google.android.gms.internal.mlkit_code_scanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzoz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzoz> CREATOR = new Parcelable.Creator<zzoz>() {
        @Override
        public zzoz createFromParcel(Parcel in) {
            // Reads a bare int then string; real safe parcels carry a tagged header.
            return new zzoz(in.readInt(), in.readString());
        }

        @Override
        public zzoz[] newArray(int size) {
            return new zzoz[size];
        }
    };

    public final int format;
    public final String rawValue;

    public zzoz(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeString(rawValue);
    }
}
