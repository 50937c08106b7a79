/*
 * Maps four data-binding layouts to their generated binding classes, within a chain of mappers.
 * getDataBinder turns a layout resource id into a local index through layoutIds, checks that the
 * root view's tag reads "layout/<name>_0", and builds the matching binding. getLayoutId does the
 * reverse and turns a tag into a resource id. collectDependencies returns the mappers of the two
 * other modules that the data-binding runtime also consults.
 */
package com.elvalia.billinguilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

import databinding.FragmentSubscriptionBinding;
import app.purchase.ui.PurchaseScreenBinding;
import com.elvalia.billinguilib.databinding.FragmentOnboardingBinding;
import com.elvalia.billinguilib.databinding.FragmentOnboardingItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local indexes 1 to 4. SparseIntArray.get returns 0 for unknown
   * ids, so each > 0 check means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds;

  static  {
    // The initial capacity of 2 only sizes the first allocation, and the array grows to hold all
    // four entries. The field is assigned before the puts, so the later puts through layoutIds
    // fill the same array.
    SparseIntArray ids = new SparseIntArray(2);
    layoutIds = ids;
    ids.put(R.layout.fragment_purchase, 1);
    layoutIds.put(R.layout.fragment_subscription, 2);
    layoutIds.put(R.layout.fragment_onboarding, 3);
    layoutIds.put(R.layout.fragment_onboarding_item, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the base-adapter mapper and the core module's
    // mapper.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_onboarding gives 3, so the tag must be
    // "layout/fragment_onboarding_0" or an IllegalArgumentException is thrown. An id not in the
    // map gives 0, which skips every check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag fails with RuntimeException before any case is tried, but only for layouts
      // this mapper knows.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_purchase_0".equals(tag)) {
            return new PurchaseScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_onboarding_item_0".equals(tag)) {
            return new FragmentOnboardingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked for null. No binding is built for
    // multiple root views, so this path still ends in null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // The literal is the receiver of equals, so a null tag just fails every test and falls through
    // to 0.
    if ("layout/fragment_purchase_0".equals(tag)) {
      return R.layout.fragment_purchase;
    }
    if ("layout/fragment_subscription_0".equals(tag)) {
      return R.layout.fragment_subscription;
    }
    if ("layout/fragment_onboarding_0".equals(tag)) {
      return R.layout.fragment_onboarding;
    }
    if ("layout/fragment_onboarding_item_0".equals(tag)) {
      return R.layout.fragment_onboarding_item;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every id, because this mapper holds no BR names.
    return null;
  }
}
