/*
 * Resolves data binding classes for nine keyboard and collection layouts: a static table turns
 * R.layout ids into local indices 1 to 9, and getDataBinder checks the view's "layout/<name>_0"
 * tag before building the binding for that index. The market library's mapper is among its four
 * dependencies, and its reverse lookups return 0 or null for any input.
 */
package net.elvalia.stickerkeyboardlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CollectionBinding;
import app.databinding.CollectionHeaderBinding;
import app.databinding.DownloadingCollectionBinding;
import app.databinding.MarketTabBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.StickerCategoryBinding;
import app.databinding.StickerCollectionBindingImpl;
import app.databinding.StickerImageBinding;
import app.databinding.TitleTextBindingImpl;


import res.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices must stay positive and distinct; 0 is what SparseIntArray.get returns for ids
     * missing from the table, and getDataBinder reads it as a layout it does not own.
     */
    private static final int LAYOUT_FRAGMENTSTICKERCOLLECTION = 1;

    private static final int LAYOUT_FRAGMENTSTICKERKEYBOARD = 2;

    private static final int LAYOUT_ITEMCOLLECTIONDOWNLOADING = 3;

    private static final int LAYOUT_ITEMCOLLECTIONFETCHING = 4;

    private static final int LAYOUT_ITEMCOLLECTIONHEADER = 5;

    private static final int LAYOUT_ITEMCOLLECTIONLOADING = 6;

    private static final int LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED = 7;

    private static final int LAYOUT_ITEMSTICKERCOLLECTION = 8;

    private static final int LAYOUT_VIEWKEYBOARDTABITEM = 9;

    // Maps layout resource ids to the local layout indices above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // A layout registered here but given no switch case in getDataBinder resolves to null, so
        // each new layout needs an index, a put and a case together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_collection, LAYOUT_FRAGMENTSTICKERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_keyboard, LAYOUT_FRAGMENTSTICKERKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_downloading, LAYOUT_ITEMCOLLECTIONDOWNLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_fetching, LAYOUT_ITEMCOLLECTIONFETCHING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_loading, LAYOUT_ITEMCOLLECTIONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_not_downloaded, LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_collection, LAYOUT_ITEMSTICKERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyboard_tab_item, LAYOUT_VIEWKEYBOARDTABITEM);
    }

    /**
     * Returns four freshly built mappers, the market library's among them; the list's initial
     * capacity of 4 matches the four adds.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view: null for an id not in the table, RuntimeException for a known
     * layout whose view has no tag, and IllegalArgumentException with the received tag when the
     * tag is not the one for that layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.item_collection_header looks up 5, so only the tag
        // "layout/item_collection_header_0" yields a CollectionHeaderBinding; an unregistered id
        // looks up 0 and skips to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every stored index 1 to 9 has a case that returns or throws, so the trailing return
            // null serves only ids missing from the table.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSTICKERCOLLECTION: {
                    // The literal comes first in equals, so a tag of another type, such as an
                    // Integer, simply fails to match and reaches the throw.
                    if ("layout/fragment_sticker_collection_0".equals(tag)) {
                        return new StickerCollectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sticker_collection is invalid. Received: " + tag);
                }
                // Binding classes come from the case, not the layout name:
                // fragment_sticker_keyboard builds MarketTabBindingImpl, item_collection_fetching
                // builds ProgressBarBindingImpl and view_keyboard_tab_item builds
                // StickerCategoryBinding.
                case  LAYOUT_FRAGMENTSTICKERKEYBOARD: {
                    if ("layout/fragment_sticker_keyboard_0".equals(tag)) {
                        return new MarketTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sticker_keyboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLLECTIONDOWNLOADING: {
                    if ("layout/item_collection_downloading_0".equals(tag)) {
                        return new DownloadingCollectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_downloading is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLLECTIONFETCHING: {
                    if ("layout/item_collection_fetching_0".equals(tag)) {
                        return new ProgressBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_fetching is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLLECTIONHEADER: {
                    if ("layout/item_collection_header_0".equals(tag)) {
                        return new CollectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLLECTIONLOADING: {
                    if ("layout/item_collection_loading_0".equals(tag)) {
                        return new TitleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED: {
                    if ("layout/item_collection_not_downloaded_0".equals(tag)) {
                        return new CollectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_not_downloaded is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTICKERCOLLECTION: {
                    if ("layout/item_sticker_collection_0".equals(tag)) {
                        return new StickerImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sticker_collection is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWKEYBOARDTABITEM: {
                    if ("layout/view_keyboard_tab_item_0".equals(tag)) {
                        return new StickerCategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_keyboard_tab_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root variant: returns null for an empty array and for every layout id; it reads only
     * the first view's tag and throws RuntimeException when a known layout's first view is
     * untagged.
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
     * Returns 0 for every tag, so no tag string maps back to a layout id through this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id, supplying no BR field names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
