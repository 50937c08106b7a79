/*
 * Supplies the window-insets callback for a navigation rail, adding inset amounts to the rail's
 * starting padding and applying the sum to the view. Top and bottom amounts are added only when
 * the rail's j and k settings, or the fallback check when they are null, allow it. The start-side
 * amount is added every time, and the insets are returned as they arrived.
 */
package app.navrail;

import android.view.View;

import androidx.core.view.o0_2;
import androidx.core.view.p1_2;

import com.google.android.material.internal.w_2;
import com.google.android.material.navigationrail.NavigationRailView;

/**
 * Adds the system window insets to the padding of a {@link NavigationRailView}, applying the
 * top and bottom insets only where the rail asks for them.
 */
public final class RailInsetsListener implements w_2.b_2{
  /**
   * The rail whose j and k settings decide whether top and bottom insets are added.
   */
  private final NavigationRailView railView;

  public RailInsetsListener(NavigationRailView view) {
    railView = view;
  }

  @Override
  public p1_2 a(
          View view, p1_2 insets, final w_2.c_2 initialPadding) {
    // An explicit j setting wins, and only when j is null does the result of o0_2.d_2.b on the
    // rail decide.
    boolean paddingTop = railView.j != null ? railView.j: o0_2.d_2.b(railView);
    if (paddingTop) {
      // Adds to initialPadding in place, so the amounts added here are included in the padding set
      // on the view further down.
      initialPadding.b += insets.a(7).b;
    }
    // k is resolved the same way as j, so the two can disagree, and only one of top and bottom is
    // padded.
    boolean paddingBottom = railView.k != null ? railView.k : o0_2.d_2.b(railView);
    if (paddingBottom) {
      initialPadding.d += insets.a(7).d;
    }
    // The layout direction decides which side's inset counts as the start side for padding a.
    boolean isRtl = o0_2.e_2.d(view) == View.LAYOUT_DIRECTION_RTL;
    int systemWindowInsetLeft = insets.c();
    int systemWindowInsetRight = insets.d();
    // With a left inset of 24 and a right inset of 0, an RTL view adds 0 to a and an LTR view adds
    // 24; c is never changed here.
    initialPadding.a += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
    // Applies all four padding values at once, after both optional additions, so the view gets the
    // sum in one call.
    o0_2.e_2.k(
            view,
            initialPadding.a,
            initialPadding.b,
            initialPadding.c,
            initialPadding.d);
    // The same insets object is returned unchanged, leaving its values for whatever handles the
    // insets next.
    return insets;
  }

}
