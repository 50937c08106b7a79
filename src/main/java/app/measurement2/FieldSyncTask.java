/*
 * When run, copies the target's pendingValue into activeValue and touches nothing else.
 */
package app.measurement2;

public final class FieldSyncTask implements Runnable {

    public final MeasurementSettings target;

    public FieldSyncTask(MeasurementSettings target) {
        this.target = target;
    }

    @Override
    public final void run() {
        MeasurementSettings owner = target;
        owner.activeValue = owner.pendingValue;
    }
}
