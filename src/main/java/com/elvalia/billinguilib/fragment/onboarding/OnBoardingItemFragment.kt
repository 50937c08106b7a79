/*
 * Shows one onboarding page. The page data arrives as a parcelable argument that is read in
 * onCreate. onCreateView then inflates the layout and binds a view model built from that data.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.databinding.FragmentOnboardingItemBinding
import onboarding.OnBoardingItemViewModel

class OnBoardingItemFragment : Fragment() {

    private var item: OnBoardingItemData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no entry under this key.
        item = arguments?.getParcelable("KEY_ONBOARDING_ITEM")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentOnboardingItemBinding>(
            inflater,
            R.layout.fragment_onboarding_item,
            container,
            false
        )
        binding.apply {
            // item!! throws if the argument was missing, so the fragment must always be created
            // with its item argument set.
            viewModel = OnBoardingItemViewModel(item!!)
            // Applies the bindings now, so the returned view already shows the page content.
            executePendingBindings()
        }

        return binding.root
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
