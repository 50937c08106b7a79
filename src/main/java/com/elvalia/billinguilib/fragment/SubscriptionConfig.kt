/*
 * Passes a subscription launch type, an optional item id and an onboarding strategy into a
 * fragment as a Parcelable, written as three strings and read back in the same order.
 */
package com.elvalia.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionConfig(
    val subscriptionLaunchType: String,
    val itemId: String?,
    val onBoardingStrategy: OnBoardingStrategy
) : Parcelable {

    /**
     * Defaults: launch type "none", no item, and DONT_ONBOARD.
     */
    constructor() : this("none", null, OnBoardingStrategy.DONT_ONBOARD)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionLaunchType)
        parcel.writeString(itemId)
        parcel.writeString(onBoardingStrategy.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionConfig> {
        override fun createFromParcel(parcel: Parcel): SubscriptionConfig {
            // A null launch type or strategy name fails the !! checks, and valueOf throws on an
            // unknown strategy name.
            return SubscriptionConfig(
                parcel.readString()!!,
                parcel.readString(),
                OnBoardingStrategy.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
