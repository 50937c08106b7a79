/*
 * Hosts the subscription flow. onCreate reads a SubscriptionConfig from the arguments.
 * onActivityCreated copies the config's launch type and item id into the shared SubscriptionInfo
 * and shows a PurchaseFragment in the child container. Dismissal posts an empty fragment result
 * and pops the activity's back stack. onCreate must run before onActivityCreated, which
 * dereferences the config with !!.
 */
package com.elvalia.billinguilib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import billingui.R
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragment
import databinding.FragmentSubscriptionBinding
import listener.BackKeyListener
import subscription.SubscriptionInfo

class SubscriptionFragment : Fragment(), PurchaseFragment.Listener {

    lateinit var binding: FragmentSubscriptionBinding

    var subscriptionConfig: SubscriptionConfig? = null

    override fun onDismissRequested() {
        finishWithResult()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

     fun finishWithResult() {
        // The key comes from the arguments, falling back to "SubscriptionFragmentResult".
        // Listeners under that key receive an empty Bundle.
        val requestKey = arguments?.getString("KEY_SUBSCRIPTION_REQUEST_KEY") ?: "SubscriptionFragmentResult"
        setFragmentResult(requestKey, Bundle())
        activity?.let {
            try {
                // Any exception from the pop is swallowed, so the result is still delivered.
                it.supportFragmentManager.popBackStackImmediate()
            } catch (ignored: Exception) {

            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs only on a fresh start. After recreation the child manager restores the
        // PurchaseFragment itself, so it is not added twice.
        if (savedInstanceState == null) {
            SubscriptionInfo.subscriptionLaunchType = subscriptionConfig!!.subscriptionLaunchType
            SubscriptionInfo.itemId = subscriptionConfig!!.itemId
            val mainFragment = PurchaseFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.containerSubscription, mainFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionConfig = arguments?.getParcelable("KEY_SUBSCRIPTION_CONFIG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription,
            container,
            false
        )
        with(binding.root) {
            // The root must be focusable and focused to receive the key events that
            // BackKeyListener handles.
            isFocusableInTouchMode = true
            requestFocus()
            val backKeyListener = BackKeyListener(this@SubscriptionFragment)
            setOnKeyListener(backKeyListener)
        }
        return binding.root
    }
}
