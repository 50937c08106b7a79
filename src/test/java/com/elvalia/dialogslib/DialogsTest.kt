/*
 * Robolectric tests that show each dialog of the library in a plain AppCompatActivity host, drive
 * it by clicking its views, and then check whether it is still showing, what result it delivered,
 * which intent it started or what it stored. Before each test, AppServices is started with the
 * application and a fresh host is built. shown() adds a DialogFragment to the host's fragment
 * manager and drains pending work, so bindings and views exist before any assertion. Tests that
 * click and then expect a dismissal call idle() again, so the dismissal is processed before
 * visibility is checked.
 */
package com.elvalia.dialogslib

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import basicaction.ActionDialogListener
import com.elvalia.adlib.AppServices
import com.elvalia.adlib.AppServices.idle
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetData
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetResult
import com.elvalia.dialogslib.basic.BasicActionBottomDialogFragment
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import com.elvalia.dialogslib.playdetect.PlayDetectFragment
import com.elvalia.dialogslib.promotefeaturefull.PromoteFeatureFullScreenDialog
import com.elvalia.dialogslib.promotefeaturefull.PromotionItem
import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var host: AppCompatActivity

    @Before
    fun start() {
        // Runs before each test with the Robolectric application, ahead of building the host
        // activity.
        AppServices.start(RuntimeEnvironment.getApplication())
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can show dialogs at once.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * The tag is null, and the same instance comes back typed as T, so tests can reach each
     * fragment's binding without a cast.
     */
    private fun <T : DialogFragment> shown(dialog: T): T {
        dialog.show(host.supportFragmentManager, null)
        idle()
        return dialog
    }

    /**
     * A dialog that was never created or has already been torn down is null, and comparing to true
     * counts that as not shown.
     */
    private fun isShown(dialog: DialogFragment) = dialog.dialog?.isShowing == true

    @Test
    fun forceUpdateOpensTheStoreAndBackReturnsItsResult() {
        val screen = Robolectric.buildActivity(DialogslibForceUpdateActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btnUpdateNow).performClick()
        // The shadow hands back the intent most recently started by this activity and removes it
        // from its queue.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected URI is built from the activity's own package name, so the check holds for
        // whatever package the test runs under.
        assertEquals("market://details?id=${screen.packageName}", store.dataString)

        // Back is expected to set the dedicated result code and finish the screen.
        screen.onBackPressed()
        assertEquals(DialogslibForceUpdateActivity.RESULT_FORCE_UPDATE_BACK_PRESSED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun forceUpdateWithoutAStoreAppStaysOpen() {
        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, as for a store link in the test environment.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val screen = Robolectric.buildActivity(DialogslibForceUpdateActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btnUpdateNow).performClick()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun notificationPromptClosesOnAllow() {
        val prompt = shown(NotificationPermissionFragment())
        assertTrue(isShown(prompt))
        // The allow button is reached through the fragment's binding field, and idle() lets the
        // dismissal run before the check.
        prompt.binding.dialogNotifPermBtnAllow.performClick()
        idle()
        assertFalse(isShown(prompt))
    }

    @Test
    fun discardSheetAnswersItsRequestKey() {
        // As the sticker editor asks before discarding its work.
        var result: ActionBottomSheetResult? = null
        // The listener is registered before the sheet is shown, under the same request key that
        // goes into the sheet data, and the result is read from the bundle using that key.
        host.supportFragmentManager.setFragmentResultListener("SelectionLibDiscardDialog", host) { key, bundle ->
            result = bundle.getParcelable(key)
        }
        val sheet = ActionBottomSheetDialog()
        sheet.arguments = Bundle().apply {
            // The subtitle view is expected to be hidden when 0 is passed in the second position.
            putParcelable(
                "ActionBottomSheetDialogBundle",
                ActionBottomSheetData(R.string.dialogslib_rate_title, 0, R.string.dialogslib_ok, R.string.dialogslib_deny, "SelectionLibDiscardDialog", false)
            )
        }
        // The fragment tag is the same string as the request key.
        sheet.show(host.supportFragmentManager, "SelectionLibDiscardDialog")
        idle()
        assertEquals(host.getString(R.string.dialogslib_rate_title), sheet.binding.title.text.toString())
        assertFalse(sheet.binding.tvSubTitle.isShown)

        sheet.binding.primaryBtn.performClick()
        idle()
        // A primary tap is expected to deliver PrimaryBtnClick to the listener and to dismiss the
        // sheet.
        assertEquals(ActionBottomSheetResult.PrimaryBtnClick, result)
        assertFalse(isShown(sheet))
    }

    @Test
    fun nativeAdSheetHidesTheAdContainerWhenNoAdIsLoaded() {
        // Native ads are off in the app, so the ad controller answers Empty.
        val sheet = shown(BasicNativeAdActionBottomDialogFragment().apply {
            arguments = Bundle().apply {
                // This config differs from the one in the next test only in its eleventh argument:
                // true here, where the sheet closes after the primary tap, and false there, where
                // it stays open.
                putParcelable("KEY_BUNDLE_BASIC_CONFIG", BasicActionDialogConfig(R.string.dialogslib_rate_title, null,
                    R.string.dialogslib_ok, null, null, R.string.dialogslib_deny, null, null, null, true, true, null))
            }
        })
        assertEquals(host.getString(R.string.dialogslib_rate_title), sheet.binding.title.text.toString())
        assertEquals(android.view.View.GONE, sheet.binding.nativeAdContainer.visibility)

        sheet.binding.primaryButton.performClick()
        idle()
        assertFalse(isShown(sheet))
    }

    @Test
    fun basicSheetStaysOpenOnAnActionWhenItsConfigSaysSo() {
        var primaryTaps = 0
        val sheet = shown(BasicActionBottomDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_BUNDLE_BASIC_CONFIG", BasicActionDialogConfig(R.string.dialogslib_rate_title, null,
                    R.string.dialogslib_ok, null, null, R.string.dialogslib_deny, null, null, null, true, false, null))
            }
            // The listener counts primary taps, so the test can tell the callback ran even though
            // the sheet stays open.
            listener = object : ActionDialogListener {
                override fun onPrimaryAction() { primaryTaps++ }
                override fun onSecondaryAction() {}
            }
        })
        // The button is found by id in the fragment's view, not through a binding.
        sheet.requireView().findViewById<android.view.View>(R.id.basic_action_primary_button).performClick()
        idle()
        assertEquals(1, primaryTaps)
        assertTrue(isShown(sheet))
    }

    @Test
    fun rateDialogMarksTheStarsAndRunsTheRateAction() {
        var rated = false
        // The lambda passed as the rate action only flips a flag, and idle() lets the fragment
        // transaction commit before the lookup.
        RateDialogHelper.showRateDialog(host, host.supportFragmentManager) { rated = true }
        idle()
        // single() fails the test if no RateDialogFragment, or more than one, was added.
        val rate = host.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single()
        assertFalse(rate.isCancelable)

        // Tapping the fourth star should select it while leaving the fifth unselected.
        rate.binding.imageViewStar4.performClick()
        assertTrue(rate.binding.imageViewStar4.isSelected)
        assertFalse(rate.binding.imageViewStar5.isSelected)
        rate.binding.buttonRate.performClick()
        assertTrue(rated)
        // Mode 0 is MODE_PRIVATE; rating is expected to record RATE_SHOWED_KEY as true in the
        // "rateDialogHelper2" preferences.
        assertTrue(host.getSharedPreferences("rateDialogHelper2", 0).getBoolean("RATE_SHOWED_KEY", false))
    }

    @Test
    fun playDetectSendsTheUserToTheStore() {
        val playDetect = shown(PlayDetectFragment())
        assertFalse(playDetect.isCancelable)
        // The button is looked up in the dialog. No idle() is needed before the check, because the
        // shadow records the started activity synchronously.
        playDetect.dialog!!.findViewById<android.view.View>(R.id.button_action).performClick()
        assertEquals("market://details?id=${host.packageName}", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun rewardedResultTellsTheRewardThenCloses() {
        val result = shown(RewardedResultDialogFragment().apply {
            // With KEY_IS_REWARD_EARNED set to 1, the title is expected to read the
            // congratulations text.
            arguments = Bundle().apply { putInt("KEY_IS_REWARD_EARNED", 1) }
        })
        assertEquals(host.getString(R.string.segmentationuilib_congrats), result.binding.textViewTitle.text.toString())
        result.binding.buttonOk.performClick()
        idle()
        assertFalse(isShown(result))
    }

    @Test
    fun rewardedResultWithoutAnOutcomeClosesAtOnce() {
        val result = shown(RewardedResultDialogFragment())
        // takeIf gives null both when the dialog object is gone and when it exists but is no
        // longer showing.
        assertNull(result.dialog?.takeIf { it.isShowing })
    }

    @Test
    fun promotionCarouselScrollsOnByItselfAndTheActionLabelFollows() {
        // The items use framework drawables, strings and colours, so the test needs no library
        // resources; the action label is expected to show the string of the current page.
        val promotions = arrayListOf(
            PromotionItem(android.R.drawable.ic_menu_camera, android.R.string.ok, android.R.color.holo_blue_dark),
            PromotionItem(android.R.drawable.ic_menu_gallery, android.R.string.cancel, android.R.color.holo_red_dark)
        )
        val promo = shown(PromoteFeatureFullScreenDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList("KEY_BUNDLE_PROMOTIONS", promotions) }
        })
        val pager = promo.dialog!!.findViewById<ViewPager>(R.id.view_pager_promotion)
        val action = promo.dialog!!.findViewById<TextView>(R.id.text_view_action)
        assertEquals(host.getString(android.R.string.ok), action.text.toString())

        // The first auto-scroll comes 2 s after the view is built; the pager moves as it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        val root = promo.dialog!!.window!!.decorView
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
        // dimension is zero, so the dialog must be laid out by this point.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        // After 3.5 s, exactly one advance is expected, and the label must follow to the second
        // item's string.
        assertEquals(1, pager.currentItem)
        assertEquals(host.getString(android.R.string.cancel), action.text.toString())
    }
}
