/*
 * Shows a full-screen carousel of the promotions passed as a parcelable list in the arguments.
 * onCreate reads that list and gets the activity-scoped view model. onViewCreated then builds the
 * pager, the per-page cross-fade of the button colour and label, the click forwarding and the
 * first delayed auto scroll. onActivityCreated shows the view model's current page as a counter.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.elvalia.dialogslib.R
import databinding.DialogPromoteFeatureFullBinding
import viewbinding.ViewBindingDelegate as FragmentBindingDelegate
import promotefeature.AutoController
import promotefeature.ColorCrossFadePageTransformer
import promotefeature.DurationScroller
import promotefeature.PromoteFeatureFullScreenDialogAdapter
import promotefeature.PromoteFeatureViewModel
import promotefeature.TextAutoController
import promotefeature.TextCrossFadePageTransformer

class PromoteFeatureFullScreenDialog : DialogFragment() {

    /**
     * onCreateView returns this binding's root as the dialog's content.
     */
    private val binding: DialogPromoteFeatureFullBinding by FragmentBindingDelegate(R.layout.dialog_promote_feature_full)

    /**
     * Receives the pager in onViewCreated. Its handler holds the delayed auto-scroll runnable and
     * is emptied in onDestroy.
     */
    private val autoController = AutoController()

    private var adapter: PromoteFeatureFullScreenDialogAdapter? = null

    private var promotions: ArrayList<PromotionItem>? = null

    private var viewModel: PromoteFeatureViewModel? = null

    override fun getTheme(): Int {
        return R.style.BaseFullScreenDialogModal
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The counter shows the zero-based index plus one over the total, so index 0 with a count
        // of 5 gives "1 / 5". A null tuple, or a null half of it, leaves the text unchanged.
        viewModel?.currentPage?.observe(this, Observer { tuple ->
            tuple?.let {
                it.first?.let { index ->
                    it.second?.let { carouselCount ->
                        binding.tvCurrentPage.text =
                            String.format("%d / %d", index + 1, carouselCount)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, the list is empty, and the pager then has no
        // pages.
        promotions =
            arguments?.getParcelableArrayList(ARGS_KEY_PROMOTIONS) ?: arrayListOf()
        // Scoped to the activity, so any fragment of that activity that asks this way gets the
        // same instance. NewInstanceFactory needs a no-argument constructor.
        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PromoteFeatureViewModel::class.java)
        viewModel?.let { vm ->
            val textAutoController = TextAutoController(vm)
            // This text controller is stored on the view model and started before any view exists.
            // It is separate from the autoController field.
            vm.autoController = textAutoController
            textAutoController.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including the runnable posted
        // in onViewCreated.
        autoController.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PromoteFeatureFullScreenDialogAdapter(promotions ?: arrayListOf())
        binding.viewPagerPromotion.adapter = adapter
        // Keeps three pages on each side of the current one alive.
        binding.viewPagerPromotion.offscreenPageLimit = 3

        val colorList = arrayListOf<Int>()
        // Entry i of this list and of textList belongs to promotion i, which the cross-fade
        // listeners rely on.
        promotions?.forEach { colorList.add(ContextCompat.getColor(binding.root.context, it.buttonColorRes)) }

        val textList = arrayListOf<String>()
        promotions?.forEach { textList.add(getString(it.buttonTextRes)) }

        binding.viewPagerPromotion.addOnPageChangeListener(ColorCrossFadePageTransformer(
            binding.layoutActionButton,
            colorList
        ))
        binding.viewPagerPromotion.addOnPageChangeListener(TextCrossFadePageTransformer(
            binding.textViewAction,
            textList
        ))
        // The listeners react only to page changes, so the first label is set here. An empty list
        // leaves it unchanged.
        promotions?.firstOrNull()?.let { binding.textViewAction.text = getString(it.buttonTextRes) }

        binding.tvRestore.setOnClickListener {
            viewModel?.onRestoreClicked()
        }

        binding.layoutActionButton.setOnClickListener {
            viewModel?.onContinueClicked()
        }

        //set viewpager transition duration
        try {
            // Swaps the pager's scroller for a DurationScroller through the field named "mScroller"; if
            // any of the three exceptions is thrown, the pager keeps its default scroller.
            val durationField = ViewPager::class.java.getDeclaredField("mScroller")
            // mScroller is private, so access must be opened before the set.
            durationField.isAccessible = true

            val durationScroller = DurationScroller(
                binding.root.context,
                AccelerateDecelerateInterpolator()
            )
            durationField.set(binding.viewPagerPromotion, durationScroller)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }

        // attach the pager and schedule the first auto scroll
        autoController.viewPager = binding.viewPagerPromotion
        // The runnable, if the controller has one, first runs 2000 ms after the view is set up.
        autoController.autoScrollRunnable?.let { autoController.handler.postDelayed(it, 2000L) }
    }

    companion object {
        private const val ARGS_KEY_PROMOTIONS = "KEY_BUNDLE_PROMOTIONS"
    }
}
