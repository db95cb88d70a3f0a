// Stand-in for the measurement library's zzae (conditional user property): a parcelable carrying its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzae implements Parcelable {
    public final String name;

    public zzae(String name) {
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

    public static final Creator<zzae> CREATOR = new Creator<zzae>() {
        @Override
        public zzae createFromParcel(Parcel in) {
            return new zzae(in.readString());
        }

        @Override
        public zzae[] newArray(int size) {
            return new zzae[size];
        }
    };
}
