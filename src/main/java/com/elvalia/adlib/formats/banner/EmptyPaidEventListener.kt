/*
 * Paid-event listener that ignores every event, installed on ad views being destroyed.
 */
package com.elvalia.adlib.formats.banner

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

internal class EmptyPaidEventListener : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {

    }
}
