package app.measurement2;

import com.google.android.gms.measurement.internal.e_2;

import java.util.concurrent.Executor;

/**
 * Adapts the wrapped service to Executor: each task is handed to post on the object from zzl(),
 * not run here.
 */
public final class ServiceExecutor implements Executor {

    public final e_2 service;

    public ServiceExecutor(e_2 service) {
        this.service = service;
    }

    @Override
    public final void execute(Runnable task) {
        this.service.zzl().post(task);
    }
}
