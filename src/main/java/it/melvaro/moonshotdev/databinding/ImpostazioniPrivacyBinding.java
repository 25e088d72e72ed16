/*
 * Exposes the views of a consent form: seven radio buttons, four radio groups, two
 * JustifiedTextViews, a confirm button and a scroll view, with a @Bindable
 * PrivacyViewModel.ConsentState model. Eight of these views can also be reached through a second,
 * longer field name, and each alias is given the same object as its plain field. inflate builds
 * the form from R.layout.impostazioni_privacy_fragment. The subclass that inflateInternal creates
 * then passes the views into the constructor by position.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel;
import it.melvaro.moonshotprod.R;

public abstract class ImpostazioniPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton option1RadioButton;
    @NonNull
    public final JustifiedTextView textView1;
    @NonNull
    public final RadioButton option2RadioButton;
    /**
     * One of four radio groups. Which buttons it contains is set by the layout, not by the order
     * of fields here.
     */
    @NonNull
    public final RadioGroup group1;
    @NonNull
    public final RadioButton option3RadioButton;
    @NonNull
    public final RadioButton option4RadioButton;
    @NonNull
    public final RadioGroup group2;
    @NonNull
    public final RadioButton option5RadioButton;
    @NonNull
    public final RadioButton option6RadioButton;
    @NonNull
    public final RadioGroup group3;
    @NonNull
    public final RadioButton option7RadioButton;
    @NonNull
    public final JustifiedTextView textView2;
    @NonNull
    public final RadioGroup group4;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Holds the state the subclass binds into the form. It stays null until something assigns it.
     */
    @Bindable
    protected PrivacyViewModel.ConsentState mViewModel;

    /** The view textView1 under the name its screen reads. */
    @NonNull
    public final JustifiedTextView impostazioniIniziativeCommercialiJtv;
    /** The view group1 under the name its screen reads. */
    @NonNull
    public final RadioGroup impostazioniIniziativeCommercialiRg;
    /** The view group2 under the name its screen reads. */
    @NonNull
    public final RadioGroup impostazioniPrivacyFiniCommercialiATerziRg;
    /** The view group3 under the name its screen reads. */
    @NonNull
    public final RadioGroup impostazioniPrivacyFiniCommercialiRg;
    /** The view option7RadioButton under the name its screen reads. */
    @NonNull
    public final RadioButton impostazioniPrivacyInformativaAcceptedRb;
    /** The view textView2 under the name its screen reads. */
    @NonNull
    public final JustifiedTextView impostazioniPrivacyInformativaJtv;
    /** The view group4 under the name its screen reads. */
    @NonNull
    public final RadioGroup impostazioniPrivacyInformativaRg;
    /** The view confirmButton under the name its screen reads. */
    @NonNull
    public final Button impostazioniPrivacySalvaBtn;

    /**
     * Takes seventeen views in a fixed order. button3 and textView8 sit between others, so leaving
     * either out would shift every later argument. If the types then mismatch the build fails, and
     * if they match the wrong view lands in the field.
     */
    protected ImpostazioniPrivacyBinding(Object bindingComponent, View root, int localFieldCount, RadioButton option1RadioButton, JustifiedTextView textView1, RadioButton option2RadioButton, RadioGroup group1, RadioButton option3RadioButton, RadioButton option4RadioButton, RadioGroup group2, RadioButton option5RadioButton, RadioButton option6RadioButton, RadioGroup group3, RadioButton option7RadioButton, JustifiedTextView textView2, RadioButton button3, RadioGroup group4, Button confirmButton, ScrollView scrollView, TextView textView8) {
        super(bindingComponent, root, localFieldCount);
        this.option1RadioButton = option1RadioButton;
        this.textView1 = textView1;
        this.option2RadioButton = option2RadioButton;
        this.group1 = group1;
        this.option3RadioButton = option3RadioButton;
        this.option4RadioButton = option4RadioButton;
        this.group2 = group2;
        this.option5RadioButton = option5RadioButton;
        this.option6RadioButton = option6RadioButton;
        this.group3 = group3;
        this.option7RadioButton = option7RadioButton;
        this.textView2 = textView2;
        this.group4 = group4;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        // The alias assignments reuse the same arguments as the plain ones. So
        // impostazioniPrivacySalvaBtn == confirmButton holds, and a listener set through either
        // name lands on one button.
        this.impostazioniIniziativeCommercialiJtv = textView1;
        this.impostazioniIniziativeCommercialiRg = group1;
        this.impostazioniPrivacyFiniCommercialiATerziRg = group2;
        this.impostazioniPrivacyFiniCommercialiRg = group3;
        this.impostazioniPrivacyInformativaAcceptedRb = option7RadioButton;
        this.impostazioniPrivacyInformativaJtv = textView2;
        this.impostazioniPrivacyInformativaRg = group4;
        this.impostazioniPrivacySalvaBtn = confirmButton;
    }

    /**
     * Abstract: the layout's subclass decides how ConsentState reaches the radio buttons. The
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable PrivacyViewModel.ConsentState viewModel);

    @NonNull
    public static ImpostazioniPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null, and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImpostazioniPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the form is added to root. Otherwise root only lends layout
        // parameters and the caller must add the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_privacy_fragment, root, attachToRoot, component);
    }
}
