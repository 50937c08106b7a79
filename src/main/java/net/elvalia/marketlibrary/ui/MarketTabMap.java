/*
 * Builds a fixed map from MarketType to tab item, giving the fonts tab and the sticker tab each
 * its own string resource id.
 */
package net.elvalia.marketlibrary.ui;

import java.util.HashMap;

import marketres.R;

public final class MarketTabMap {
  public final HashMap<MarketType, MarketTabItem> tabs;

  public MarketTabMap() {
    HashMap<MarketType, MarketTabItem> map = new HashMap<>();
    map.put(MarketType.FONTS, new MarketTabItem.FontMarketTabItem(R.string.text_lib_menu_font));
    map.put(MarketType.STICKER, new MarketTabItem.StickerMarketTabItem(R.string.save_image_lib_footer_sticker));
    this.tabs = map;
  }
}
