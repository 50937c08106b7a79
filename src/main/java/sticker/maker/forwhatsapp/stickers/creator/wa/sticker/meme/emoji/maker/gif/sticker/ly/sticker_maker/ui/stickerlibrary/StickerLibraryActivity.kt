/*
 * Lets the user pick a saved sticker and returns its path to the caller. The view model loads the
 * paths, this activity copies them into the adapter, and a row click finishes with RESULT_OK and
 * the path in the image_path extra. A missing or empty folder finishes with RESULT_CANCELED.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import common.AppGlobals
import app.binding2.StickerLibraryBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

class StickerLibraryActivity : AppCompatActivity() {

    lateinit var binding: StickerLibraryBinding

    val adapter = StickerLibAdapter().apply {
        onItemClick = {
            setResult(RESULT_OK, Intent().putExtra("image_path", it))
            finish()
        }
    }

    /**
     * Lazy, so the provider is first used in onCreate, after the activity is attached; the view
     * model outlives recreation, so its load runs once.
     */
    val viewModel: StickerLibViewModel by lazy {
        ViewModelProvider(this).get(StickerLibViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_library)
        binding.setMLibraryAdapter(adapter)

        viewModel.errorMessage.observe(this) { stringVal ->
            if (stringVal != null) {
                Toast.makeText(this, stringVal, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.isEmpty.observe(this) { isEmpty ->
            if (isEmpty == true) {
                setResult(RESULT_CANCELED, Intent())
                finish()
            }
        }

        viewModel.stickers.observe(this) { stickerList ->
            stickerList?.let {
                // Replaces the whole list and redraws every row.
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Throws IllegalStateException if no ad manager is set; otherwise an interstitial is requested
     * on every resume.
     */
    override fun onResume() {
        super.onResume()

        (AppGlobals.adManager
            ?: throw IllegalStateException(
                "Did you forgot to add AdManager.initialize() in your " +
                        "Application onCreate()."
            )).showInterstitialAd(this, null)
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
