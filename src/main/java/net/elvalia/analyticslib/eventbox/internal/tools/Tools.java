/*
 * Holds analytics service handles and an initialized flag flow that starts false; the handles stay
 * null until assigned, and getAmplitude throws IllegalStateException while the amplitude field is
 * null.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider;
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseAnalyticsHolder;

public final class Tools {
  public FirebaseAnalyticsHolder firebase;
  public AmplitudeInstanceProvider amplitude;
  public final MutableStateFlow<Boolean> initialized = StateFlowKt.MutableStateFlow(Boolean.FALSE);
  public final MutableStateFlow<Boolean> initializedState;

  public Tools() {
    // Both flow fields then refer to one object, so a value set through either is seen through
    // both.
    this.initializedState = this.initialized;
  }

  public final AmplitudeInstanceProvider getAmplitude() {
    AmplitudeInstanceProvider provider = this.amplitude;
    if (provider == null) {
      throw new IllegalStateException("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()");
    } else {
      return provider;
    }
  }
}
