/*
 * One Runnable class that does two jobs, selected by the kind each constructor sets. Kind 0 calls
 * W on the owner's host and then host.m with the stored event and name. Kind 1 logs a verbose
 * message and then calls finishJob with the stored JobParameters on the helper's service. The
 * three Object slots hold different types for each kind, and run casts them back to match.
 */
package app.measurement2;

import android.app.job.JobParameters;

import com.google.android.gms.measurement.internal.zzbh;

public final class ServiceTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object detail;
    public final Object extra;

    /**
     * Kind 1 puts the helper in target, the log in detail and the job parameters in extra, which
     * is the layout the default branch casts back.
     */
    public ServiceTask(JobServiceHelper target, MeasurementLog detail, JobParameters parameters) {
        this.kind = 1;
        this.target = target;
        this.detail = detail;
        this.extra = parameters;
    }

    /**
     * Kind 0 puts the event in target, the name in detail and the owner in extra, so the slots
     * differ from kind 1.
     */
    public ServiceTask(MeasurementOwner owner, zzbh event, String name) {
        this.kind = 0;
        this.target = event;
        this.detail = name;
        this.extra = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MeasurementOwner measurementOwner = (MeasurementOwner) this.extra;
                measurementOwner.host.W();
                zzbh event = (zzbh) this.target;
                String name = (String) this.detail;
                measurementOwner.host.m(event, name);
                return;
            }
            // Any kind other than 0 takes this branch. Only kinds 0 and 1 can be constructed, so
            // this branch always handles kind 1.
            default: {
                JobServiceHelper helper = (JobServiceHelper) this.target;
                MeasurementLog log = (MeasurementLog) this.detail;
                JobParameters jobParameters = (JobParameters) this.extra;
                // getClass() on a null helper throws NullPointerException before anything is
                // logged.
                helper.getClass();
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallbacks) helper.service).finishJob(jobParameters);
                return;
            }
        }
    }
}
