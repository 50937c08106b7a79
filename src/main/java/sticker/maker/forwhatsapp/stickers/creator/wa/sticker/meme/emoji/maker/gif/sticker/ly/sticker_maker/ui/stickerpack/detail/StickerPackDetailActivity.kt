/*
 * Screen for editing one sticker pack, chosen by the id extra. The view model's LiveData feed the
 * pack and its stickers into the grid adapter, whose taps come back through onStickerAction.
 * Adding starts with a source sheet and ends in loadImage; the edited image comes back through one
 * of the two adjust launchers, is scaled, is written into filesDir/<pack identifier>, and is saved
 * through the view model. The pack's WhatsApp status is re-queried after every pack emission and
 * after an add completes, and the top bar offers back, share, rename and delete.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.StickerPackDetailBinding
import com.applovin.impl.mediation.CallbackLambda
import fenladex.StickerImageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action.TakePhotoType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerItemActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.add.AddStickerPackActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibraryActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.BitmapFileSaver
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.MoreMenuPopup
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.StickerPackDialogs
import stickerpack.factory.StickerPackDetailViewModelFactory

/**
 * One pack: its tray icon and 30 sticker slots. An empty slot (or the tray slot) picks an image,
 * which goes through the image loader to the sticker editor; the edited file comes back and is
 * saved in the pack's folder.
 */
class StickerPackDetailActivity : AddStickerPackActivity() {

    /**
     * Assigned in onCreate only after the extra check passes; when the extra is missing, the
     * activity finishes with this still unset.
     */
    lateinit var binding: StickerPackDetailBinding

    lateinit var stickerPackDetailViewModel: StickerPackDetailViewModel

    /**
     * Null until the view model first delivers the pack; every method that needs it returns early
     * while it is null. Rename and save edit this same object in place.
     */
    var stickerPack: StickerPack? = null

    /**
     * Keeps the loader from the most recent loadImage call; each call replaces it.
     */
    var imageLoader: StickerImageLoader? = null

    /** The sticker slot an image is being picked for. */
    var pendingStickerPosition = 0

    /**
     * Created with the activity; its data arrive later through the two observers in onCreate.
     */
    val adapter = StickerAdapter()

    /** The editor's result for the tray icon. */
    val adjustLauncherForOne: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            editedBitmap(result.resultCode, result.data)?.let { saveTrayIcon(it) }
        }

    /** The editor's result for a sticker slot. */
    val adjustLauncherForTwo: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            editedBitmap(result.resultCode, result.data)?.let { saveSticker(it) }
        }

    /**
     * Like the other launchers, this is registered as a property so that it exists before
     * onCreate, because the Activity Result API rejects registration once the activity is STARTED.
     * A null Uri, from a cancelled pick, does nothing.
     */
    val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // A content Uri has no usable file path, so the loader copies it to its cache first.
            uri?.let { loadImage(it, "") }
        }

    /**
     * TakePicturePreview returns a small Bitmap, or null when cancelled. It is written to the same
     * cache file every time, so each capture overwrites the last, and is then loaded by file Uri
     * with a null path.
     */
    val cameraLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let {
                val file = File(cacheDir, "camera.jpg")
                // JPEG at quality 100; use closes the stream even if compress throws.
                FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 100, out) }
                loadImage(Uri.fromFile(file), null)
            }
        }

    /**
     * Expects the chosen file's path in the "image_path" extra; a cancelled result or a missing
     * extra does nothing.
     */
    val stickerLibraryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("image_path")?.let { loadImage(Uri.fromFile(File(it)), null) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a pack id there is nothing to show, so the activity finishes and returns before
        // the layout, view model or observers are set up.
        val stickerPackId = intent.getStringExtra(EXTRA_STICKER_PACK_ID) ?: run {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pack_detail)
        binding.setMActivity(this)
        // An empty view state until the pack arrives; the pack observer replaces it.
        binding.setMViewState(StickerPackDetailViewState())

        // The factory receives stickerPackId, so the view model is tied to this pack and kept
        // across configuration changes.
        stickerPackDetailViewModel = ViewModelProvider(
            this,
            StickerPackDetailViewModelFactory(application, stickerPackId)
        ).get(StickerPackDetailViewModel::class.java)

        // The tray slot spans the whole first row; the sticker slots come four to a row.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With four spans and the tray slot at position 0 taking all four, positions 1 to 4
            // fill the second row and 5 to 8 the third.
            override fun getSpanSize(position: Int): Int = if (position == 0) 4 else 1
        }
        binding.stickersList.layoutManager = layoutManager
        binding.stickersList.adapter = adapter
        // Slot taps arrive as (type, position) and go to onStickerAction.
        adapter.actionListener = { type, position -> onStickerAction(type, position) }

        stickerPackDetailViewModel.stickerPack.observe(this) { pack ->
            stickerPack = pack
            binding.setMViewState(StickerPackDetailViewState(pack))
            binding.packNameText.text = pack?.name
            adapter.stickerPack = pack
            // Only the tray slot at position 0 shows pack data, so only that slot is redrawn.
            adapter.notifyItemChanged(0)
            // Runs after stickerPack is replaced, so the whitelist check sees the newly delivered
            // pack.
            refreshWhitelist()
        }
        stickerPackDetailViewModel.stickers.observe(this) { stickers ->
            adapter.stickers = stickers
            // The whole grid is redrawn, since any slot may have changed.
            adapter.notifyDataSetChanged()
        }

        binding.backButton.setOnClickListener(BackClickListener(this))
        binding.shareButton.setOnClickListener { sharePack() }
        binding.moreButton.setOnClickListener { showMoreMenu(it) }
    }

    private fun onStickerAction(type: StickerItemActionType, position: Int) {
        when (type) {
            // Target 1 means the tray icon.
            StickerItemActionType.ADD_TRAY_ICON -> showImageSources(1)
            StickerItemActionType.ADD_ICON -> {
                // Recorded before the sheet opens, so saveSticker, which runs after the editor
                // returns, knows which slot to fill.
                pendingStickerPosition = position
                showImageSources(2)
            }
            // Both removals ask first, and only the positive button acts.
            StickerItemActionType.DELETE_TRAY_ICON -> AlertDialog.Builder(this)
                .setMessage(R.string.reset_tray_icon_message)
                .setPositiveButton(R.string.reset, TrayImageResetClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
            // The sticker is looked up when the dialog is built, so the listener holds that
            // sticker even if the grid changes before the tap.
            StickerItemActionType.DELETE_ICON -> AlertDialog.Builder(this)
                .setMessage(R.string.delete_sticker_message)
                .setPositiveButton(R.string.delete, StickerDeleteClickListener(this, adapter.getStickerAtPosition(position)))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    private fun showImageSources(target: Int) {
        // Stored in the companion before any source runs; it is the only record of whether this
        // pick is for the tray (1) or for a slot (2).
        pendingImageTarget = target
        val sheet = ImageSourceBottomSheetFragment()
        sheet.onSourceSelected = { type ->
            when (type) {
                // The gallery goes through the companion's onGalleryClick, while the camera and
                // the library use this activity's launchers.
                TakePhotoType.GALLERY -> onGalleryClick(this, binding.root)
                TakePhotoType.CAMERA -> cameraLauncher.launch(null)
                TakePhotoType.STICKER_LIBRARY -> openStickerLibrary()
            }
        }
        sheet.show(supportFragmentManager, "image_source")
    }

    private fun openStickerLibrary() {
        // Below API 29 the library needs READ_EXTERNAL_STORAGE; from API 29 on it opens without a
        // check.
        if (Build.VERSION.SDK_INT < 29 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // Explains first; OK leads to the permission request with REQUEST_STORAGE, whose
            // answer arrives in onRequestPermissionsResult.
            AlertDialog.Builder(this)
                .setMessage(R.string.storage_permission_message)
                .setPositiveButton(
                    android.R.string.ok,
                    PermissionRequestClickListener(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
                )
                .show()
            return
        }
        stickerLibraryLauncher.launch(Intent(this, StickerLibraryActivity::class.java))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant re-enters openStickerLibrary, which now passes the check; a denial, or the empty
        // result of a cancelled request, does nothing.
        if (requestCode == REQUEST_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openStickerLibrary()
        }
    }

    /**
     * A null path makes the loader use the Uri's own path; an empty one makes it copy the image to
     * its cache first.
     */
    private fun loadImage(uri: Uri, path: String?) {
        // The loader reads this field back when it hands the path over, so it is set first.
        StickerImageLoader(this).also {
            imageLoader = it
            it.listener = CallbackLambda(this)
            it.path = path
            it.loadImage(uri)
        }
    }

    private fun editedBitmap(resultCode: Int, data: Intent?): Bitmap? {
        // The editor's result carries a file Uri, and it is the Uri's path that gets decoded.
        val path = data?.data?.path
        // Cancelled or path-less results give null, so neither save runs.
        if (resultCode != RESULT_OK || path == null) return null
        // decodeFile also returns null for an unreadable or undecodable file, which skips the save
        // as well.
        return BitmapFactory.decodeFile(path)
    }

    private fun saveSticker(bitmap: Bitmap) {
        val pack = stickerPack ?: return
        // A random name for each save, so a new sticker never overwrites an older file in the pack
        // folder.
        val fileName = UUID.randomUUID().toString() + ".webp"
        // Scaled to fit and centred on a transparent square, so the cut keeps its proportions.
        val scale = STICKER_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        // As a worked example, a 1024×768 image gives a scale of 0.5 and a 512×384 image drawn at
        // (0, 64). maxOf(1, …) stops a thin image from rounding to 0 pixels, which
        // createScaledBitmap rejects: a 2048×1 image would round 0.25 down to 0.
        val width = maxOf(1, Math.round(bitmap.width * scale))
        val height = maxOf(1, Math.round(bitmap.height * scale))
        val scaled = Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888)
        Canvas(scaled).drawBitmap(
            Bitmap.createScaledBitmap(bitmap, width, height, true),
            ((STICKER_SIZE - width) / 2).toFloat(), ((STICKER_SIZE - height) / 2).toFloat(), null
        )
        // The file lands in filesDir/<pack identifier>/, the same folder saveTrayIcon writes to.
        BitmapFileSaver.saveCompressedBitmap(scaled, File(File(filesDir, pack.identifier), fileName), STICKER_MAX_BITS)
        // Placed at the slot recorded in onStickerAction; packId ties the row to this pack.
        val sticker = Sticker(fileName, pendingStickerPosition)
        sticker.packId = pack.identifier
        stickerPackDetailViewModel.insert(sticker)
        stickerPackDetailViewModel.incrementDataVersion(pack)
    }

    private fun saveTrayIcon(bitmap: Bitmap) {
        val pack = stickerPack ?: return
        // A timestamp name gives each new tray icon a file of its own.
        val fileName = "tray_" + System.currentTimeMillis() + ".png"
        val folder = File(filesDir, pack.identifier)
        // Creates the pack folder if it is absent and leaves an existing folder as it is.
        folder.mkdirs()
        // Scaled to exactly 96×96 whatever its shape, unlike saveSticker's fitted square: a
        // 200×100 image is stretched vertically.
        val scaled = Bitmap.createScaledBitmap(bitmap, TRAY_SIZE, TRAY_SIZE, true)
        // PNG ignores the quality value, and use closes the stream.
        FileOutputStream(File(folder, fileName)).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pack.trayImageFile = fileName
        // The version bump goes out in the same update as the new file name, so one write covers
        // both.
        pack.image_data_version = pack.image_data_version + 1
        stickerPackDetailViewModel.update(pack)
    }

    /**
     * With the pack already in WhatsApp there is nothing to add; otherwise it is sent to WhatsApp.
     */
    fun updateWhitelist(isWhitelisted: Boolean) {
        val pack = stickerPack ?: return
        if (isWhitelisted) {
            Toast.makeText(this, R.string.added_to_whatsapp, Toast.LENGTH_SHORT).show()
        } else {
            // addStickerPack comes from AddStickerPackActivity, as does the onAddComplete hook
            // overridden below.
            addStickerPack(pack.identifier, pack.name, WHATSAPP_PACKAGE)
        }
    }

    override fun onAddComplete() {
        // Re-queries rather than assuming success, so the label reflects WhatsApp's actual answer.
        refreshWhitelist()
    }

    private fun refreshWhitelist() {
        val pack = stickerPack ?: return
        // The result is stored on the pack object as well as shown in nameText.
        pack.isWhitelisted = isWhitelisted(pack.identifier)
        binding.nameText.setText(if (pack.isWhitelisted) R.string.added_to_whatsapp else R.string.add_to_whatsapp)
    }

    /**
     * Asks WhatsApp's whitelist provider whether it has this pack; without WhatsApp, it has not.
     */
    private fun isWhitelisted(identifier: String): Boolean {
        // With no provider under this authority, for example when WhatsApp is not installed, the
        // answer is false without any query.
        if (packageManager.resolveContentProvider(WHITELIST_AUTHORITY, 0) == null) return false
        val uri = Uri.Builder().scheme("content").authority(WHITELIST_AUTHORITY).appendPath("is_whitelisted")
            .appendQueryParameter("authority", "$packageName.stickercontentprovider")
            .appendQueryParameter("identifier", identifier)
            .build()
        // A null cursor, an empty cursor or a result other than 1 all give false; a cursor without
        // a "result" column throws. use closes the cursor.
        return contentResolver.query(uri, null, null, null, null)?.use {
            it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
        } ?: false
    }

    private fun sharePack() {
        // Plain-text share of the app's store page, with the pack name as the subject, or the app
        // name while no pack is loaded.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, stickerPack?.name ?: getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        // With a null title, the system chooser uses its default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun showMoreMenu(anchor: View) {
        val pack = stickerPack ?: return
        // The first lambda handles rename, and the trailing lambda is the delete entry.
        MoreMenuPopup.showMoreMenu(layoutInflater, anchor, renameClicked = {
            StickerPackDialogs.showUpdateDialog(this, pack.name ?: "", pack.publisher ?: "", onCancelled = {}) { name, author ->
                pack.name = name
                pack.publisher = author
                // The pack object is edited in place and written back whole through update.
                stickerPackDetailViewModel.update(pack)
            }
        }) {
            // Delete asks first; finish runs in the view model's completion callback, so the
            // screen closes only after the delete call reports back.
            AlertDialog.Builder(this)
                .setTitle(R.string.delete_sure_message)
                .setMessage(R.string.delete_message)
                .setPositiveButton(R.string.delete) { _, _ -> stickerPackDetailViewModel.delete(pack) { finish() } }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    companion object {
        /**
         * Intent extra key for the pack identifier; without it, onCreate finishes at once.
         */
        const val EXTRA_STICKER_PACK_ID =
            "sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.EXTRA_STICKER_PACK_ID"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val WHITELIST_AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check"
        /**
         * Request code that ties the storage permission answer back to openStickerLibrary.
         */
        const val REQUEST_STORAGE = 1
        /**
         * Edge length in pixels of the square canvas in saveSticker.
         */
        const val STICKER_SIZE = 512
        /**
         * Edge length in pixels of the tray icon written by saveTrayIcon.
         */
        const val TRAY_SIZE = 96

        /** WhatsApp's 100 KB sticker limit, in the bits BitmapFileSaver counts. */
        const val STICKER_MAX_BITS = 100L * 1024 * 8

        /** What the picked image is for: 1 the tray icon, 2 a sticker slot. */
        @JvmStatic
        var pendingImageTarget = 0

        @JvmStatic
        fun onGalleryClick(activity: StickerPackDetailActivity, view: View) {
            activity.galleryLauncher.launch("image/*")
        }
    }
}
