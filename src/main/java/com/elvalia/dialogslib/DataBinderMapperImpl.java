/*
 * Resolves an inflated view to its generated binding class. The layout resource id picks a case
 * number from layoutIds, and the root view's tag must then equal that layout's expected tag string
 * before the matching binding is constructed. Ids missing from the table give null, and
 * collectDependencies supplies two further mappers for layouts outside this table. The tag-based
 * lookups getLayoutId and convertBrIdToString resolve nothing here. The multi-view overload never
 * builds a binding.
 */
package com.elvalia.dialogslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DialogBasicActionBinding;
import databinding.DialogBasicActionBottomBinding;
import databinding.DialogNativeAdBasicActionBottomBinding;
import databinding.DialogPickerOptionsBinding;
import databinding.DialogPromoteFeatureFullBinding;
import databinding.DialogRewardedResultBinding;
import databinding.DialogslibActionBottomSheetBinding;
import databinding.DialogslibCrossPromoBinding;
import databinding.DialogslibCrossPromoPreviewBinding;
import databinding.DialogslibItemCrossPromoPreviewSsBinding;
import databinding.DialogslibItemCrossPromoSsBinding;
import databinding.DialogslibNotificationPermissionBinding;
import databinding.DialogslibPlayDetectBinding;
import databinding.DialogslibRateBinding;

import java.util.ArrayList;
import java.util.List;

import com.elvalia.dialogslib.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers 1 to 13 used in getDataBinder.
     * get returns 0 for an unknown id, and 0 is treated as no match.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        // Each layout needs both an entry here and a case with the same number in getDataBinder.
        // An entry without a case falls through the switch and returns null.
        layoutIds.put(R.layout.dialog_picker_options, 1);
        layoutIds.put(R.layout.dialog_rewarded_result, 2);
        layoutIds.put(R.layout.dialogslib_action_bottom_sheet, 3);
        layoutIds.put(R.layout.dialogslib_cross_promo, 4);
        layoutIds.put(R.layout.dialogslib_cross_promo_preview, 5);
        layoutIds.put(R.layout.dialogslib_item_cross_promo_preview_ss, 6);
        layoutIds.put(R.layout.dialogslib_item_cross_promo_ss, 7);
        layoutIds.put(R.layout.dialogslib_notification_permission, 8);
        layoutIds.put(R.layout.dialogslib_play_detect, 9);
        layoutIds.put(R.layout.dialogslib_rate, 10);
        layoutIds.put(R.layout.dialog_basic_action, 11);
        layoutIds.put(R.layout.dialog_basic_action_bottom, 12);
        layoutIds.put(R.layout.dialog_native_ad_basic_action_bottom, 13);
        layoutIds.put(R.layout.dialog_promote_feature_full, 14);
    }

    /**
     * Builds a fresh list on each call, holding the base adapters mapper and the android_core
     * module's mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For example, dialogslib_rate maps to 10. An id not put in the static block yields 0 and
        // skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch. An untagged root therefore fails with a
            // generic RuntimeException for every listed layout, instead of getting a per-layout
            // message.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The case number only selects which tag and binding class to expect, and it means
            // nothing outside this switch.
            switch(localizedLayoutId) {
                case  1: {
                    // The expected tag is "layout/", then the layout name, then "_0". Because
                    // equals is called on the literal, a tag of any type that does not match goes
                    // to the throw below.
                    if ("layout/dialog_picker_options_0".equals(tag)) {
                        return new DialogPickerOptionsBinding(bindingComponent, view);
                    }
                    // A tagged view from another layout, or one whose tag does not fit this form,
                    // is rejected rather than bound as the wrong class.
                    throw new IllegalArgumentException(
                    		"The tag for dialog_picker_options is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_rewarded_result_0".equals(tag)) {
                        return new DialogRewardedResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialog_rewarded_result is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialogslib_action_bottom_sheet_0".equals(tag)) {
                        return new DialogslibActionBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_action_bottom_sheet is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialogslib_cross_promo_0".equals(tag)) {
                        return new DialogslibCrossPromoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_cross_promo is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialogslib_cross_promo_preview_0".equals(tag)) {
                        return new DialogslibCrossPromoPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_cross_promo_preview is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialogslib_item_cross_promo_preview_ss_0".equals(tag)) {
                        return new DialogslibItemCrossPromoPreviewSsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_item_cross_promo_preview_ss is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialogslib_item_cross_promo_ss_0".equals(tag)) {
                        return new DialogslibItemCrossPromoSsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_item_cross_promo_ss is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialogslib_notification_permission_0".equals(tag)) {
                        return new DialogslibNotificationPermissionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_notification_permission is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dialogslib_play_detect_0".equals(tag)) {
                        return new DialogslibPlayDetectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_play_detect is invalid. Received: " + tag);
                }
                case  10: {
                    // Traced: layout id dialogslib_rate with tag "layout/dialogslib_rate_0" gives
                    // a DialogslibRateBinding, and any other tag on that view throws.
                    if ("layout/dialogslib_rate_0".equals(tag)) {
                        return new DialogslibRateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialogslib_rate is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dialog_basic_action_0".equals(tag)) {
                        return new DialogBasicActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialog_basic_action is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_basic_action_bottom_0".equals(tag)) {
                        return new DialogBasicActionBottomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialog_basic_action_bottom is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
                        return new DialogNativeAdBasicActionBottomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialog_native_ad_basic_action_bottom is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/dialog_promote_feature_full_0".equals(tag)) {
                        return new DialogPromoteFeatureFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                    		"The tag for dialog_promote_feature_full is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside layoutIds, because every listed case either returns or
        // throws.
        return null;
    }

    /**
     * Returns 0 for any tag, so this mapper resolves no layout id from a tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for any id, so no BR id gets a name here.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Only views[0] is checked. An empty array, an unlisted id or a tagged first view all
        // return null, and an untagged first view of a listed layout throws.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
