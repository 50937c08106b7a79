/*
 * Base for components that initialize once. Each instance increments host.t when built and host.u
 * when initialize succeeds, so the two counters track built and initialized components.
 */
package app.measurement2;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(com.google.android.gms.measurement.internal.h_2 service) {
        super(service);
        host.t++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The boolean result is ignored. If onInitialize throws, neither host.u nor initialized
        // changes, so initialize can be called again.
        onInitialize();
        host.u++;
        this.initialized = true;
    }

    public abstract boolean onInitialize();
}
