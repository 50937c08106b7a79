/*
 * setViewState stores the state, sets dirty bit 1 under the lock and requests a rebind;
 * executeBindings then copies the state's config into the views found once in the constructor.
 * Optional config values are resource ids boxed as Integer, with null meaning not set.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;
import com.elvalia.dialogslib.basic.BasicActionDialogConfig;

import basicaction.ActionViewState;

/**
 * Binding of dialog_basic_action: the config's texts and colours on the title, description and
 * buttons; an absent description or secondary button is hidden.
 */
public class DialogBasicActionBinding extends DialogslibBinding {
    public final TextView title;

    public final TextView description;

    public final Button primaryButton;

    public final Button secondaryButton;

    protected ActionViewState mViewState;

    public DialogBasicActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.basic_action_title);
        description = root.findViewById(R.id.basic_action_description);
        primaryButton = root.findViewById(R.id.basic_action_primary_button);
        secondaryButton = root.findViewById(R.id.basic_action_secondary_button);
    }

    public ActionViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ActionViewState viewState) {
        mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        BasicActionDialogConfig config = mViewState == null ? null : mViewState.getConfig();
        // With no state or no config, the views keep whatever an earlier binding left in them.
        if (config == null) return;
        // Unlike the description and the secondary button, the title and the primary button are
        // never hidden.
        title.setText(config.getTitle());
        bindText(description, config.getDescription());
        primaryButton.setText(config.getPrimaryButtonText());
        bindColors(primaryButton, config.getPrimaryButtonTextColor(), config.getPrimaryButtonBackgroundColor());
        bindText(secondaryButton, config.getSecondaryButtonText());
        bindColors(secondaryButton, config.getSecondaryButtonTextColor(), config.getSecondaryButtonBackgroundColor());
    }

    /**
     * Null hides the view and keeps its old text; a string resource id shows it again, undoing an
     * earlier hide.
     */
    private static void bindText(TextView view, Integer text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null) view.setText(text);
    }

    /**
     * A null colour or background keeps the view's current one; textColor is a colour resource
     * resolved through the context, and background is a drawable resource.
     */
    private static void bindColors(TextView view, Integer textColor, Integer background) {
        if (textColor != null) view.setTextColor(view.getContext().getColor(textColor));
        if (background != null) view.setBackgroundResource(background);
    }
}
