/*
 * Lifecycle observer that ignores every event except ON_RESUME, where `throw null` raises a
 * NullPointerException.
 */
package com.elvalia.payboxlib.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppOnResumeCallback implements LifecycleEventObserver {
  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

    if (event == Lifecycle.Event.ON_RESUME) {
      throw null;
    }
  }
}
