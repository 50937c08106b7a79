/*
 * Defines a rail item view that takes its margin and layout resources from rail-specific ids and
 * changes the height measurement only in UNSPECIFIED mode.
 */
package app.navrail;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

import app.res.DimenIds;
import app.res.LayoutIds;

public final class RailItemView extends NavigationBarItemView {

  /**
   * Protected, so outside its package only subclasses can create one, and the class is final.
   */
  protected RailItemView(Context context) {
    super(context);
  }

  @Override
  public final int getItemDefaultMarginResId() {
    // Returns an id rather than a size, so the margin is read from resources by the caller.
    return DimenIds.mtrl_navigation_rail_icon_margin;
  }

  @Override
  public final int getItemLayoutResId() {
    return LayoutIds.mtrl_navigation_rail_item;
  }

  // With an unspecified height, grow to at least the requested height.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Any mode other than UNSPECIFIED keeps the size the superclass measured.
    final int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    if (measureSpecMode == MeasureSpec.UNSPECIFIED) {
      // With UNSPECIFIED, a size of 56 and a measured height of 40 give 56, while a measured
      // height of 72 stays 72.
      final int height = MeasureSpec.getSize(heightMeasureSpec);
      // The width keeps its measured state bits, but the height is passed as a plain size, since
      // getMeasuredHeight returns the size without state bits.
      setMeasuredDimension(getMeasuredWidthAndState(), Math.max(getMeasuredHeight(), height));
    }
  }
}
