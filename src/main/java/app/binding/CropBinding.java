package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.adlib.formats.banner.AdBannerView;
import com.elvalia.selectionlib.ui.crop.CropView;
import com.elvalia.selectionlib.ui.crop.SegmentationLoadingViewState;

public abstract class CropBinding extends ViewDataBinding {
    /**
     * The only variable of this layout. It is not final and stays null until assigned.
     */
    public SegmentationLoadingViewState mCropViewState;
    public final ImageView image;
    public final AdBannerView adBanner;
    public final AppCompatImageView rotateButton;
    public final LinearLayout flipButton;
    public final LinearLayout ratioButton;
    public final AppCompatImageView resetButton;
    public final ProgressBar progress;
    public final LinearLayout optionContainer;
    public final CropView cropView;
    public final LinearLayout bottomContainer;

    /**
     * Views are passed by position, and four LinearLayout and two AppCompatImageView arguments
     * share types. Keep the order in line with the fields, or views swap without a compile error.
     */
    public CropBinding(Object bindingComponent, View root, ImageView image
              ,AdBannerView adBanner
             ,AppCompatImageView rotateButton
             ,LinearLayout flipButton
             ,LinearLayout ratioButton
             ,AppCompatImageView resetButton
             ,ProgressBar progress
             ,LinearLayout optionContainer
             ,CropView cropView
             ,LinearLayout bottomContainer
    ) {
        // Every view field is final, so it is assigned only here and never changes afterwards.
        super(root, 0, bindingComponent);
        this.image = image;
        this.adBanner = adBanner;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.ratioButton = ratioButton;
        this.resetButton = resetButton;
        this.progress = progress;
        this.optionContainer = optionContainer;
        this.cropView = cropView;
        this.bottomContainer = bottomContainer;
    }

    /**
     * The concrete binding implements this setter.
     */
    public abstract void setCropViewState(SegmentationLoadingViewState CropViewState);
}
