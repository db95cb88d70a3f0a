// Stand-in for the measurement library's zzmu (trigger): a parcelable carrying its uri.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzmu implements Parcelable {
    public final String uri;

    public zzmu(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uri);
    }

    public static final Creator<zzmu> CREATOR = new Creator<zzmu>() {
        @Override
        public zzmu createFromParcel(Parcel in) {
            return new zzmu(in.readString());
        }

        @Override
        public zzmu[] newArray(int size) {
            return new zzmu[size];
        }
    };
}
