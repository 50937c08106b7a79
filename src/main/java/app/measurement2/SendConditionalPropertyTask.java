/*
 * Runnable that passes one conditional user property and the app info to the owner's
 * sendConditionalProperty, using the service the owner holds when the task runs, and then calls
 * releaseService. When clearFlag is set, null is sent in place of the property.
 */
package app.measurement2;

import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzp;

public final class SendConditionalPropertyTask implements Runnable {

    public final zzaf conditionalProperty;
    public final boolean clearFlag;
    public final zzp appInfo;
    public final MeasurementEventService owner;

    public SendConditionalPropertyTask(MeasurementEventService owner, zzp appInfo, boolean clearFlag, zzaf conditionalProperty, zzaf unused) {
        this.appInfo = appInfo;
        this.clearFlag = clearFlag;
        this.conditionalProperty = conditionalProperty;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementEventService owner = this.owner;
        AnalyticsServiceClient service = owner.service;
        // The service is read once into a local, so the null check and the send use the same
        // reference. With no service, the data is dropped and releaseService is never called.
        if (service == null) {
            owner.zzj().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        zzp appInfo = this.appInfo;
        i_2.i(appInfo);
        // For example, clearFlag true sends (service, null, appInfo), while false sends the stored
        // property.
        owner.sendConditionalProperty(service, this.clearFlag ? null : this.conditionalProperty, appInfo);
        owner.releaseService();
    }
}
