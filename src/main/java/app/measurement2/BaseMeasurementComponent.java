/*
 * Gives subclasses typed access to parts of the MeasurementComponent held in the inherited field
 * b, casting b on every call. The settings, diagnostics, event manager and config store getters
 * pass the field to MeasurementComponent.ensureInitialized before returning it, while getAnalytics
 * and getService call component methods instead.
 */
package app.measurement2;

public class BaseMeasurementComponent extends com.google.android.gms.internal.consent_sdk.k_2 {
    @Override
    public final void g() {
        // The override only forwards to the scheduler's own g, after the scheduler has gone
        // through MeasurementComponent.ensureActive.
        TaskScheduler scheduler = ((MeasurementComponent) b).scheduler;
        MeasurementComponent.ensureActive(scheduler);
        scheduler.g();
    }

    public final com.google.android.gms.measurement.internal.c_2 getAnalytics() {
        return ((MeasurementComponent) b).getAnalytics();
    }

    public final DiagnosticsLogger getDiagnostics() {
        MeasurementComponent componentImpl = (MeasurementComponent) b;
        MeasurementComponent.ensureInitialized(componentImpl.diagnostics);
        return componentImpl.diagnostics;
    }

    public final com.google.android.gms.measurement.internal.e_2 getEventManager() {
        com.google.android.gms.measurement.internal.e_2 eventManager = ((MeasurementComponent) b).eventManager;
        MeasurementComponent.ensureInitialized(eventManager);
        return eventManager;
    }

    public final MeasurementSettings getSettings() {
        MeasurementSettings appMeasurementSdk = ((MeasurementComponent) b).settings;
        MeasurementComponent.ensureInitialized(appMeasurementSdk);
        return appMeasurementSdk;
    }

    public final MeasurementEventService getService() {
        return ((MeasurementComponent) b).getEventService();
    }

    public final ConfigStore getBundleHelper() {
        ConfigStore configStore = ((MeasurementComponent) b).configStore;
        MeasurementComponent.ensureInitialized(configStore);
        return configStore;
    }

    protected BaseMeasurementComponent() {
        // A null component goes to the superclass, so b must hold a MeasurementComponent before g
        // or any getter runs, since each one reads through it.
        super((MeasurementComponent) null);
    }
}
