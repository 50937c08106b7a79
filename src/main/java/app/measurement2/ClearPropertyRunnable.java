/*
 * Runs one of two jobs chosen by kind, which the constructors fix. With kind 0 it clears a
 * conditional user property named in a Bundle through an e_2 host. With kind 1 it calls q on a
 * coroutine continuation with the stored dispatcher and bc.o_2.a. The clear rebuilds the property
 * with only its name kept and sends it, with the bundle's other fields, to the event service as a
 * zzaf.
 */
package app.measurement2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearPropertyRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ClearPropertyRunnable(com.google.android.gms.measurement.internal.e_2 host, Bundle params) {
        this.kind = 0;
        this.payload = params;
        this.target = host;
    }

    public ClearPropertyRunnable(CoroutineDispatcher dispatcher, kotlinx.coroutines.j_2 continuation) {
        this.kind = 1;
        this.payload = dispatcher;
        this.target = continuation;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the coroutine branch.
        if (this.kind != 0) {
            ((kotlinx.coroutines.i_2) this.target).q((CoroutineDispatcher) this.payload, bc.o_2.a);
            return;
        }
        // Clears the conditional user property described by the bundle
        com.google.android.gms.measurement.internal.e_2 host = (com.google.android.gms.measurement.internal.e_2) this.target;
        Bundle params = (Bundle) this.payload;
        host.g();
        host.n();
        com.google.android.gms.common.internal.i_2.i(params);
        String name = params.getString("name");
        com.google.android.gms.common.internal.i_2.e(name);
        // With measurement disabled nothing is sent; only a message is logged.
        if (!((MeasurementComponent) host.b).isEnabled()) {
            host.zzj().p.d("Conditional property not cleared since app measurement is disabled");
            return;
        }
        zzok property = new zzok(name, "", 0L, null);
        zzbh expiredEvent;
        try {
            MeasurementUtils utils = host.f();
            params.getString("app_id");
            // If createEvent throws IllegalArgumentException while building the expired event, run
            // ends without sending and without logging.
            expiredEvent = utils.createEvent(params.getString("expired_event_name"), params.getBundle("expired_event_params"), "", params.getLong("creation_timestamp"), true);
        } catch (IllegalArgumentException ignored) {
            return;
        }
        // Absent keys read as Bundle defaults: null strings, 0 for longs and false for active, so
        // a missing time_to_live becomes 0.
        zzaf conditional = new zzaf(params.getString("app_id"), "", property, params.getLong("creation_timestamp"), params.getBoolean("active"), params.getString("trigger_event_name"), null, params.getLong("trigger_timeout"), null, params.getLong("time_to_live"), expiredEvent);
        host.getService().sendConditionalProperty(conditional);
    }
}
