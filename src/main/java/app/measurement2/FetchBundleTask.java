/*
 * Callable that calls W on the owner's host first, then passes the app info's b field to host.b
 * and wraps the result in a new zzak. The owner and app info are fixed at construction.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.Callable;

public final class FetchBundleTask implements Callable {

    public final zzp appInfo;
    public final MeasurementOwner service;

    public FetchBundleTask(MeasurementOwner owner, zzp appInfo) {
        this.appInfo = appInfo;
        this.service = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        MeasurementOwner service = this.service;
        service.host.W();
        return new zzak(service.host.b(this.appInfo.b));
    }
}
