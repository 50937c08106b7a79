/*
 * Reports each paid event of the interstitial ad to AdRevenueTracker under the "inter" label. The
 * ad unit id and the mediation adapter class name come from the ad held in the manager's current
 * state, not from the event.
 */
package interstitialads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdRevenueTracker

internal class PaidEventListener(
    private val owner: InterstitialAdManager
) : OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        owner.state.let {
            if (it is AdState.AdHolder) {
                val ad = it.interstitialAd
                // Events that arrive while the state is Idle, Loading or FailedToLoad hold no ad
                // and are not reported.
                if (ad != null) {
                    val adUnitId = ad.adUnitId
                    val adSourceName =
                        ad.getResponseInfo()?.mediationAdapterClassName

                    AdRevenueTracker.reportPaidAdImpression(
                        owner.context,
                        "inter",
                        adUnitId,
                        adSourceName,
                        value
                    )
                }
            }
        }
    }
}
