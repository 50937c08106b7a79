/*
 * Decides when a user-engagement event is recorded and how much time it reports. sendEngagement
 * measures the time since the last sent event and refuses to send under one second unless forced.
 * Otherwise it puts the elapsed time in "_et", logs "_e" unless silent, and re-arms the timer with
 * the configured interval.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {

    public final ConfigStore owner;
    public final EngagementTimer timer;
    public long lastEventTime;
    public long lastEngagementTime;

    public EngagementTracker(ConfigStore owner) {
        this.owner = owner;
        this.timer = new EngagementTimer(this, (MeasurementComponent) owner.component);

        // Both fields start on the elapsedRealtime clock, so the currentTime passed to
        // sendEngagement must come from that clock for the deltas to make sense.
        long elapsedMs = SystemClock.elapsedRealtime();
        lastEngagementTime = elapsedMs;
        lastEventTime = elapsedMs;
    }

    public final boolean sendEngagement(long currentTime, boolean force, boolean isSilent) {
        long delta;
        ConfigStore owner = this.owner;
        owner.checkThread();
        owner.checkInitialized();
        MeasurementComponent service = (MeasurementComponent) owner.component;

        if (service.isEnabled()) {
            PreferenceStorage storage = owner.getPreferences();
            long now = System.currentTimeMillis();
            storage.engagementTimestamp.set(now);
        }

        delta = currentTime - lastEventTime;

        // Example: lastEventTime 5000 and currentTime 5600 give 600, so an unforced call returns
        // false and changes no field.
        if (force || delta >= 1000L) {
            // A silent send reports the time since the last event and keeps lastEngagementTime; a
            // normal one reports the time since the last engagement.
            if (!isSilent) {
                delta = currentTime - lastEngagementTime;
                lastEngagementTime = currentTime;
            }

            LogSource logger = owner.getLogger();
            logger.verbose.logValue(delta, "Recording user engagement, ms");

            Bundle params = new Bundle();
            params.putLong("_et", delta);

            boolean eventEnabled = !owner.getConfig().checkFlag();
            EventFactory.putScreenInfo(owner.getScreenTracker().getScreen(eventEnabled), params, true);

            if (!isSilent) {
                owner.getEventLogger().logEvent("auto", params, "_e");
            }

            lastEventTime = currentTime;
            EngagementTimer timer = this.timer;
            timer.cancel();
            timer.schedule(FlagRegistry.ENGAGEMENT_INTERVAL.get(null).longValue());

            return true;
        } else {
            LogSource logger = owner.getLogger();
            Long deltaObj = Long.valueOf(delta);
            logger.verbose.logValue(deltaObj, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
    }
}
