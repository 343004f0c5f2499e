// Stand-in for an R8-renamed Play services parcelable (common.internal.y_2): the telemetry data
// sent to the telemetry service, an API code and the method invocations logged under it.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class y_2 implements Parcelable {
    public final int a;
    public final List<Parcelable> b;

    public y_2(int apiCode, List<Parcelable> invocations) {
        this.a = apiCode;
        this.b = invocations == null ? new ArrayList<>() : invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedList(b);
    }
}
