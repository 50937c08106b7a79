/*
 * Two brush modes, CLEAR and PAINT, that carry no extra data.
 */
package com.elvalia.selectionlib.data.brush;

public enum BrushType {
  CLEAR,
  PAINT;

  private BrushType() {
  }
}
