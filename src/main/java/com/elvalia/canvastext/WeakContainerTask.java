/*
 * Holds the arguments of a deferred view operation: a weakly held view, a position index, the
 * target container and the DelayedTask passed as host. The weak reference does not keep the view
 * alive while this object is held.
 */
package com.elvalia.canvastext;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class WeakContainerTask implements ViewTask {
    public final WeakReference<?> viewRef;
    public final int index;
    public final ViewGroup container;
    public final DelayedTask host;

    public WeakContainerTask(DelayedTask host, WeakReference<?> viewRef, int index, ViewGroup container) {
        this.host = host;
        this.viewRef = viewRef;
        this.index = index;
        this.container = container;
    }
}
