/*
 * Asks the service's client to bundle an event for an origin and always passes the byte array to
 * the callback through service.f().E. The array stays null when there is no client or the remote
 * call fails.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzbh;

public final class SendEventRunnable implements Runnable {
    public final zzbh event;
    public final String origin;
    public final com.google.android.gms.internal.measurement.o1_2 callback;
    public final MeasurementEventService service;

    public SendEventRunnable(MeasurementEventService service, zzbh event, String origin, com.google.android.gms.internal.measurement.o1_2 callback) {
        this.event = event;
        this.origin = origin;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        byte[] bundle = null;
        MeasurementEventService service = this.service;
        AnalyticsServiceClient analyticsServiceClient = service.client;
        try {
            if (analyticsServiceClient == null) {
                service.zzj().h.d("Discarding data. Failed to send event to service to bundle");
                bundle = null;
            } else {
                bundle = analyticsServiceClient.bundleEvent(event, origin);
                // Runs only after bundleEvent returns; a RemoteException skips it.
                service.afterServiceCall();
            }
        } catch (RemoteException e) {
            service.zzj().h.a(e, "Failed to send event to the service to bundle");
        } finally {
            // In finally, the callback gets a result on every path, including failures. A runtime
            // exception still propagates after E has run.
            service.f().E(callback, bundle);
        }
    }
}
