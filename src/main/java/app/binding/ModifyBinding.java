/*
 * Abstract binding for the main editing screen. The constructor stores twenty-four child views:
 * toolbars, containers, the editing and result views, a sticker frame, an ad banner and a color
 * list. Five state slots are filled through abstract setters. Each getter returns its slot
 * directly, and this class never writes the m fields, so values appear only after something else
 * assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.adlib.formats.banner.AdBannerView;
import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter;
import com.elvalia.selectionlib.ui.modify.ModifyScreenViewState;
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState;
import com.elvalia.selectionlib.ui.modify.ResultView;
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState;
import com.elvalia.selectionlib.ui.modify.maskedit.ModifyView;
import com.elvalia.selectionlib.ui.modify.maskedit.UndoRedoViewState;
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView;
import com.elvalia.sticker.StickerFrameLayout;

public abstract class ModifyBinding extends ViewDataBinding {
    /**
     * Same adapter type as AddTextBinding's color slot, but held separately on this binding; it is
     * null until assigned.
     */
    public ColorRecyclerViewAdapter mColorAdapter;
    /**
     * The brush, undo/redo, option and screen states each have one slot. The setter
     * implementations decide which views react to them.
     */
    public BrushViewState mBrushState;
    public UndoRedoViewState mUndoRedoState;
    public OptionContainerViewState mOptionState;
    public ModifyScreenViewState mScreenState;
    public final AddTextControllerView addTextControllerView;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final AppCompatImageView closeButton;
    /**
     * The outline panel; rootView, which only the superclass receives, is the layout's root.
     */
    public final ConstraintLayout borderContainer;
    public final SeekBar seekBar;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final AppCompatImageView undoButton;
    public final RecyclerView colorRecycler;
    public final FrameLayout middleContainer;
    public final LinearLayout toolContainer;
    public final AppCompatImageView applyButton;
    public final AdBannerView adBanner;
    public final RelativeLayout overlayContainer;
    public final StickerFrameLayout stickerFrame;
    public final ModifyView modifyView;
    public final CardView cardView;
    public final AppCompatImageView saveButton;
    public final RelativeLayout resultContainer;
    public final ResultView resultView;
    public final FrameLayout frameContainer;
    public final LinearLayout footerContainer;
    public final AppCompatImageView doneButton;

    /**
     * Each view argument is stored unchanged in the field of the same name; rootView goes only to
     * the superclass.
     */
    public ModifyBinding(Object bindingComponent, View rootView, AddTextControllerView addTextControllerView
             ,LinearLayout topContainer
             ,LinearLayout bottomContainer
             ,AppCompatImageView closeButton
             ,ConstraintLayout borderContainer
             ,SeekBar seekBar
             ,FrameLayout leftContainer
             ,FrameLayout rightContainer
             ,AppCompatImageView undoButton
             ,RecyclerView colorRecycler
             ,FrameLayout middleContainer
             ,LinearLayout toolContainer
             ,AppCompatImageView applyButton
             ,AdBannerView adBanner
             ,RelativeLayout overlayContainer
             ,StickerFrameLayout stickerFrame
             ,ModifyView modifyView
             ,CardView cardView
             ,AppCompatImageView saveButton
             ,RelativeLayout resultContainer
             ,ResultView resultView
             ,FrameLayout frameContainer
             ,LinearLayout footerContainer
             ,AppCompatImageView doneButton
    ) {
        // The 0 passed to ViewDataBinding means no observable fields, so this base class does not
        // watch changes inside the state objects.
        super(bindingComponent, rootView, 0);
        this.addTextControllerView = addTextControllerView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.closeButton = closeButton;
        this.borderContainer = borderContainer;
        this.seekBar = seekBar;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.undoButton = undoButton;
        this.colorRecycler = colorRecycler;
        this.middleContainer = middleContainer;
        this.toolContainer = toolContainer;
        this.applyButton = applyButton;
        this.adBanner = adBanner;
        this.overlayContainer = overlayContainer;
        this.stickerFrame = stickerFrame;
        this.modifyView = modifyView;
        this.cardView = cardView;
        this.saveButton = saveButton;
        this.resultContainer = resultContainer;
        this.resultView = resultView;
        this.frameContainer = frameContainer;
        this.footerContainer = footerContainer;
        this.doneButton = doneButton;
    }

    /**
     * All five setters are abstract, so a subclass decides how each state reaches the views; none
     * of them is called from this class.
     */
    public abstract void setColorAdapter(ColorRecyclerViewAdapter ColorAdapter);

    public abstract void setBrushState(BrushViewState BrushState);

    public abstract void setUndoRedoState(UndoRedoViewState UndoRedoState);

    public abstract void setOptionState(OptionContainerViewState OptionState);

    public abstract void setScreenState(ModifyScreenViewState ScreenState);

    /**
     * These getters return the raw field, which is null before assignment, and they never trigger
     * a rebind.
     */
    public ColorRecyclerViewAdapter getColorAdapter() {
        return mColorAdapter;
    }

    public BrushViewState getBrushState() {
        return mBrushState;
    }

    public UndoRedoViewState getUndoRedoState() {
        return mUndoRedoState;
    }

    public OptionContainerViewState getOptionState() {
        return mOptionState;
    }

    public ModifyScreenViewState getScreenState() {
        return mScreenState;
    }
}
