/*
 * Builds the update dialog for a sticker pack's name and author. It wires length filters, counters
 * and the save and cancel listeners.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding2.CreatePackBinding
import bitmap.util.BitmapUtils
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

object StickerPackDialogs {

    @JvmStatic
    fun formatNameLength(context: Context, length: Int): String {
        // 30 is the same maximum enforced by the LengthFilters below.
        return context.getString(R.string.sticker_pack_name_length_mask, length, 30)
    }

    @JvmStatic
    fun showUpdateDialog(
        activity: AppCompatActivity,
        name: String,
        author: String,
        onCancelled: () -> Unit,
        onCreated: (String, String) -> Unit
    ) {
        // Created before the listeners so they can hold it and dismiss it.
        val alertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        
        val binding = DataBindingUtil.inflate<CreatePackBinding>(inflater, R.layout.dialog_add_sticker_pack, null, false, null)

        binding.nameEditText.filters = arrayOf(InputFilter.LengthFilter(30))
        binding.authorEditText.filters = arrayOf(InputFilter.LengthFilter(30))

        binding.nameEditText.addTextChangedListener(PackNameTextWatcher(activity, binding))
        binding.authorEditText.addTextChangedListener(PackAuthorTextWatcher(activity, binding))

        // Text is set after the watchers are attached, so both counters show the starting lengths.
        binding.authorEditText.setText(author)
        binding.nameEditText.setText(name)

        binding.titleText.setText(R.string.sticker_dialog_title_update)
        binding.createButton.setText(R.string.update)

        // Gets the original name and author so the save can report which ones were edited.
        binding.createButton.setOnClickListener(StickerPackSaveClickListener(binding, activity, name, author, onCreated, alertDialog))
        binding.cancelButton.setOnClickListener(StickerPackCancelClickListener(binding, onCancelled, alertDialog))

        alertDialog.setView(binding.root)
        alertDialog.show()
        
        // Changed after show(), once the dialog window exists.
        val window = alertDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        with(BitmapUtils) { alertDialog.applyDialogWidth() }
    }
}
