/*
 * Loads user properties for an app id, origin and name from the MeasurementDatabase in
 * owner.service field d. It calls owner.service.W() first and returns queryUserProperties' result
 * unchanged.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class UserPropertiesLoader implements Callable {
    public final String appId;
    public final String name;
    public final String origin;
    public final MeasurementOwner owner;

    public UserPropertiesLoader(MeasurementOwner owner, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        owner.service.W();
        MeasurementDatabase database = owner.service.d;
        // The database is passed to h_2.s before the query runs.
        com.google.android.gms.measurement.internal.h_2.s(database);
        return database.queryUserProperties(appId, origin, name);
    }
}
