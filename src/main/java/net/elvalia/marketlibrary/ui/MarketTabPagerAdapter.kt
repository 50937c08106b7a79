/*
 * Turns the list of market tab items into ViewPager pages: each item picks the fragment for its
 * kind, and its title is resolved from the string resource it carries. FragmentStatePagerAdapter
 * holds the pages, and only the page on screen is resumed.
 */
package net.elvalia.marketlibrary.ui

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketFragment
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketFragment

class MarketTabPagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * After a new list is assigned, the pager reads it only once notifyDataSetChanged is called;
   * getItemPosition then makes it drop every old page.
   */
  var tabItems: List<MarketTabItem> = mutableListOf()

  override fun getCount(): Int {
    return tabItems.size
  }

  override fun getItem(position: Int): Fragment {
    val item = tabItems[position]
    // The when covers both sealed kinds, so adding a tab kind requires a branch here.
    return when (item) {
      is MarketTabItem.FontMarketTabItem -> {
        FontsMarketFragment().apply { arguments = Bundle() }
      }
      is MarketTabItem.StickerMarketTabItem -> {
        StickersMarketFragment().apply { arguments = Bundle() }
      }
    }
  }

  override fun getPageTitle(position: Int): CharSequence? {
    // Titles are resource ids, so the text follows the context's current locale.
    return context.getString(tabItems[position].title)
  }

  /**
   * Always recreates pages when the data set changes.
   */
  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }
}
