/*
 * Client-side binder proxy for the measurement service interface named in the constructor. Each
 * method builds a request Parcel, writes its arguments in a fixed order and passes it on with its
 * own integer code. Void methods hand the parcel to H2 and read nothing back. Queries hand it to
 * E2, read one value from the Parcel it returns and recycle that Parcel before returning. Changing
 * a method's write order or its code changes what is sent.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends kb implements MeasurementServiceApi {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string and the integer are passed to the superclass unchanged.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void resetAnalyticsData(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        // Metadata is the only argument here; the other metadata-only calls in this class differ
        // from this one only in their integer code.
        H2(parcel, 20);
    }

    @Override
    public final void setDefaultEventParameters(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        H2(parcel, 26);
    }

    @Override
    public final void uploadBatches(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        H2(parcel, 6);
    }

    @Override
    public final void endSession(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        H2(parcel, 25);
    }

    @Override
    public final void beginSession(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        H2(parcel, 18);
    }

    @Override
    public final void setConditionalUserProperty(zzae conditionalProperty, zzo metadata) throws RemoteException {
        Parcel parcel = P();
        // The property is written before the metadata; swapping these two lines changes the parcel
        // layout.
        h0_2.c(parcel, conditionalProperty);
        h0_2.c(parcel, metadata);
        H2(parcel, 12);
    }

    @Override
    public final List getTriggers(Bundle bundle, zzo metadata) {
        Parcel parcel = P();
        // Metadata is written before the bundle, the reverse of the parameter order; reordering
        // these lines changes the layout.
        h0_2.c(parcel, metadata);
        h0_2.c(parcel, bundle);
        Parcel reply = E2(parcel, 24);
        // createTypedArrayList builds a new ArrayList, making each element with zzmu.CREATOR, so
        // recycling the reply afterwards leaves the list intact.
        ArrayList list = reply.createTypedArrayList(zzmu.CREATOR);
        // The reply must not be read after recycle, so every value is taken out before this line.
        reply.recycle();
        return list;
    }

    @Override
    public final void setUserProperty(zzno userProperty, zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, userProperty);
        h0_2.c(parcel, metadata);
        H2(parcel, 2);
    }

    @Override
    public final List getUserProperties(String origin, String prefix, boolean includeAll, zzo metadata) {
        Parcel parcel = P();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader classLoader = h0_2.a;
        // The flag goes between prefix and metadata as int 1 for true and 0 for false.
        parcel.writeInt(includeAll ? 1 : 0);
        h0_2.c(parcel, metadata);
        Parcel reply = E2(parcel, 14);
        ArrayList list = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void logEvent(zzbd event, zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, event);
        h0_2.c(parcel, metadata);
        H2(parcel, 1);
    }

    @Override
    public final void logEventAtTime(long timestamp, String name, String origin, String appId) throws RemoteException {
        Parcel parcel = P();
        // Only a long and strings are written, in parameter order: timestamp, name, origin, appId.
        parcel.writeLong(timestamp);
        parcel.writeString(name);
        parcel.writeString(origin);
        parcel.writeString(appId);
        H2(parcel, 10);
    }

    @Override
    public final byte[] exportEventBytes(zzbd event, String appId) {
        Parcel parcel = P();
        h0_2.c(parcel, event);
        parcel.writeString(appId);
        Parcel reply = E2(parcel, 9);
        // createByteArray yields null when a negative length was written, so a caller can get null
        // rather than an empty array.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void resetUserData(zzo metadata) throws RemoteException {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        H2(parcel, 4);
    }

    @Override
    public final List getConditionalUserProperties(String appId, String origin, String prefix) {
        Parcel parcel = P();
        parcel.writeString(appId);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        Parcel reply = E2(parcel, 17);
        ArrayList list = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List getConditionalUserPropertiesFiltered(String origin, String prefix, zzo metadata) {
        Parcel parcel = P();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        h0_2.c(parcel, metadata);
        Parcel reply = E2(parcel, 16);
        ArrayList list = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final zzaj getSessionInfo(zzo metadata) {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        Parcel reply = E2(parcel, 21);
        // The read value is cast to zzaj; a value of another type in the reply would fail here
        // with ClassCastException.
        zzaj sessionInfo = (zzaj) h0_2.a(reply, zzaj.CREATOR);
        reply.recycle();
        return sessionInfo;
    }

    @Override
    public final String getAppId(zzo metadata) {
        Parcel parcel = P();
        h0_2.c(parcel, metadata);
        Parcel reply = E2(parcel, 11);
        // readString returns null when a null string was written, so the returned app id can be
        // null.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserPropertiesByOrigin(String appId, String origin, String prefix, boolean includeAll) {
        Parcel parcel = P();
        parcel.writeString(appId);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader classLoader = h0_2.a;
        // This has the same layout as getUserProperties, but appId comes first and there is no
        // metadata, with code 15 in place of 14.
        parcel.writeInt(includeAll ? 1 : 0);
        Parcel reply = E2(parcel, 15);
        ArrayList list = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setDefaultParameters(Bundle bundle, zzo metadata) throws RemoteException {
        Parcel parcel = P();
        // The bundle is written before the metadata here, unlike getTriggers, which writes the
        // metadata first.
        h0_2.c(parcel, bundle);
        h0_2.c(parcel, metadata);
        H2(parcel, 19);
    }
}
