/*
 * Handles a tap in the fragment's background color grid. The tapped item's int color goes into the
 * fragment's text data, and the preview is then painted with the color that text data reports
 * back.
 */
package com.elvalia.canvastext;

import android.view.View;
import android.widget.AdapterView;

public final class BackgroundColorListener implements AdapterView.OnItemClickListener {

    public final TextLibFragment fragment;

    public BackgroundColorListener(final TextLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final int color = (int) fragment.backgroundColorGrid.getItemAtPosition(position);
        fragment.textData.setBackgroundColor(color);

        // The preview reads getBackgroundColorFinal rather than using the raw pick, so it shows
        // whatever value text data derives from the pick.
        final int finalColor = fragment.textData.getBackgroundColorFinal();
        fragment.previewText.setBackgroundColor(finalColor);
    }
}
