/*
 * Maps layout resource ids to this module's generated data-binding classes. A layout id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The switch then builds the
 * matching binding, but only after the root view's tag equals the expected "layout/<name>_0"
 * string. collectDependencies hands the other modules' mappers to the data-binding framework, so
 * layouts this class does not know can be resolved there.
 */
package com.elvalia.selectionlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.selectionlib.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentContainerBindingImpl;
import app.binding.FilterImageBindingImpl;
import app.binding.FontItemBinding;
import app.binding.TextColorBindingImpl;
import app.binding.CropFragmentBinding;
import app.binding.ModifyScreenBinding;
import app.binding.AddTextBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of this module's layouts". The "> 0" checks below depend on this.
   */
  private static final int LAYOUT_ACTIVITYSTICKERADJUST = 1;

  private static final int LAYOUT_ADAPTERCOLORITEMNEW = 2;

  private static final int LAYOUT_ADAPTERFONTITEM = 3;

  private static final int LAYOUT_ADAPTERTEXTCOLORITEM = 4;

  private static final int LAYOUT_FRAGMENTCROP = 5;

  private static final int LAYOUT_FRAGMENTMODIFY = 6;

  private static final int LAYOUT_VIEWADDTEXTCONTROLLER = 7;

  /**
   * Filled once in the static block with one entry per layout constant; 7 is the initial capacity,
   * matching those seven entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker_adjust, LAYOUT_ACTIVITYSTICKERADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_color_item_new, LAYOUT_ADAPTERCOLORITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_font_item, LAYOUT_ADAPTERFONTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_text_color_item, LAYOUT_ADAPTERTEXTCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify, LAYOUT_FRAGMENTMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_text_controller, LAYOUT_VIEWADDTEXTCONTROLLER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the map, comes back as 0, and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without a tag cannot be checked, so it fails with an unchecked
      // exception rather than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYSTICKERADJUST: {
          // The tag must match this exact string. For example, R.layout.fragment_crop maps to 5,
          // and a view tagged "layout/fragment_crop_0" gets a CropFragmentBinding. Any other tag
          // throws IllegalArgumentException, with no fallback to another binding.
          if ("layout/activity_sticker_adjust_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_adjust is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERCOLORITEMNEW: {
          if ("layout/adapter_color_item_new_0".equals(tag)) {
            return new FilterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_color_item_new is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERFONTITEM: {
          if ("layout/adapter_font_item_0".equals(tag)) {
            return new FontItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_font_item is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERTEXTCOLORITEM: {
          if ("layout/adapter_text_color_item_0".equals(tag)) {
            return new TextColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_text_color_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new CropFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMODIFY: {
          if ("layout/fragment_modify_0".equals(tag)) {
            return new ModifyScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWADDTEXTCONTROLLER: {
          if ("layout/view_add_text_controller_0".equals(tag)) {
            return new AddTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_text_controller is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Even a tagged view ends at the
    // null below, so this method never returns a binding.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    result.add(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag string is resolved to a layout id here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper names no binding-resource ids.
    return null;
  }
}
