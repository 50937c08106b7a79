/*
 * Maps an inflated view to the data-binding class for one of this app's twelve layouts. First,
 * layoutIds turns the layout resource id into a small number. Then the view's tag, which must read
 * "layout/<name>_0", chooses the binding class, and a wrong tag throws. A layout not registered
 * here yields null, and collectDependencies lists other mappers. The multi-view, tag-to-id and
 * BR-id lookups resolve nothing in this class.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.CreatePackBindingImpl;
import app.binding2.MainDrawerBinding;
import app.binding2.MoreMenuBindingImpl;
import app.binding2.PickerOptionsBindingImpl;
import app.binding2.RateDialogBindingImpl;
import app.binding2.SettingsBindingImpl;
import app.binding2.StickerDetailItemBinding;
import app.binding2.StickerItemBinding;
import app.binding2.StickerLibraryBindingImpl;
import app.binding2.StickerLibraryItemBinding2;
import app.binding2.StickerPackDetailBindingImpl;
import app.binding2.StickerPackItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values run from 1 to 12, matching the switch cases in
     * getDataBinder. A missing key reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_pack_detail, 2);
        layoutIds.put(R.layout.activity_sticker_library, 3);
        layoutIds.put(R.layout.adapter_sticker_first_item, 4);
        layoutIds.put(R.layout.adapter_sticker_item, 5);
        layoutIds.put(R.layout.adapter_sticker_library_item, 6);
        layoutIds.put(R.layout.adapter_sticker_pack_item, 7);
        layoutIds.put(R.layout.dialog_add_sticker_pack, 8);
        layoutIds.put(R.layout.dialog_rate, 9);
        layoutIds.put(R.layout.fragment_select_image_source, 10);
        layoutIds.put(R.layout.popup_about_menu, 11);
        layoutIds.put(R.layout.popup_detail_more_menu, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Lists eight other mappers, the base adapters one first. The list is sized to hold
        // exactly these eight.
        ArrayList arrayList = new ArrayList(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.android_core.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.fontslib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.selectionlib.DataBinderMapperImpl());
        arrayList.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
        arrayList.add(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // A result of 0 means the layout id was not registered above, so this mapper cannot bind
        // it and returns null.
        int mappedId = layoutIds.get(i);
        if (mappedId <= 0) {
            return null;
        }
        // The tag decides which binding class is built. A view without one is rejected with an
        // exception instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, R.layout.dialog_rate maps to 9, and a view tagged "layout/dialog_rate_0"
        // gets a RateDialogBindingImpl. Any other tag under case 9 throws an
        // IllegalArgumentException naming dialog_rate.
        switch (mappedId) {
            case 1:
                if ("layout/activity_main_0".equals(tag)) {
                    // The binding class names do not always echo the layout name, so activity_main
                    // yields MainDrawerBinding. This switch is where each pairing is set.
                    return new MainDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_pack_detail_0".equals(tag)) {
                    return new StickerPackDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pack_detail is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_sticker_library_0".equals(tag)) {
                    return new StickerLibraryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sticker_library is invalid. Received: " + tag);
            case 4:
                if ("layout/adapter_sticker_first_item_0".equals(tag)) {
                    return new StickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker_first_item is invalid. Received: " + tag);
            case 5:
                if ("layout/adapter_sticker_item_0".equals(tag)) {
                    return new StickerDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker_item is invalid. Received: " + tag);
            case 6:
                if ("layout/adapter_sticker_library_item_0".equals(tag)) {
                    return new StickerLibraryItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker_library_item is invalid. Received: " + tag);
            case 7:
                if ("layout/adapter_sticker_pack_item_0".equals(tag)) {
                    return new StickerPackItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker_pack_item is invalid. Received: " + tag);
            case 8:
                if ("layout/dialog_add_sticker_pack_0".equals(tag)) {
                    return new CreatePackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_sticker_pack is invalid. Received: " + tag);
            case 9:
                if ("layout/dialog_rate_0".equals(tag)) {
                    return new RateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_select_image_source_0".equals(tag)) {
                    return new PickerOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_image_source is invalid. Received: " + tag);
            case 11:
                if ("layout/popup_about_menu_0".equals(tag)) {
                    return new SettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_about_menu is invalid. Received: " + tag);
            case 12:
                if ("layout/popup_detail_more_menu_0".equals(tag)) {
                    return new MoreMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_detail_more_menu is invalid. Received: " + tag);
            // Reached only if layoutIds holds a value outside 1 to 12.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Only the first view's tag is checked, and only for a registered layout. An empty array
        // skips the check. Whenever no exception is thrown, the method returns null.
        if (views.length != 0 && layoutIds.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Tags are not looked up here, so 0 is returned for any tag.
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // This mapper names no BR ids, so every id yields null.
        return null;
    }
}
