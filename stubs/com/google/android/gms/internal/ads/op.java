// Stand-in for the ads SDK's remote reward item: b() the amount, c() the type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class op {
    public final int amount;
    public final String type;

    public op(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int b() throws RemoteException {
        return amount;
    }

    public String c() throws RemoteException {
        return type;
    }
}
