/*
 * Shows a bottom sheet that offers camera, gallery and sticker library as image sources. Each
 * option reports its TakePhotoType through onSourceSelected and then dismisses the sheet. The
 * owner must set the callback before the user taps; if it is null, the sheet just closes. The
 * sticker library option is hidden on API level 29 and above.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.PickerOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action.TakePhotoType

/**
 * Bottom sheet to select the image source
 */
class ImageSourceBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set by the host and called once per tap, before the sheet is dismissed.
     */
    var onSourceSelected: ((type: TakePhotoType) -> Unit)? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeLight

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and no binding component; the root becomes the sheet's content.
        val binding: PickerOptionsBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_select_image_source,
                null,
                false,
                null
        )

        binding.cameraOption.setOnClickListener {
            onSourceSelected?.invoke(TakePhotoType.CAMERA)
            dismiss()
        }
        binding.galleryOption.setOnClickListener {
            onSourceSelected?.invoke(TakePhotoType.GALLERY)
            dismiss()
        }
        val sdkVersion = Build.VERSION.SDK_INT
        binding.stickerLibOption.apply {
            // Hidden only from API level 29 upward; below that it keeps the visibility set in the
            // layout.
            if (sdkVersion >= 29) {
                visibility = View.GONE
            }
        }
        binding.stickerLibOption.setOnClickListener {
            onSourceSelected?.invoke(TakePhotoType.STICKER_LIBRARY)
            dismiss()
        }

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
