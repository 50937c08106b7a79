/*
 * Abstract data-binding class for a text-adding layout. The constructor stores ten child views
 * handed in by a subclass, and three state slots are filled through abstract setters.
 * setFontAdapter and getFontAdapter are aliases for the style-state slot, so the font adapter and
 * the style state are the same object. Passing 0 to the superclass means no observable fields are
 * tracked here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter;
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState;
import com.elvalia.selectionlib.ui.modify.text.FontListAdapter;
import com.elvalia.selectionlib.ui.modify.text.StrokedEditText;

public abstract class AddTextBinding extends ViewDataBinding {
    /**
     * Shared by getFontAdapter and setFontAdapter. Nothing in this class writes it, so it stays
     * null until a subclass or caller assigns it.
     */
    public FontListAdapter mStyleState;
    public ColorRecyclerViewAdapter mColorAdapter;
    public AddTextControllerViewState mAddTextState;
    public final AppCompatImageView alignLeftButton;
    public final AppCompatImageView alignCenterButton;
    public final StrokedEditText editTextNewText;
    public final AppCompatImageView fontButton;
    public final LinearLayout toolContainer;
    public final View divider;
    public final AppCompatImageView doneButton;
    public final AppCompatImageView cancelButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView textColorsRecyclerView;

    public AddTextBinding(Object bindingComponent, View rootView, AppCompatImageView alignLeftButton
             ,AppCompatImageView alignCenterButton
             ,StrokedEditText editTextNewText
             ,AppCompatImageView fontButton
             ,LinearLayout toolContainer
             ,View divider
             ,AppCompatImageView doneButton
             ,AppCompatImageView cancelButton
             ,ConstraintLayout rootLayout
             ,RecyclerView textColorsRecyclerView
    ) {
        super(bindingComponent, rootView, 0);
        this.alignLeftButton = alignLeftButton;
        this.alignCenterButton = alignCenterButton;
        this.editTextNewText = editTextNewText;
        this.fontButton = fontButton;
        this.toolContainer = toolContainer;
        this.divider = divider;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.textColorsRecyclerView = textColorsRecyclerView;
    }

    /**
     * A subclass decides how the adapter reaches the views; setFontAdapter is routed through this
     * method too.
     */
    public abstract void setStyleState(FontListAdapter StyleState);

    public abstract void setColorAdapter(ColorRecyclerViewAdapter ColorAdapter);

    public abstract void setAddTextState(AddTextControllerViewState AddTextState);

    /**
     * Returns whatever the field holds, which is null if nothing has stored a value yet.
     */
    public AddTextControllerViewState getAddTextState() {
        return mAddTextState;
    }

    public FontListAdapter getFontAdapter() {
        return mStyleState;
    }

    /**
     * Delegates instead of assigning mStyleState directly, so the subclass's setStyleState logic
     * runs for font adapters as well.
     */
    public void setFontAdapter(FontListAdapter fontAdapter) {
        setStyleState(fontAdapter);
    }

    public ColorRecyclerViewAdapter getColorAdapter() {
        return mColorAdapter;
    }
}
