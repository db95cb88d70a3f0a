// Stand-in for the measurement library's zzno (user property): a parcelable carrying its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzno implements Parcelable {
    public final String name;

    public zzno(String name) {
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

    public static final Creator<zzno> CREATOR = new Creator<zzno>() {
        @Override
        public zzno createFromParcel(Parcel in) {
            return new zzno(in.readString());
        }

        @Override
        public zzno[] newArray(int size) {
            return new zzno[size];
        }
    };
}
