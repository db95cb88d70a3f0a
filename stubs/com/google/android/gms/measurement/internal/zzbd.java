// Stand-in for the measurement library's zzbd (event): a parcelable carrying its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library's class, this has no CREATOR.
 */
public final class zzbd implements Parcelable {
    public final String name;

    public zzbd(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
