package com.elvalia.stickerlibdata.repository.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide

/**
 * Image loading used by the keyboard and market bindings (Glide), passed around by the
 * repositories.
 */
class CloseableHelper {
    companion object {
        @JvmStatic
        fun loadStickerImage(imageView: ImageView, url: String?) {
            Glide.with(imageView).load(url).into(imageView)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            Glide.with(imageView).load(url).into(imageView)
        }

        @JvmStatic
        fun loadCoverImage(imageView: ImageView, url: String?) {
            Glide.with(imageView).load(url).centerCrop().into(imageView)
        }

        @JvmStatic
        fun setImageUrl(imageView: ImageView, url: String?) {
            Glide.with(imageView).load(url).into(imageView)
        }
    }
}

/** Inflates a data-bound layout into this parent (not attached). */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutRes: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, false)
