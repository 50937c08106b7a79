/*
 * Hosts the onboarding fragment in a minimal activity that implements its listener, then pages
 * through it with the next button. The test checks the onboarded preference and the first page's
 * title. It also checks that the pager stops at its last index, 2, and that only a click on the
 * last page calls onFinished.
 */
package com.elvalia.billinguilib

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingFragment
import onboarding.OnBoardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Only records the callback, so the test can assert whether onboarding finished.
 */
class OnBoardingHostActivity : AppCompatActivity(), OnBoardingFragment.Listener {
    var finished = false
    override fun onFinished() {
        finished = true
    }
}

@RunWith(RobolectricTestRunner::class)
class OnBoardingScreenTest {

    @Test
    fun nextWalksThePagesThenFinishesAndTheFlagIsKept() {
        val activity = Robolectric.buildActivity(OnBoardingHostActivity::class.java).setup().get()
        val fragment = OnBoardingFragment()
        // commitNow attaches the fragment at once; the following idle lets the pager create its
        // child pages.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.viewPager)
        val next = fragment.requireView().findViewById<TextView>(R.id.nextButton)
        // The onboarded flag is already true once the fragment is shown, before any click.
        assertTrue(OnBoardingPreferences(activity).sharedPreferences.getBoolean("KEY_IS_ONBOARDED", false))
        // The first child fragment is the first page, and the second view inside it holds the
        // title text.
        val firstPage = fragment.childFragmentManager.fragments.first().requireView() as ViewGroup
        assertEquals("Make stickers", (firstPage.getChildAt(1) as TextView).text.toString())

        next.performClick()
        next.performClick()
        assertEquals(2, pager.currentItem)
        assertFalse(activity.finished)
        // Two clicks move the pager from 0 to 1 to 2; this third click, on the last page, keeps
        // index 2 and calls onFinished instead.
        next.performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(activity.finished)
    }
}
