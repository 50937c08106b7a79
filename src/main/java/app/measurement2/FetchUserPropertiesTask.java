/*
 * Runnable that takes the event service from the owner's component. It calls checkWorkerThread and
 * then checkBound, builds app info with getAppInfo(false), and queues a ServiceFetchTask carrying
 * the shared AtomicReference, package name and property name. Nothing here writes to the
 * reference; it is only handed to the queued task.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchUserPropertiesTask implements Runnable {

    public final String packageName;
    public final com.google.android.gms.measurement.internal.e_2 owner;
    public final AtomicReference result;
    public final String propertyName;

    public FetchUserPropertiesTask(com.google.android.gms.measurement.internal.e_2 owner, AtomicReference reference, String packageName, String propertyName) {
        this.result = reference;
        this.packageName = packageName;
        this.propertyName = propertyName;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.b is cast to MeasurementComponent, so any other runtime type throws
        // ClassCastException before any work starts.
        MeasurementEventService eventService = ((MeasurementComponent) this.owner.b).getEventService();
        AtomicReference result = this.result;
        String packageName = this.packageName;
        String propertyName = this.propertyName;
        eventService.checkWorkerThread();
        eventService.checkBound();
        zzp appInfo = eventService.getAppInfo(false);
        eventService.runTask(new ServiceFetchTask(eventService, result, packageName, propertyName, appInfo));
    }
}
