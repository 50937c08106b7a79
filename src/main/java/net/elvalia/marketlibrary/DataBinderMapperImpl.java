/*
 * Resolves data binding classes for this module's eight layouts. A static table maps each R.layout
 * id to a local index from 1 to 8; getDataBinder looks the id up, demands a view tag equal to the
 * expected "layout/<name>_0" string, and builds the matching binding, while getLayoutId maps such
 * a tag back to its layout id. Layouts not in the table yield null or 0, and collectDependencies
 * names four other mappers that data binding also consults.
 */
package net.elvalia.marketlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.market.databinding.FragmentFontsBinding;
import net.elvalia.marketlibrary.databinding.FragmentMainMarketBinding;
import app.market.databinding.MarketDetailBinding;
import app.market.databinding.MarketDetailFontBinding;
import app.market.databinding.MarketFragmentBinding;
import app.market.databinding.FontItemBinding;
import app.market.databinding.FragmentStickersBinding;
import app.market.databinding.StickerItemViewBinding;


import marketres.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices must stay positive and distinct: getDataBinder treats the 0 that SparseIntArray.get
     * returns for an unknown key as a layout it does not own.
     */
    private static final int LAYOUT_FRAGMENTFONTS = 1;

    private static final int LAYOUT_FRAGMENTMAINMARKET = 2;

    private static final int LAYOUT_FRAGMENTMARKET = 3;

    private static final int LAYOUT_FRAGMENTMARKETDETAIL = 4;

    private static final int LAYOUT_FRAGMENTSTICKERMARKETDETAIL = 5;

    private static final int LAYOUT_FRAGMENTSTICKERS = 6;

    private static final int LAYOUT_ITEMFONTS = 7;

    private static final int LAYOUT_ITEMSTICKER = 8;

    // Maps layout resource ids to the local layout indices above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        // Adding a layout needs a put here, a new index constant, a switch case in getDataBinder
        // and a tag check in getLayoutId, or the layout resolves to null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fonts, LAYOUT_FRAGMENTFONTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_market, LAYOUT_FRAGMENTMAINMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_market_detail, LAYOUT_FRAGMENTSTICKERMARKETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fonts, LAYOUT_ITEMFONTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    }

    /**
     * The list's capacity of 4 matches the four mappers added, and each call builds fresh mapper
     * instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view: an unknown layout id gives null, a known one without a tag throws
     * RuntimeException, and a tag other than the one expected for that layout throws
     * IllegalArgumentException naming the layout and the received tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: layoutId R.layout.item_fonts looks up 7, so the view's tag must be
        // "layout/item_fonts_0" to get a FontItemBinding; any id not in the table looks up 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null check comes before the switch so every known layout fails the same way on
            // an untagged view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No default branch is needed: the table only stores 1 to 8 and each has a case that
            // returns or throws, so the final return null is reached only for unknown ids.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTFONTS: {
                    if ("layout/fragment_fonts_0".equals(tag)) {
                        return new FragmentFontsBinding(bindingComponent, view);
                    }
                    // Because the literal's equals is called with the tag, a tag that is not a
                    // String never matches and falls to this throw with its text in the message.
                    throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMARKET: {
                    if ("layout/fragment_main_market_0".equals(tag)) {
                        return new FragmentMainMarketBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_market is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMARKET: {
                    if ("layout/fragment_market_0".equals(tag)) {
                        return new MarketFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMARKETDETAIL: {
                    // The binding class is fixed per case, not derived from the layout name:
                    // fragment_market_detail builds MarketDetailFontBinding, while
                    // fragment_sticker_market_detail builds MarketDetailBinding.
                    if ("layout/fragment_market_detail_0".equals(tag)) {
                        return new MarketDetailFontBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTICKERMARKETDETAIL: {
                    if ("layout/fragment_sticker_market_detail_0".equals(tag)) {
                        return new MarketDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sticker_market_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTICKERS: {
                    if ("layout/fragment_stickers_0".equals(tag)) {
                        return new FragmentStickersBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFONTS: {
                    if ("layout/item_fonts_0".equals(tag)) {
                        return new FontItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fonts is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTICKER: {
                    if ("layout/item_sticker_0".equals(tag)) {
                        return new StickerItemViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root variant: an empty array returns null at once, and only the first view's tag is
     * checked; for every layout, known or not, the result is null, and the only other outcome is a
     * RuntimeException when a known layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the table: maps an exact tag string such as "layout/item_sticker_0" to
     * R.layout.item_sticker, testing the eight tags in order, and returns 0 for null or any
     * unmatched tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        if ("layout/fragment_fonts_0".equals(tag)) {
            return R.layout.fragment_fonts;
        }
        if ("layout/fragment_main_market_0".equals(tag)) {
            return R.layout.fragment_main_market;
        }
        if ("layout/fragment_market_0".equals(tag)) {
            return R.layout.fragment_market;
        }
        if ("layout/fragment_market_detail_0".equals(tag)) {
            return R.layout.fragment_market_detail;
        }
        if ("layout/fragment_sticker_market_detail_0".equals(tag)) {
            return R.layout.fragment_sticker_market_detail;
        }
        if ("layout/fragment_stickers_0".equals(tag)) {
            return R.layout.fragment_stickers;
        }
        if ("layout/item_fonts_0".equals(tag)) {
            return R.layout.item_fonts;
        }
        if ("layout/item_sticker_0".equals(tag)) {
            return R.layout.item_sticker;
        }
        return 0;
    }

    /**
     * Returns null for every id, so this mapper supplies no BR field names.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
