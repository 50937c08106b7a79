/*
 * Hosts the onboarding pager. It builds the page list from OnBoardingItems, hands it to a pager
 * adapter, sizes the indicator to the page count, and moves forward one page per tap on next. On
 * the last page the tap reports completion to a Listener, which is resolved at attach time. Once
 * the activity is created, it marks onboarding as seen through the view model's shared
 * preferences, so the flag is set as soon as the screen opens, not when the user finishes.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.databinding.FragmentOnboardingBinding
import onboarding.OnBoardingPagerAdapter
import onboarding.OnBoardingViewModel
import onboardingitems.OnBoardingItems

class OnBoardingFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    internal lateinit var binding: FragmentOnboardingBinding

    private var listener: Listener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[OnBoardingViewModel::class.java].apply {
            // Remember that the user has seen the onboarding
            onBoardingPreferences.sharedPreferences.edit().putBoolean("KEY_IS_ONBOARDED", true).apply()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context wins. If neither it nor the parent fragment implements Listener,
        // listener stays null and the tap on the last page does nothing.
        if (context is Listener) {
            this.listener = context
        } else if (parentFragment is Listener) {
            this.listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = OnBoardingData(OnBoardingItems.items)
        binding.viewPager.adapter = OnBoardingPagerAdapter(data, childFragmentManager)
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // pages none are rebuilt while swiping.
        binding.viewPager.offscreenPageLimit = 4
        binding.indicator.setCount(data.onBoardingItemDataList.size)
        binding.nextButton.setOnClickListener {
            // With four items, a tap on index 3 finishes. A tap on index 0 to 2 scrolls smoothly
            // to the next page.
            when (binding.viewPager.currentItem) {
                OnBoardingItems.items.size - 1 -> {
                    listener?.onFinished()
                }
                else -> {
                    binding.viewPager.setCurrentItem(
                        binding.viewPager.currentItem + 1,
                        true
                    )
                }
            }
        }
    }

    interface Listener {
        fun onFinished()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
