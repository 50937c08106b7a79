/*
 * Named colors, each holding a hex string in #RRGGBB form that getColorHex returns unchanged.
 */
package com.elvalia.selectionlib.data.color;

public enum ColorType {
  WHITE("#FFFFFF"),
  BLACK("#000000"),
  RED("#D32F2F"),
  YELLOW("#FFEB3B"),
  GREEN("#4CAF50"),
  BLUE("#2196F3"),
  PINK("#E91E63"),
  PURPLE("#9C27B0"),
  ORANGE("#FF5722"),
  BROWN("#795548"),
  BLUE_GREY("#607D8B");

  private final String colorHex;

  ColorType(String colorHex) {
    this.colorHex = colorHex;
  }

  public String getColorHex() {
    return colorHex;
  }
}
