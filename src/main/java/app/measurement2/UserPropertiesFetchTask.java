/*
 * On run, builds zzp app params from the owner's event service and submits a UserPropertiesQuery
 * carrying the result reference, origin, name and includeAll. This task never writes result
 * itself; it only passes the reference on.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
    public final AtomicReference result;
    public final String name;
    public final String origin;
    public final boolean includeAll;
    public final com.google.android.gms.measurement.internal.e_2 owner;

    public UserPropertiesFetchTask(com.google.android.gms.measurement.internal.e_2 owner, AtomicReference result, String origin, String name, boolean includeAll) {
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.includeAll = includeAll;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementEventService service = ((MeasurementComponent) owner.b).getEventService();
        AtomicReference result = this.result;
        String origin = this.origin;
        String name = this.name;
        boolean includeAll = this.includeAll;
        // g and n are called on the service before createAppParams, in that order.
        service.g();
        service.n();
        zzp params = service.createAppParams(false);
        UserPropertiesQuery job = new UserPropertiesQuery(service, result, origin, name, params, includeAll);
        // submitTask gets the query job; the result is read through the AtomicReference the caller
        // kept.
        service.submitTask(job);
    }
}
