/*
 * Gives onboarding screens an OnBoardingPreferences that outlives configuration changes.
 */
package onboarding

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class OnBoardingViewModel(app: Application) : AndroidViewModel(app) {
    val onBoardingPreferences = OnBoardingPreferences(app)
}
