/*
 * Abstract binding for a crop layout that holds ten child views, including an image, an ad banner,
 * a crop view, a progress bar, a reset control and several layouts. It carries one state object,
 * set through the abstract setCropViewState and read back by getCropViewState.
 */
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
     * Stays null until written elsewhere; this class only reads it.
     */
    public SegmentationLoadingViewState mCropViewState;
    public final ImageView image;
    public final AdBannerView adBanner;
    public final AppCompatImageView ellipse;
    public final LinearLayout flipButton;
    public final LinearLayout freehandLayout;
    public final AppCompatImageView resetButton;
    public final ProgressBar progress;
    public final LinearLayout rectLayout;
    public final CropView cropView;
    public final LinearLayout smartLayout;

    public CropBinding(Object bindingComponent, View root, ImageView image
              ,AdBannerView adBanner
             ,AppCompatImageView ellipse
             ,LinearLayout flipButton
             ,LinearLayout freehandLayout
             ,AppCompatImageView resetButton
             ,ProgressBar progress
             ,LinearLayout rectLayout
             ,CropView cropView
             ,LinearLayout smartLayout
    ) {
        // The 0 tells ViewDataBinding that there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.image = image;
        this.adBanner = adBanner;
        this.ellipse = ellipse;
        this.flipButton = flipButton;
        this.freehandLayout = freehandLayout;
        this.resetButton = resetButton;
        this.progress = progress;
        this.rectLayout = rectLayout;
        this.cropView = cropView;
        this.smartLayout = smartLayout;
    }

    /**
     * Implemented by a subclass, which determines how the state is applied to the views.
     */
    public abstract void setCropViewState(SegmentationLoadingViewState CropViewState);

    /**
     * Returns the stored state, or null before any assignment.
     */
    public SegmentationLoadingViewState getCropViewState() {
        return mCropViewState;
    }
}
