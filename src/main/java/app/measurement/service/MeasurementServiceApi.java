/*
 * Declares the measurement service calls that cross a binder boundary, as an IInterface. Most of
 * them take a zzo metadata object next to their payload. Every void method declares
 * RemoteException and no value-returning query does; queries return raw Lists, a String, a byte
 * array or a zzaj. MeasurementServiceProxy implements each one by writing its arguments into a
 * Parcel.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void beginSession(zzo metadata) throws RemoteException;

    void endSession(zzo metadata) throws RemoteException;

    void logEvent(zzbd event, zzo metadata) throws RemoteException;

    /**
     * Takes only a long and strings with no metadata; the proxy writes them in parameter order.
     */
    void logEventAtTime(long timestamp, String name, String origin, String appId) throws RemoteException;

    void resetAnalyticsData(zzo metadata) throws RemoteException;

    void uploadBatches(zzo metadata) throws RemoteException;

    void setConditionalUserProperty(zzae conditionalProperty, zzo metadata) throws RemoteException;

    void setUserProperty(zzno userProperty, zzo metadata) throws RemoteException;

    String getAppId(zzo metadata);

    /**
     * The proxy fills this list with zzmu items read from the reply.
     */
    List getTriggers(Bundle bundle, zzo metadata);

    /**
     * The proxy returns zzno items; includeAll is sent as int 1 or 0.
     */
    List getUserProperties(String origin, String prefix, boolean includeAll, zzo metadata);

    /**
     * Has the same result type as getUserProperties but takes an explicit appId in place of
     * metadata.
     */
    List getUserPropertiesByOrigin(String appId, String origin, String prefix, boolean includeAll);

    byte[] exportEventBytes(zzbd event, String appId);

    /**
     * Returns zzae items, as does the filtered variant below, which takes metadata in place of
     * appId.
     */
    List getConditionalUserProperties(String appId, String origin, String prefix);

    List getConditionalUserPropertiesFiltered(String origin, String prefix, zzo metadata);

    void setDefaultEventParameters(zzo metadata) throws RemoteException;

    void setDefaultParameters(Bundle bundle, zzo metadata) throws RemoteException;

    zzaj getSessionInfo(zzo metadata);

    void resetUserData(zzo metadata) throws RemoteException;
}
