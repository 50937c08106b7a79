/*
 * The home screen lists the user's sticker packs and hosts a navigation drawer. The pack list
 * comes from stickerPackViewModel.uiState, and each emission is copied into the adapter. The
 * adapter's action callback opens a pack's detail screen, renames it or asks before deleting it. A
 * new pack is numbered from a counter in shared preferences, inserted through the view model, and
 * opened in the detail screen once the insert's callback runs. Drawer header items go through
 * runAfterDrawerClosed, so each action starts only after the drawer has finished closing. Startup
 * compares the app version with a remote minimum: it either launches a forced-update screen or,
 * after the splash, runs startup checks and may ask for notification permission.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bitmap.util.BitmapUtils
import common.AppGlobals
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import app.binding2.NavDrawerBinding
import app.binding2.RateDialogBinding
import stickerpack.factory.StickerPackDetailViewModelFactory
import java.util.UUID
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import permission.NotificationPermissionState
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPackActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.StartupChecker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.StickerPackDialogs
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.AppFeedbackUtils

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. onBackPressed, onDestroy, the observer and DrawerClosedListener all
     * read it, so any use before setContentView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NavDrawerBinding
    /**
     * Built on first access with the factory. ViewModelProvider keeps the same instance across
     * configuration changes, so the observer in onCreate sees state that survives a rotation.
     */
    val stickerPackViewModel: StickerPackHomeViewModel by lazy {
        ViewModelProvider(this, StickerPackDetailViewModelFactory(application, "")).get(
            StickerPackHomeViewModel::class.java
        )
    }
    /**
     * Created on first use in onCreate. The listener receives an action type and a nullable pack.
     * A null pack is ignored for every type, and any type other than the three handled here does
     * nothing.
     */
    private val adapter: StickerPackAdapter by lazy {
        StickerPackAdapter().apply {
            actionListener = { type, stickerPack ->
                when (type) {
                    StickerPackActionType.GO_DETAIL -> {
                        if (stickerPack != null) {
                            // Uses the same extra key as createNewSticker, so both paths open the
                            // detail screen by pack identifier.
                            val intent = Intent(this@MainActivity, StickerPackDetailActivity::class.java)
                            intent.putExtra(
                                "sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.EXTRA_STICKER_PACK_ID",
                                stickerPack.identifier
                            )
                            startActivity(intent)
                        }
                    }
                    // The pack object is changed in place and saved only inside onCreated.
                    // onCancelled does nothing, so the pack stays as it was in that case.
                    StickerPackActionType.RENAME -> {
                        if (stickerPack != null) {
                            EventBox.sendEvent(EventData("renamepack_clicked", mapOf(), mapOf()))
                            // A null name or publisher is shown in the dialog as an empty field.
                            StickerPackDialogs.showUpdateDialog(this@MainActivity,
                                stickerPack.name ?: "",
                                stickerPack.publisher ?: "",
                                onCancelled = {

                                },
                                onCreated = { name, author ->
                                    stickerPack.name = name
                                    stickerPack.publisher = author
                                    stickerPackViewModel.update(stickerPack)
                                }
                            )
                        }
                    }
                    StickerPackActionType.DELETE -> {
                        if (stickerPack != null) {
                            EventBox.sendEvent(EventData("delete_clicked", mapOf(), mapOf()))
                            // The dialog only asks for confirmation. StickerPackDeleteListener
                            // does the deleting when the positive button is pressed, and the
                            // negative button only closes the dialog.
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle(R.string.delete_sure_message)
                                .setMessage(R.string.delete_message)
                                .setPositiveButton(R.string.delete, StickerPackDeleteListener(stickerPack, this@MainActivity))
                                .setNegativeButton(R.string.cancel) { _, _ -> }
                                .show()

                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Registered as a property so the registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. The callback ignores the
     * result code, so any return from the launched screen creates a new pack.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        createNewSticker()
    }

    /**
     * Back closes the start drawer first; only when it is not open does the activity handle back
     * as usual.
     */
    override fun onBackPressed() {
        if (binding.navDrawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy, while binding is still assigned.
        binding.adBanner.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The splash flag is removed on first read. For example, after the splash the first resume
        // skips the interstitial, and later resumes with the same intent show it if the version
        // check passes.
        if (intent.getBooleanExtra("splashShowed", false)) {
            intent.removeExtra("splashShowed")
        } else {
            val remoteConfig = AppGlobals.remoteConfig
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            // Ads are only shown while no forced update is pending
            if (AppGlobals.appInfo.versionCode >= remoteConfig.getLong("force_update_min_version")) {
                val adManager = AppGlobals.adManager
                    ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                adManager.showInterstitialAd(this, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any click listener or observer below touches a view.
        binding = DataBindingUtil.setContentView<NavDrawerBinding>(
            this,
            R.layout.activity_main
        )
        binding.mainEventHandler = adapter
        // Tells RecyclerView that the list's own size does not change with its contents, so data
        // updates do not force a re-layout of the list itself.
        binding.stickerPackList.setHasFixedSize(true)

        // The title and subtitle create a pack directly, without going through the drawer.
        binding.titleView.setOnClickListener {
            createNewSticker()
        }

        binding.subtitleView.setOnClickListener {
            createNewSticker()
        }

        // Each header item's handler wraps its work in runAfterDrawerClosed.
        binding.headerLayout.shareAppText.setOnClickListener {
            onShareClick(this)
        }

        binding.headerLayout.contactUsText.setOnClickListener {
            onContactUsClick(this)
        }

        binding.headerLayout.rateUsText.setOnClickListener {
            onRateUsClick(this)
        }

        binding.headerLayout.termsText.setOnClickListener {
            onTermsOfUseClick(this)
        }

        binding.headerLayout.privacyPolicyText.setOnClickListener {
            onPrivacyPolicyClick(this)
        }

        binding.menuButton.setOnClickListener {
            binding.navDrawer.openDrawer(GravityCompat.START)
        }

        // Each emission replaces the whole adapter list, and a null items list becomes empty.
        // notifyDataSetChanged then redraws every row, and executePendingBindings applies
        // mainViewState now instead of on the next frame.
        stickerPackViewModel.uiState.observe(this) {
            binding.mainViewState = it
            adapter.stickerPacks.apply {
                clear()
                addAll(it.items.orEmpty())
            }.also {
                adapter.notifyDataSetChanged()
            }
            binding.executePendingBindings()
        }

        // Same version test as onResume. For example, with versionCode 40 and a remote minimum of
        // 42, the forced-update screen opens and its return creates a pack. With 42 or more, the
        // startup flow runs only if the splash extra is present.
        AppGlobals.runIfFirstCreate(savedInstanceState) {
            val remoteConfig = AppGlobals.remoteConfig
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            // A pending forced update takes priority over the post-splash startup flow
            if (AppGlobals.appInfo.versionCode < remoteConfig.getLong("force_update_min_version")) {
                resultLauncher.launch(Intent(this, DialogslibForceUpdateActivity::class.java))
            } else if (intent.getBooleanExtra("splashShowed", false)) {
                // lifecycleScope cancels this coroutine when the activity is destroyed.
                // StartupChecker.check runs before the permission check, in sequence.
                lifecycleScope.launch {
                    StartupChecker.check(this@MainActivity)
                    if (EventBox.isFirstSession() || EventBox.isSecondSession()) {
                        val activity = this@MainActivity
                        // The prompt needs API 33 or higher, permission not yet granted, no
                        // rationale pending, and the shared flag still unset. The flag is set
                        // before the fragment is shown, so another pass while it is set shows
                        // nothing.
                        if (!NotificationPermissionState.isRequested && Build.VERSION.SDK_INT >= 33) {
                            val applicationContext = activity.applicationContext
                            if (ContextCompat.checkSelfPermission(
                                    applicationContext,
                                    "android.permission.POST_NOTIFICATIONS"
                                ) != PackageManager.PERMISSION_GRANTED &&
                                !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                            ) {
                                NotificationPermissionState.isRequested = true
                                NotificationPermissionFragment().show(activity.supportFragmentManager, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback runs only on a real close event. The listener is added before closing so the
     * close is not missed. If no drawer is open, closeDrawer does nothing and the listener stays
     * registered until the drawer next closes.
     */
    fun runAfterDrawerClosed(callback: () -> Unit) {
        val displayRecentDrawerListener = DrawerClosedListener(
            callback = callback,
            activity = this,
        )

        binding.navDrawer.addDrawerListener(displayRecentDrawerListener)
        closeDrawer()
    }

    /**
     * Closes all drawers when either the start or the end drawer is open, and does nothing
     * otherwise.
     */
    fun closeDrawer() {
        val drawerLayout = binding.navDrawer
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers()
            }
        }
    }

     /**
      * The pack number comes from a stored counter that starts at 1. For example, with no saved
      * value the pack name is formatted with 1 and 2 is stored, so the next call uses 2. The
      * counter is advanced before the insert, and the detail screen opens only from the insert's
      * callback, using the new random identifier.
      */
     fun createNewSticker() {
        val eventData = EventData(
            eventName = "main_create_newpack_clicked", mapOf(), mapOf()
        )
        EventBox.sendEvent(
            eventData
        )
        // CREATE NEW ONE
        val shared = getSharedPreferences("lyrebird_sticker_maker_shared_preferences", MODE_PRIVATE)
        val index = shared.getInt("key_num_of_sticker_pack", 1)
        val identifier = UUID.randomUUID().toString()
        val pack = StickerPack(
            identifier,
            getString(R.string.initial_pack_name_pattern, index),
            getString(R.string.app_name)
        )
        getSharedPreferences(
            "lyrebird_sticker_maker_shared_preferences",
            MODE_PRIVATE
        ).edit {
            this.putInt(
                "key_num_of_sticker_pack", index + 1
            )
        }
        stickerPackViewModel.insert(pack, applicationContext) {
            val intent = Intent(this@MainActivity, StickerPackDetailActivity::class.java)
            intent.putExtra(
                "sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.EXTRA_STICKER_PACK_ID",
                identifier
            )
            startActivity(intent)
        }
    }

    /**
     * Each handler receives the activity explicitly and defers its work until the drawer has
     * closed.
     */
    companion object {
        @JvmStatic
        private fun onRateUsClick(activity: MainActivity) {
            activity.runAfterDrawerClosed {
                val eventData = EventData(
                    eventName = "main_rateus_clicked", mapOf(), mapOf()
                )
                EventBox.sendEvent(
                    eventData
                )
                val applicationId = activity.packageName
                // Starts at 5 to match the bar's initial rating. The listener truncates the
                // rating, so 4.5 becomes 4 and goes to the store, while 3.5 becomes 3 and sends a
                // feedback email.
                var rate = 5
                val builder = AlertDialog.Builder(activity)
                // The dialog is created before its view is inflated; setView is applied to the
                // dialog itself before show.
                val dialog: AlertDialog = builder.create()
                val dialogView = LayoutInflater.from(activity)
                    .run { RateDialogBinding.inflate(this, null, false) }
                dialogView.ratingBar.rating = rate.toFloat()
                dialogView.ratingBar.setOnRatingChangeListener { _, rating, _ ->
                    rate = rating.toInt()
                }
                dialogView.rateButtonContainer.setOnClickListener {
                    if (rate >= 4) {
                        // The market URI is tried first. If no app handles it, the Play Store web
                        // page is opened instead, and that fallback start is not wrapped in its
                        // own try.
                        val uri: Uri = "market://details?id=$applicationId".toUri()
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        // NO_HISTORY keeps the store out of this task's back stack. From API 21
                        // NEW_DOCUMENT opens it as its own entry, and CLEAR_WHEN_TASK_RESET is used
                        // below that.
                        var flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        } else {
                            flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                        }
                        goToMarket.addFlags(flags)
                        try {
                            activity.startActivity(goToMarket)
                        } catch (e: ActivityNotFoundException) {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
                                )
                            )
                        }
                    } else {
                        AppFeedbackUtils.sendFeedbackEmail(activity)
                    }
                    // Reached in both branches, after the store or the email has been started.
                    dialog.dismiss()
                }
                dialogView.rateCancelContainer.setOnClickListener { dialog.dismiss() }
                dialog.setView(dialogView.root)
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                with(BitmapUtils) { dialog.applyDialogWidth() }
            }
        }

        @JvmStatic
        fun onShareClick(activity: MainActivity) {
            activity.runAfterDrawerClosed {
                val eventData = EventData(
                    eventName = "main_share_clicked",
                    mapOf(), mapOf()
                )
                EventBox.sendEvent(
                    eventData
                )
                // Shares a plain-text store link built from the package name through a chooser.
                // Any exception raised while building or starting it is caught below.
                val context: Context = activity
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    val shareMessage =
                        "https://play.google.com/store/apps/details?id=" + context.packageName
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    context.startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (ex: Exception) {
                    // With no error listener the safe call below skips reporting, so the error is only
                    // logged.
                    if (AppGlobals.errorListener == null) {
                        Log.e(
                            "LyrebirdErrorReporter",
                            "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                        )
                    }
                    AppGlobals.errorListener?.report(ex)
                }
            }
        }

        @JvmStatic
        private fun onPrivacyPolicyClick(activity: MainActivity) {
            activity.runAfterDrawerClosed {
                val eventData = EventData(
                    eventName = "main_rateus_clicked",
                    mapOf(), mapOf()
                )
                EventBox.sendEvent(
                    eventData
                )
                val context = activity
                // The link comes from a string resource and opens in a new task. If nothing can
                // handle it, the catch below leaves the user on this screen.
                val url = context.getString(R.string.privacy_policy_link)
                val i = Intent(Intent.ACTION_VIEW, url.toUri())
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link
                }
            }
        }

       @JvmStatic
       private fun onTermsOfUseClick(activity: MainActivity) {
            activity.runAfterDrawerClosed {
                val eventData = EventData(
                    eventName = "main_rateus_clicked",
                    mapOf(), mapOf()
                )
                EventBox.sendEvent(
                    eventData
                )
                val context = activity
                // Works the same way as the privacy link, using the terms-of-use string resource.
                val url = context.getString(R.string.terms_of_use_link)
                val i = Intent(Intent.ACTION_VIEW, url.toUri())
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link
                }
            }
        }

        @JvmStatic
        private fun onContactUsClick(activity: MainActivity) {
            activity.runAfterDrawerClosed {
                val eventData = EventData(
                    eventName = "main_contactus_clicked",
                    mapOf(), mapOf()
                )
                EventBox.sendEvent(
                    eventData
                )
                // Like a low rating, this sends the feedback email, but only after the drawer has
                // closed.
                AppFeedbackUtils.sendFeedbackEmail(activity)
            }
        }
    }
}
