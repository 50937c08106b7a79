/*
 * Callback for keyboard height changes, with open and orientation flags.
 */
package com.elvalia.selectionlib.data.contract;

public interface KeyboardHeightListener {
  void onKeyboardHeightChanged(int height, boolean isOpen, boolean isLandscape);
}
