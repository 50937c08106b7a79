/*
 * Declares the remote measurement calls that pass across a binder connection, and every one of
 * them can throw RemoteException. MeasurementServiceStub decodes incoming transactions and hands
 * each one to one of these methods, reaching them through a cast to MeasurementOwner.
 * SendConditionalPropertyTask passes a held instance to its owner for sending. Most methods take a
 * zzp argument, and the stub reads that argument's b field as the app id.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public interface AnalyticsServiceClient extends IInterface {
    List<zzaf> getConditionalUserProperties(String first, String second, String third) throws RemoteException;

    /**
     * The stub reads includeInternal as an int, where any non-zero value means true, before it
     * reads appInfo.
     */
    List<zzok> getUserProperties(String first, String second, boolean includeInternal, zzp appInfo) throws RemoteException;

    String getAppInstanceId(zzp appInfo) throws RemoteException;

    List<zzaf> getConditionalUserPropertiesForApp(String first, String second, zzp appInfo) throws RemoteException;

    List<zzok> getUserPropertiesByOrigin(String first, String second, String third, boolean includeInternal) throws RemoteException;

    void setUserProperty(zzok property, zzp appInfo) throws RemoteException;

    void registerAppInfo(zzp appInfo) throws RemoteException;

    /**
     * The returned array goes back to the caller through Parcel.writeByteArray.
     */
    byte[] getEventPayload(zzbh event, String appId) throws RemoteException;

    void logEventForApp(zzbh event, zzp appInfo) throws RemoteException;

    void trackAppInstall(zzp appInfo) throws RemoteException;

    void clearStoredData(zzp appInfo) throws RemoteException;

    /**
     * On the wire the stub reads appInfo before bundle, which is the reverse of this parameter
     * order.
     */
    List queryEvents(Bundle bundle, zzp appInfo) throws RemoteException;

    void logTimedEvent(long time, String appId, String type, String name) throws RemoteException;

    void performAppStart(zzp appInfo) throws RemoteException;

    void endSession(zzp appInfo) throws RemoteException;

    void beginSession(zzp appInfo) throws RemoteException;

    /**
     * This may return null; the stub then writes a 0 marker instead of 1 followed by the bundle.
     */
    zzak fetchAppBundle(zzp appInfo) throws RemoteException;

    void resetAppData(zzp appInfo) throws RemoteException;

    void setConsentSettings(Bundle bundle, zzp appInfo) throws RemoteException;

    void setConditionalUserProperty(zzaf property, zzp appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzp appInfo) throws RemoteException;
}
