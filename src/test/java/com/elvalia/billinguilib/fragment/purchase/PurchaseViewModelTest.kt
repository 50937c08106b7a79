package com.elvalia.billinguilib.fragment.purchase

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import billing.BillingStandIn
import com.elvalia.billinguilib.fragment.purchase.PurchaseEventKt.failOnError
import common.AppGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseViewModelTest {

    @After
    fun tearDown() {
        BillingStandIn.reset()
        AppGlobals.isAppPro.value = false
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    // The view model loads the product from the billing stand-in and buys it.
    private fun purchase(): PurchaseViewModel {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = PurchaseViewModel()
        waitFor { failOnError(viewModel.productStateFlow.value.productListState).takeIf { it.isNotEmpty() } }
        viewModel.startPurchase(activity)
        waitFor { viewModel.productStateFlow.value.purchaseResultState }
        return viewModel
    }

    @Test
    fun refusedPurchaseLeavesAppUnpaid() {
        val viewModel = purchase()
        assertEquals("\$19.99", failOnError(viewModel.productStateFlow.value.productListState))
        assertTrue(viewModel.productStateFlow.value.hasFreeTrial)
        assertFalse(AppGlobals.isAppPro.value)
    }

    @Test
    fun paymentApprovedByTheTestMakesAppPro() {
        BillingStandIn.approvePayment("pro_yearly")
        purchase()
        assertTrue(AppGlobals.isAppPro.value)
    }
}
