// Stand-in for the measurement library's zzo (app metadata): a parcelable carrying its appId.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library's class, this has no CREATOR.
 */
public final class zzo implements Parcelable {
    public final String appId;

    public zzo(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
    }
}
