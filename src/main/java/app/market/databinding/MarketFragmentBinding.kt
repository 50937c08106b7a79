/*
 * Binds the market screen. A view state and a pro-state object are set separately, each marking
 * its own bit in mDirtyFlags, and invalidateAll marks a third bit. executeBindings takes and
 * zeroes the flags under a lock and updates only the views whose inputs changed: the linear layout
 * hides while the app is pro, and the tab layout is made visible. The views come from a six-slot
 * array filled by mapBindings.
 */
package app.market.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import common.AppGlobals
import androidx.viewpager.widget.ViewPager
import androidx.databinding.library.R.id as BindingTags
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id as BindingIds
import com.google.android.material.tabs.TabLayout
import net.elvalia.marketlibrary.ui.MarketFragmentViewState
import net.elvalia.marketlibrary.ui.MarketProViewState

/**
 * Slots 4, 1, 2 and 5 go to the base class. sViewsWithIds places the views with ids imageViewBack
 * and viewPagerMarket in slots 4 and 5.
 */
class MarketFragmentBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) :
    MarketBindingBase(component, root, (os[4] as AppCompatImageView), (os[1] as LinearLayout), (os[2] as TabLayout), (os[5] as ViewPager)) {
    /** Called when the data binding is updated. */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val marketData = this.marketData
        // 0x1 is the view state, 0x2 the market data and 0x4 invalidateAll. The tab layout reacts
        // to 0x1 or 0x4 and the linear layout to 0x2 or 0x4, so setting only the view state never
        // touches the linear layout.
        val viewStateFlags = dirtyFlags and 0x05L
        val marketDataFlags = dirtyFlags and 0x06L

        // 0 is View.VISIBLE and 0x8 is View.GONE. The content of marketData is never read, only
        // whether it is null. Example: with marketData set and AppGlobals.isAppPro true, this
        // becomes 0x8, and with marketData null it stays 0.
        var linearLayoutVisibility = 0
        if (marketDataFlags != 0L && marketData != null) {
            val context = root.context
            linearLayoutVisibility = if (AppGlobals.isAppPro.value) 0x8 else 0
        }

        if (marketDataFlags != 0L) {
            this.linearLayout.setVisibility(linearLayoutVisibility)
        }
        if (viewStateFlags != 0L) {
            // The tab layout is set to View.VISIBLE whatever the view state holds.
            this.tabLayout.setVisibility(0)
        }
    }

    /**
     * Flag for invalidate needed calls.
     */
    var mDirtyFlags: Long = -(1).toLong()

    init {
        val toolbar = os[3] as Toolbar
        this.linearLayout.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        this.tabLayout.setTag(null)
        // Storing this binding on the root under the dataBinding tag lets the library find it
        // again from the root view.
        root.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    /** Sets the view state and schedules a rebind. */
    override fun setViewState(viewState: MarketFragmentViewState?) {
        this.viewState = viewState
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Main binding constructor.
     *
     * @param component the binding component.
     * @param root The root View for the bindings.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds))

    /** Sets the market data and schedules a rebind. */
    override fun setMarketData(marketData: MarketProViewState?) {
        this.marketData = marketData
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * @return Whether any bound value changed since the last bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /** Marks all bindings dirty and schedules a rebind. */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigning drops any pending bits, but 0x4 lies in both masks, so every view is still
            // refreshed.
            this.mDirtyFlags = 0x4
        }
        requestRebind()
    }

    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Each id goes to the array slot given, and the constructor and init read those slots.
            this.put(BindingIds.toolbarMarket, 0x3)
            this.put(BindingIds.imageViewBack, 0x4)
            this.put(BindingIds.viewPagerMarket, 0x5)
        }
    }


}
