/*
 * Drives the subscription screen under Robolectric as a free user. It hosts SubscriptionFragment
 * in a bare AppCompatActivity, waits for its child PurchaseFragment to inflate, and then clicks
 * the product, restore, legal links, close and an approved purchase. The pro flag in AppGlobals is
 * global state shared by all tests, so it is forced to false before each test and cleared again,
 * together with BillingStandIn, after each one. Every check polls through waitFor because fragment
 * transactions and the billing flows settle on the main looper rather than at once.
 */
package com.elvalia.billinguilib

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import billing.BillingStandIn
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.billinguilib.fragment.purchase.BillingState
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragment
import common.AppGlobals
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    @Before
    fun freeUser() {
        // Each test must start as a free user, because the restore and purchase checks read this
        // flag to see whether pro was granted.
        AppGlobals.isAppPro.value = false
    }

    @After
    fun tearDown() {
        // Both global stores are cleared after every test, so a payment approved in one test
        // cannot make the next test start as pro.
        BillingStandIn.reset()
        AppGlobals.isAppPro.value = false
    }

    // Opens the screen as the market's pro banner does (MarketFragment.showSubscriptionFragment).
    private fun openScreen(): Pair<FragmentActivity, PurchaseFragment> {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can run at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_SUBSCRIPTION_CONFIG", SubscriptionConfig("market", "emoji_pack", OnBoardingStrategy.DONT_ONBOARD))
                putString("KEY_SUBSCRIPTION_REQUEST_KEY", "SubscriptionFragmentResult")
            }
        }
        // The fragment is added with a back stack entry under the same tag that the close check
        // later looks up to confirm the screen has gone.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "SubscriptionFragmentTagNew")
            .addToBackStack("SubscriptionFragmentTagNew").commit()
        // The purchase UI is a child fragment that SubscriptionFragment creates itself, so the
        // test waits for it to appear; tvTerms being present then shows that its view is inflated.
        val purchase = waitFor { fragment.childFragmentManager.fragments.firstOrNull() as? PurchaseFragment }
        waitFor { purchase.view?.findViewById<TextView>(R.id.tvTerms) }
        return activity to purchase
    }

    /**
     * Polls up to 200 rounds. Each round drains the main looper and returns the first non-null
     * value; otherwise it sleeps 20 ms. That gives about 4 s of sleep before "timed out" is
     * thrown. The return inside repeat is a non-local return from the inline lambda.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Walks the view tree depth-first and gathers the text of each TextView that is actually
     * shown, so a price counts only once it is visible on screen.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { view.isShown })

    @Test
    fun productsShownPurchaseAndRestoreAnswerUnpaidLinksOpenCloseDismisses() {
        val (activity, purchase) = openScreen()
        // Seeing the yearly price proves the products were loaded before anything is clicked.
        waitFor { texts(purchase.requireView()).firstOrNull { it.contains("\$19.99 per year") } }

        purchase.binding.layoutContent.performClick()
        // This waits only until some purchase result is present; the assertFalse after restore
        // shows that neither the purchase nor the restore granted pro.
        waitFor { purchase.viewModel.productStateFlow.value.purchaseResultState }
        purchase.binding.tvFreeTrialUIRestore.performClick()
        // Restore counts as finished once the billing state returns to Idle.
        waitFor { purchase.viewModel.billingStateFlow.value.takeIf { it == BillingState.Idle } }
        assertFalse(AppGlobals.isAppPro.value)

        purchase.binding.tvTerms.performClick()
        // nextStartedActivity removes the intent it returns, so each link is checked against the
        // intent its own click started.
        assertEquals(activity.getString(R.string.commonlib_terms_of_use_link), shadowOf(activity).nextStartedActivity.data.toString())
        purchase.binding.tvPrivacy.performClick()
        assertEquals(activity.getString(R.string.commonlib_privacy_policy_link), shadowOf(activity).nextStartedActivity.data.toString())

        purchase.binding.imgClose.performClick()
        // Unit.takeIf turns a boolean condition into the nullable value waitFor polls for.
        waitFor { Unit.takeIf { activity.supportFragmentManager.findFragmentByTag("SubscriptionFragmentTagNew") == null } }
    }

    @Test
    fun approvedPaymentMakesAppPro() {
        val (_, purchase) = openScreen()
        waitFor { texts(purchase.requireView()).firstOrNull { it.contains("\$19.99") } }
        // The approval is queued before the click, so the purchase flow that the click starts can
        // complete.
        BillingStandIn.approvePayment("pro_yearly")
        purchase.binding.layoutContent.performClick()
        // takeIf { it } yields null while the flag is false, so waitFor keeps polling until the
        // flag flips to true.
        waitFor { AppGlobals.isAppPro.value.takeIf { it } }
    }
}
