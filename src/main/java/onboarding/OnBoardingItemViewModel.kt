/*
 * Copies the three resource ids out of an OnBoardingItemData once, at construction, for one page
 * to bind.
 */
package onboarding

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemData

/**
 * What one onboarding page shows: the item's title, description and image resources.
 */
class OnBoardingItemViewModel(item: OnBoardingItemData) {
    val title = item.titleRes
    val description = item.descriptionRes
    val image = item.imageRes
}
