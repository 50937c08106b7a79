package net.elvalia.marketlibrary.ui;

import java.util.HashMap;

import marketres.StringIds;

public final class MarketTabMap {
  public final HashMap<MarketType, MarketTabItem> tabs;

  public MarketTabMap() {
    // Only FONTS and STICKER are added, so get returns null for any other key.
    HashMap<MarketType, MarketTabItem> map = new HashMap<>();
    map.put(MarketType.FONTS, new MarketTabItem.FontMarketTabItem(StringIds.text_lib_menu_font));
    map.put(MarketType.STICKER, new MarketTabItem.StickerMarketTabItem(StringIds.save_image_lib_footer_sticker));
    this.tabs = map;
  }
}
