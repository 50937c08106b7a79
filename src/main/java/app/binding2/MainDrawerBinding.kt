/*
 * Binds the main drawer screen: a sticker-pack view state sets the visibility of the content and
 * progress layouts, and an adapter is attached to the sticker-pack list. Setters record which
 * input changed as a bit in dirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits, then updates only the views whose inputs changed. The included
 * header binding is invalidated, checked and executed along with this one.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.library.R.id as BindingTags
import com.google.android.material.navigation.NavigationView
import com.elvalia.adlib.formats.banner.AdBannerView
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackAdapter
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackUIViewState

class MainDrawerBinding : NavDrawerBinding {
    /**
     * Bit 0x2 marks the view state, 0x4 the event handler and 0x8 a full invalidation. Starting at
     * -1 sets every bit, so the first pass binds everything.
     */
    var dirtyFlags: Long = -1

    /**
     * Maps the inflated hierarchy into 13 slots, using sIncludes for the included header and
     * sViewsWithIds for the views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            13,
            sIncludes, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>)
            : super(
        bindingComponent,
        view,
        os[12] as AdBannerView,
        os[10] as TextView,
        os[8] as TextView,
        os[7] as AppCompatImageView,
        os[0] as DrawerLayout,
        os[5] as SettingsBinding,
        os[4] as NavigationView,
        os[3] as LinearLayout,
        os[1] as FrameLayout,
        os[2] as RecyclerView
    ) {
        // Clears the tags that mapping relied on and registers the header as a child binding. It
        // then stores this binding on the root under the data-binding tag id before scheduling the
        // first pass.
        navDrawer.setTag(null)
        setContainedBinding(headerLayout)
        navigationView.setTag(null)
        contentLayout.setTag(null)
        progressLayout.setTag(null)
        stickerPackList.setTag(null)
        view.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing is enough, because 0x8 alone passes both the 0xa and 0xc
            // checks in executeBindings.
            dirtyFlags = 8
        }
        headerLayout.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included header counts even when no local bit is set.
        return headerLayout.hasPendingBindings()
    }

    override fun setMainViewState(viewState: StickerPackUIViewState?) {
        mMainViewState = viewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyChange()
        super.requestRebind()
    }

    override fun setMainEventHandler(adapter: StickerPackAdapter?) {
        mMainEventHandler = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyChange()
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter called during binding
            // marks a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var progressLayoutVisibility = 0
        val viewState = mainViewState
        var adapter = mainEventHandler
        var contentLayoutVisibility = 0
        // 0xa covers a view-state change or a full invalidation. Progress is VISIBLE when items
        // has entries, otherwise GONE. Content stays 0 (VISIBLE) only when items is null or empty
        // and isNotFirst is true. Example: empty items with isNotFirst true gives progress GONE
        // and content VISIBLE.
        if ((dirtyFlags and 0xaL) != 0L && viewState != null) {
            val viewStateStickerPacks = viewState.items
            val viewStateStickerPacksIsNullOrEmpty =
                viewStateStickerPacks == null || viewStateStickerPacks.isEmpty()
            progressLayoutVisibility = if (viewStateStickerPacksIsNullOrEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val stickerPacks = viewState.items
            val stickerPacksNotEmpty = (stickerPacks != null && !stickerPacks.isEmpty())
            if (stickerPacksNotEmpty || !viewState.isNotFirst) {
                contentLayoutVisibility = View.GONE
            }
        }
        // 0xc covers a new event handler or a full invalidation.
        if ((dirtyFlags and 0xcL) != 0L) {
            stickerPackList.setAdapter(adapter)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            contentLayout.setVisibility(contentLayoutVisibility)
            progressLayout.setVisibility(progressLayoutVisibility)
        }
        executeBindingsOn(headerLayout)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(13)
            // Slot 4, the navigation view, includes popup_about_menu, and that binding lands in
            // slot 5.
            sIncludes.layouts[4] = arrayOf("popup_about_menu")
            sIncludes.indexes[4] = intArrayOf(5)
            sIncludes.layoutIds[4] = intArrayOf(R.layout.popup_about_menu)

            sViewsWithIds = SparseIntArray()
            // Each id maps to its slot number in the array built by mapBindings.
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.hamburger_image, 7)
            sViewsWithIds.put(R.id.create_pack_sticker, 8)
            sViewsWithIds.put(R.id.no_sticker_pack_found_title, 9)
            sViewsWithIds.put(R.id.create_new_pack, 10)
            sViewsWithIds.put(R.id.downloading_message, 11)
            sViewsWithIds.put(R.id.banner_layout, 12)
        }
    }

    /**
     * Only the typed setters feed this binding; the generic path accepts no variables and observes
     * no fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
