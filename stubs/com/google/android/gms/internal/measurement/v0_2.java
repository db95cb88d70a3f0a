// Stand-in for the measurement library's event listener binder interface v0_2.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface v0_2 {
    void V1(long timestamp, Bundle bundle, String origin, String name) throws RemoteException;
}
