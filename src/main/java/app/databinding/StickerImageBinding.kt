/*
 * Binds a StickerCollectionItemViewState to a square cell with a single image. Asset stickers load
 * their drawable through Glide, sized by the item's ImagePreviewSize. Local stickers load from
 * their file when it exists, and otherwise from their URL. setKeyboardCollection and invalidateAll
 * set dirty bits, and executeBindings clears them under the lock and loads an image only when one
 * was set.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.elvalia.stickerkeyboardlib.util.view.SquareLayout
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import java.io.File

class StickerImageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : KeyboardCollectionBinding(bindingComponent, view, os[1] as AppCompatImageView) {
    /**
     * Starts at -1 until init calls invalidateAll; it is always accessed under synchronized(this).
     */
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
    )

    public override fun executeBindings() {
        val flag: Long
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val imagePreviewSize: ImagePreviewSize?
        val sticker: Sticker?
        val collection=keyboardCollection
        val valueLong=0x3L
        // A clean pass or a null item leaves the size and sticker null, so no load is started
        // below.
        if ((flag and valueLong) != 0L && collection != null) {
            imagePreviewSize = collection.imagePreviewSize
            sticker = collection.sticker
        } else {
            imagePreviewSize = null
            sticker = null
        }
        if ((flag and valueLong) != 0L) {
            // For a null sticker, or a type other than the two handled here, nothing is loaded and
            // the view keeps its current image.
            if (sticker is AssetSticker) {
                // Resource loads carry the theme and a signature of app version and night mode
                var request = Glide.with(imageView.context).load(sticker.drawableRes)
                // A null or ORIGINAL size keeps Glide's default sizing. Any other size overrides
                // both width and height with the same dimension, giving a square request.
                if (imagePreviewSize != null) {
                    if (imagePreviewSize != ImagePreviewSize.ORIGINAL) {
                        request = request.apply(RequestOptions().override(imageView.resources.getDimensionPixelSize(
                                imagePreviewSize.stickerSize
                            ), imageView.resources.getDimensionPixelSize(imagePreviewSize.stickerSize))
                        )
                    }
                }
                request.into(imageView)
            } else if (sticker is LocalSticker) {
                val filePath = sticker.filePath
                // The file is used only when the path is non-null, non-empty and exists on disk;
                // any other case falls back to stickerUrl.
                val shouldLoadImageFromPath = filePath != null && filePath.isNotEmpty() && File(filePath).exists()
                if (shouldLoadImageFromPath) {
                    // The null check just above excludes null, so the non-null assertion cannot
                    // throw here.
                    Glide.with(imageView.context).load(File(filePath!!)).into(imageView)
                } else {
                    CloseableHelper.loadStickerImage(imageView, sticker.stickerUrl)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }


    /**
     * Stores the item, marks bit 0x1 and schedules a rebind; the image request starts on the next
     * binding pass.
     */
    override fun setKeyboardCollection(collection: StickerCollectionItemViewState?) {
        keyboardCollection = collection
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * The root in slot 0 is a SquareLayout. Tags are cleared and the binding is linked to it
     * before invalidateAll queues the first pass.
     */
    init {
        imageView.tag = null
        (os[0] as SquareLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
