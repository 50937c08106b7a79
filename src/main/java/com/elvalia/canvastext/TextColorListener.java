/*
 * Handles a tap in the fragment's text color grid. It stores the tapped color in the text data and
 * paints the preview with the color that setTextColor returns.
 */
package com.elvalia.canvastext;

import android.view.View;
import android.widget.AdapterView;

public final class TextColorListener implements AdapterView.OnItemClickListener {

    public final TextLibFragment fragment;

    public TextColorListener(final TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final int color = (int) fragment.textColorGrid.getItemAtPosition(position);
        // Here the setter itself returns the color to show, so no separate getter call is needed.
        int finalColor = fragment.textData.setTextColor(color);
        fragment.previewText.setTextColor(finalColor);
    }
}
