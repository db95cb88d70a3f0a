// Stand-in for the ads SDK's binder proxy base kb: keeps the remote binder and its descriptor, writes the token, transacts.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class kb implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /** The int is the shrinker's kind tag; a proxy needs only the binder and descriptor. */
    public kb(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel P() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, positioned after the exception header; a RemoteException passes through unchanged. */
    public final Parcel E2(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (Exception e) {
            reply.recycle();
            throw kb.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    public final void H2(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> T rethrow(Exception e) throws T {
        throw (T) e;
    }
}
