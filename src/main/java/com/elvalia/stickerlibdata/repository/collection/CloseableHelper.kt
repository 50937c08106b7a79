package com.elvalia.stickerlibdata.repository.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.squareup.picasso.Picasso

/**
 * Image loading used by the keyboard and market bindings, through the app's Picasso (remote images
 * come from its FileBox), passed around by the repositories. A missing or empty url clears the view.
 */
class CloseableHelper {
    companion object {
        private fun load(url: String?) = Picasso.get().load(url?.ifEmpty { null })

        @JvmStatic
        fun loadStickerImage(imageView: ImageView, url: String?) {
            load(url).into(imageView)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            load(url).into(imageView)
        }

        @JvmStatic
        fun loadCoverImage(imageView: ImageView, url: String?) {
            load(url).fit().centerCrop().into(imageView)
        }

        @JvmStatic
        fun setImageUrl(imageView: ImageView, url: String?) {
            load(url).into(imageView)
        }
    }
}

/** Inflates a data-bound layout into this parent (not attached). */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutRes: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, false)
