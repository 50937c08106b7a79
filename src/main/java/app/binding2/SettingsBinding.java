/*
 * Holds the settings list's root layout and its five text entries: contact us, privacy policy,
 * rate us, share app and terms. It has no observed fields or variables, and NavDrawerBinding
 * embeds it as headerLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public final TextView contactUsText;

    public final TextView privacyPolicyText;

    public final TextView rateUsText;

    public final LinearLayout rootLayout;

    public final TextView shareAppText;

    public final TextView termsText;

    /**
     * The root layout is the second argument, between contact-us and privacy-policy, so match
     * arguments by position rather than by type.
     */
    public SettingsBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.contactUsText = textView;
        this.rootLayout = linearLayout;
        this.privacyPolicyText = textView2;
        this.rateUsText = textView3;
        this.shareAppText = textView4;
        this.termsText = textView5;
    }
}
