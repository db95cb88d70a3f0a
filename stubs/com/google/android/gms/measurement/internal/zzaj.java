// Stand-in for the measurement library's zzaj (session info): a parcelable carrying its sessionId.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaj implements Parcelable {
    public final String sessionId;

    public zzaj(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sessionId);
    }

    public static final Creator<zzaj> CREATOR = new Creator<zzaj>() {
        @Override
        public zzaj createFromParcel(Parcel in) {
            return new zzaj(in.readString());
        }

        @Override
        public zzaj[] newArray(int size) {
            return new zzaj[size];
        }
    };
}
