package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Tracks activity and process lifecycle changes to keep the ad session state up to date.
 */
internal class AdlibProcessAndActivityLifecycle(
    application: Application,
    val onForegroundCallback: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Matching uses contains, not startsWith, so one of these strings anywhere in the canonical
     * name excludes the activity from tracking.
     */
    private val excludedPrefixes = arrayListOf(
        "com.android.billingclient",
        "com.google.android",
        "com.bytedance.sdk.openadsdk",
        "com.applovin."
    )

    // Tracking
    private var activityState: ActivityState = ActivityState.STABLE
    private var lastActivityName: String = ""

    /**
     * Tracking starts as soon as this object is constructed; activity callbacks and process
     * ON_STOP both feed the same state.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Check if we should ignore this activity
        val activityName = activity.javaClass.canonicalName ?: return
        val shouldExclude = excludedPrefixes.any { prefix ->
            activityName.contains(prefix)
        }


        // An excluded activity coming to the front hides the app and drops any pending background
        // state, so the next app activity won't fire the foreground callback.
        if (shouldExclude) {
            AdSessionState.isAppVisible = false
            activityState = ActivityState.STABLE
            return
        }


        // A resume of the activity last paused, with no stop between, consumes the marker and
        // flags an interstitial as showing.
        if (lastActivityName == activityName) {
            lastActivityName = ""

            // Update interstitial showing state
            AdSessionState.isInterShowing = true
        }

        // Check if app is returning to foreground
        if (activityState == ActivityState.RECENTLY_BACKGROUND) {
            // App has returned to foreground from the background
            activityState = ActivityState.STABLE

            // Update app visibility state
            AdSessionState.isAppVisible = false

            // Trigger foreground callback
            onForegroundCallback(activity)
        } else {
            // App is in foreground
            AdSessionState.isAppVisible = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Check if we should ignore this activity
        val activityName = activity.javaClass.canonicalName ?: return
        val shouldExclude = excludedPrefixes.any { prefix ->
            activityName.contains(prefix)
        }

        if (shouldExclude) {
            return
        }

        // Track potential interstitial activity
        lastActivityName = activityName
    }

    override fun onActivityStopped(activity: Activity) {
        // Check if we should ignore this activity
        val activityName = activity.javaClass.canonicalName ?: return
        val shouldExclude = excludedPrefixes.any { prefix ->
            activityName.contains(prefix)
        }

        if (shouldExclude) {
            return
        }

        // Stopping the activity last paused consumes the marker and clears the interstitial flag.
        if (lastActivityName == activityName) {
            lastActivityName = ""

            // Update interstitial showing state
            AdSessionState.isInterShowing = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * The next non-excluded resume after this runs onForegroundCallback once and resets the state
     * to STABLE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // App is going to background
        activityState = ActivityState.RECENTLY_BACKGROUND
    }
}
