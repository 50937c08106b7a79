/*
 * Forwards every click, unchanged, to the ClickCallback given at construction. A null callback
 * makes the first click throw NullPointerException.
 */
package app.click;

import android.view.View;

/**
 * Click listener a binding attaches to a view; it hands the click back to the binding.
 */
public final class DetailClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(View view);
    }

    private final ClickCallback callback;

    public DetailClickHandler(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.onClick(view);
    }
}
