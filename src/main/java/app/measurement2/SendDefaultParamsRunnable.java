/*
 * Forwards a bundle of default event parameters with zzp app params to the service's
 * AnalyticsServiceClient. When there is no client, or the call throws RemoteException, it logs and
 * drops the call without retrying.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public final class SendDefaultParamsRunnable implements Runnable {
    public final zzp params;
    public final MeasurementEventService service;
    public final Bundle defaults;

    public SendDefaultParamsRunnable(MeasurementEventService service, zzp params, Bundle defaults) {
        this.params = params;
        this.defaults = defaults;
        this.service = service;
    }

    @Override
    public final void run() {
        zzp params = this.params;
        MeasurementEventService service = this.service;
        // The client is read when run executes, not when the task is built, so the current
        // connection is used.
        AnalyticsServiceClient client = service.client;
        if (client == null) {
            service.zzj().h.d("Failed to send default event parameters to service");
            return;
        }
        try {
            com.google.android.gms.common.internal.i_2.i(params);
            Bundle param = defaults;
            // The zzp is passed to i_2.i before this remote call is made.
            client.setDefaultEventParameters(param, params);
        } catch (RemoteException e) {
            service.zzj().h.a(e, "Failed to send default event parameters to service");
        }
    }
}
