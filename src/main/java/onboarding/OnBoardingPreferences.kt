/*
 * Opens the MODE_PRIVATE preferences file "OnBoardingPreferences" through the application context,
 * once per instance.
 */
package onboarding

import android.content.Context

/**
 * The onboarding screen's private preferences file (it keeps "KEY_IS_ONBOARDED").
 */
class OnBoardingPreferences(context: Context) {
    val sharedPreferences = context.applicationContext.getSharedPreferences("OnBoardingPreferences", Context.MODE_PRIVATE)
}
