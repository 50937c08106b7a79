/*
 * Serves a binder interface. y receives a transaction code, a data parcel and a reply parcel. It
 * reads the arguments in the order the caller wrote them, calls the matching method, and writes
 * the no-exception marker before any result. Codes 7 and 13 do their work inline rather than
 * delegating to a single interface method: 7 loads user properties through a blocking future, and
 * 13 queues a new conditional property object. Code 5 calls logEventFromPackage, which is a
 * MeasurementOwner method outside AnalyticsServiceClient.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.h_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Every handled code casts this object to MeasurementOwner, so a concrete subclass that is not a
 * MeasurementOwner throws ClassCastException on every handled code.
 */
public abstract class MeasurementServiceStub extends t0_2 implements AnalyticsServiceClient {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // com.google.android.gms.internal.measurement.t0_2
    public final boolean y(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1: {
                zzbh event = s0_2.a(parcel, zzbh.CREATOR);
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                // Each case calls s0_2.d after its last read and before it does any work or writes
                // any reply.
                s0_2.d(parcel);
                ((MeasurementOwner) this).logEventForApp(event, appInfo);
                // The no-exception header must come before any return value, because the caller
                // reads the header first and only then reads results.
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                zzok property = s0_2.a(parcel, zzok.CREATOR);
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).setUserProperty(property, appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).registerAppInfo(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                zzbh event = s0_2.a(parcel, zzbh.CREATOR);
                String first = parcel.readString();
                String second = parcel.readString();
                s0_2.d(parcel);
                ((MeasurementOwner) this).logEventFromPackage(event, first, second);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).trackAppInstall(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                zzp zzpVar = s0_2.a(parcel, zzp.CREATOR);
                boolean includeInternal = false;
                // The boolean travels as an int, and any non-zero value means true.
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                s0_2.d(parcel);
                MeasurementOwner owner = (MeasurementOwner) this;
                // checkAppInfo runs before the b field is taken as the app id, and i_2.i is then
                // applied to that id.
                owner.checkAppInfo(zzpVar);
                String appId = zzpVar.b;
                i_2.i(appId);
                h_2 host = owner.host;
                // task.get() below blocks this binder thread until the submitted
                // UserPropertiesLoader completes, or until it throws.
                FutureTask task = host.zzl().submitCallable(new UserPropertiesLoader(owner, appId));
                ArrayList list;
                try {
                    List loaded = (List) task.get();
                    // The list is sized to the loaded count. It ends up shorter when internal
                    // names are filtered out. For example, three records with one internal name
                    // and includeInternal false give two zzok entries.
                    list = new ArrayList<>(loaded.size());
                    for (UserPropertyRecord record : (List<UserPropertyRecord>) loaded) {
                        // Internal properties are only returned when the caller asked for them.
                        if (!includeInternal && MeasurementUtils.isInternalName(record.name)) {
                            continue;
                        }
                        list.add(new zzok(record));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // On interruption or a loader failure, the error is logged with the wrapped
                    // app id and the list becomes null.
                    MeasurementLog log = host.zzj();
                    WrappedAppId wrappedAppId = MeasurementLog.wrapAppId(appId);
                    log.error.logValues(wrappedAppId, "Failed to get user properties. appId", e);
                    list = null;
                }
                // The reply is written even after a failure. A null list goes through
                // writeTypedList as length -1, so the caller reads null rather than an empty list.
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                return true;
            }
            case 9: {
                zzbh event = s0_2.a(parcel, zzbh.CREATOR);
                String appId = parcel.readString();
                s0_2.d(parcel);
                // The payload may be null, in which case writeByteArray writes length -1.
                byte[] eventPayload = ((MeasurementOwner) this).getEventPayload(event, appId);
                parcel2.writeNoException();
                parcel2.writeByteArray(eventPayload);
                return true;
            }
            case 10: {
                // The time comes first as a long, followed by three strings in the order of
                // logTimedEvent's parameters.
                long time = parcel.readLong();
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                s0_2.d(parcel);
                ((MeasurementOwner) this).logTimedEvent(time, first, second, third);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                String appInstanceId = ((MeasurementOwner) this).getAppInstanceId(appInfo);
                parcel2.writeNoException();
                parcel2.writeString(appInstanceId);
                return true;
            }
            case 12: {
                zzaf property = s0_2.a(parcel, zzaf.CREATOR);
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).setConditionalUserProperty(property, appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                // Unlike most codes, no app info is read here; the property alone is decoded.
                zzaf zzafVar = s0_2.a(parcel, zzaf.CREATOR);
                s0_2.d(parcel);
                MeasurementOwner measurementOwner = (MeasurementOwner) this;
                // Before anything is queued, i_2.i is applied to the property and its d field, and
                // i_2.e to its b field. Then checkPackageName(b, true) runs.
                i_2.i(zzafVar);
                i_2.i(zzafVar.d);
                i_2.e(zzafVar.b);
                measurementOwner.checkPackageName(zzafVar.b, true);
                // A new zzaf is built from the received one and handed to an OwnerTask of kind 0.
                // The reply carries only the no-exception marker, so the caller learns nothing
                // about the queued task.
                zzaf copy = new zzaf(zzafVar);
                measurementOwner.submitTask(new OwnerTask(0, measurementOwner, copy));
                parcel2.writeNoException();
                return true;
            }
            case 14: {
                String first = parcel.readString();
                String second = parcel.readString();
                ClassLoader classLoader = s0_2.a;
                // The boolean is read before the app info, matching the caller's write order.
                boolean includeInternal = parcel.readInt() != 0;
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                List<zzok> userProperties = ((MeasurementOwner) this).getUserProperties(first, second, includeInternal, appInfo);
                parcel2.writeNoException();
                parcel2.writeTypedList(userProperties);
                return true;
            }
            case 15: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                ClassLoader classLoader = s0_2.a;
                // Here the boolean comes last, after the three strings.
                boolean includeInternal = parcel.readInt() != 0;
                s0_2.d(parcel);
                List<zzok> userPropertiesByOrigin = ((MeasurementOwner) this).getUserPropertiesByOrigin(first, second, third, includeInternal);
                parcel2.writeNoException();
                parcel2.writeTypedList(userPropertiesByOrigin);
                return true;
            }
            case 16: {
                String first = parcel.readString();
                String second = parcel.readString();
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                List<zzaf> conditionalUserPropertiesForApp = ((MeasurementOwner) this).getConditionalUserPropertiesForApp(first, second, appInfo);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserPropertiesForApp);
                return true;
            }
            case 17: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                s0_2.d(parcel);
                List<zzaf> conditionalUserProperties = ((MeasurementOwner) this).getConditionalUserProperties(first, second, third);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserProperties);
                return true;
            }
            case 18: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).performAppStart(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 19: {
                // The bundle comes before the app info on the wire, matching the parameter order
                // of setConsentSettings.
                Bundle bundle = s0_2.a(parcel, Bundle.CREATOR);
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).setConsentSettings(bundle, appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 20: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).beginSession(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 21: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                zzak fetchAppBundle = ((MeasurementOwner) this).fetchAppBundle(appInfo);
                parcel2.writeNoException();
                // A nullable parcelable: an int 0 marks absence, otherwise 1 is followed by the
                // object's own fields.
                if (fetchAppBundle == null) {
                    parcel2.writeInt(0);
                    return true;
                }
                parcel2.writeInt(1);
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, the flag used when a
                // parcelable is written as a return value.
                fetchAppBundle.writeToParcel(parcel2, 1);
                return true;
            }
            case 22:
            case 23:
            // Codes 22, 23 and any code without a case return false. Case order does not matter in
            // a switch, so codes 24 to 28 below are still reached.
            default:
                return false;
            case 24: {
                // The app info is read before the bundle, which is the reverse of queryEvents'
                // parameter order.
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                Bundle bundle = s0_2.a(parcel, Bundle.CREATOR);
                s0_2.d(parcel);
                List queryEvents = ((MeasurementOwner) this).queryEvents(bundle, appInfo);
                parcel2.writeNoException();
                // queryEvents returns a raw List, which is written with writeTypedList like the
                // typed results.
                parcel2.writeTypedList(queryEvents);
                return true;
            }
            case 25: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).resetAppData(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 26: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).clearStoredData(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 27: {
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).endSession(appInfo);
                parcel2.writeNoException();
                return true;
            }
            case 28: {
                // The bundle precedes the app info, matching setDefaultEventParameters' parameter
                // order.
                Bundle bundle = s0_2.a(parcel, Bundle.CREATOR);
                zzp appInfo = s0_2.a(parcel, zzp.CREATOR);
                s0_2.d(parcel);
                ((MeasurementOwner) this).setDefaultEventParameters(bundle, appInfo);
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
