/*
 * Captures two ScreenState values, a timestamp and a flag when constructed and, when run, forwards
 * them unchanged to owner.handleTransition, with null as the last argument.
 */
package app.measurement2;

public final class DelayedInvoker implements Runnable {
    public final ScreenState first;
    public final boolean flag;
    public final MeasurementSettings owner;
    public final ScreenState second;
    public final long timestamp;

    public DelayedInvoker(MeasurementSettings measurementSettings, ScreenState firstState, ScreenState secondState, long j, boolean z) {
        this.first = firstState;
        this.second = secondState;
        this.timestamp = j;
        this.flag = z;

        this.owner = measurementSettings;
    }

    @Override
    public final void run() {
        owner.handleTransition(first, second, timestamp, flag, null);
    }
}
