/*
 * Three OnBoardingItemData pages (create, edit, share), each a title string, a description string
 * and a drawable; the list is a mutable ArrayList in a singleton, so any edit shows app-wide.
 */
package onboardingitems

import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemData

/**
 * The onboarding pages, in order.
 */
object OnBoardingItems {
    val items = arrayListOf(
        OnBoardingItemData(R.string.onboarding_create_title, R.string.onboarding_create_description, R.drawable.onboarding_create),
        OnBoardingItemData(R.string.onboarding_edit_title, R.string.onboarding_edit_description, R.drawable.onboarding_edit),
        OnBoardingItemData(R.string.onboarding_share_title, R.string.onboarding_share_description, R.drawable.onboarding_share)
    )
}
