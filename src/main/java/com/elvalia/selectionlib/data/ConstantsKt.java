/*
 * Holds a fixed palette of 32 colors, parsed from hex strings once during class initialization and
 * exposed through getCOLORS.
 */
package com.elvalia.selectionlib.data;

import android.graphics.Color;

public final class ConstantsKt {
  /**
   * Color.parseColor throws IllegalArgumentException on a malformed string, and that would fail
   * initialization of the whole class.
   */
  private static final int[] COLORS = {
    Color.parseColor("#ffffff"),
    Color.parseColor("#fe5454"),
    Color.parseColor("#fe9f1f"),
    Color.parseColor("#ffe303"),
    Color.parseColor("#b8da2e"),
    Color.parseColor("#00c7fe"),
    Color.parseColor("#f961b4"),
    Color.parseColor("#a76fec"),
    Color.parseColor("#ff6565"),
    Color.parseColor("#ffb758"),
    Color.parseColor("#fff035"),
    Color.parseColor("#d2e82d"),
    Color.parseColor("#99ebff"),
    Color.parseColor("#ff99c1"),
    Color.parseColor("#c870eb"),
    Color.parseColor("#e96d6d"),
    Color.parseColor("#f3ab49"),
    Color.parseColor("#ffe268"),
    Color.parseColor("#b9d05c"),
    Color.parseColor("#5ecfed"),
    Color.parseColor("#f49ccc"),
    Color.parseColor("#b491e1"),
    Color.parseColor("#e37372"),
    Color.parseColor("#edb05f"),
    Color.parseColor("#ffd95e"),
    Color.parseColor("#a3e6b1"),
    Color.parseColor("#a3e3ec"),
    Color.parseColor("#eba6c2"),
    Color.parseColor("#e4b6f4"),
    Color.parseColor("#000000"),
    Color.parseColor("#606060"),
    Color.parseColor("#a2a2a2")
  };

  /**
   * Returns the field itself rather than a copy, so a write into the array changes the palette for
   * every caller.
   */
  public static final int[] getCOLORS() {
    return COLORS;
  }
}
