/*
 * Feeds the onboarding ViewPager one OnBoardingItemFragment per entry of
 * data.onBoardingItemDataList and passes the entry as a Parcelable argument; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
 */
package onboarding

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingData
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemFragment

internal class OnBoardingPagerAdapter(private val data: OnBoardingData, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.onBoardingItemDataList.size

    override fun getItem(position: Int): Fragment {
        return OnBoardingItemFragment().apply {
            // The fragment reads its page back under this same key.
            arguments = Bundle().apply { putParcelable("KEY_ONBOARDING_ITEM", data.onBoardingItemDataList[position]) }
        }
    }
}
