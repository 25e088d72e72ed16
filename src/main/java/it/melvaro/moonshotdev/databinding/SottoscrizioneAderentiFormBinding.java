/*
 * Abstract data binding for the subscription member form, with two variables: an AderenteDetails
 * view model and a header title string. Each is written through an abstract setter that a subclass
 * implements. The class exposes the title, an image, four uilibrary text fields, a password label,
 * the save button and an error text. inflate loads sottoscrizione_aderenti_form_fragment with the
 * default or a given component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for the sottoscrizione aderenti form.
 */
public abstract class SottoscrizioneAderentiFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * AderenteDetails is nested in AderentiFormViewModel. Nothing in this class assigns the field.
     */
    protected it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel.AderenteDetails mViewModel;
    /**
     * Nothing here gives this field a default, so it is null until set; setHeaderTitle also
     * accepts null.
     */
    protected String mHeaderTitle;

    public final android.widget.TextView titleText;

    public final android.widget.ImageView iconImage;

    public final melvaro.it.uilibrary.editTexts.EditText emailField;

    public final melvaro.it.uilibrary.editTexts.EditText passwordField;

    public final android.widget.TextView labelText;

    public final melvaro.it.uilibrary.editTexts.EditText phoneField;

    public final android.widget.Button submitButton;

    public final melvaro.it.uilibrary.editTexts.EditText codeField;

    public final android.widget.TextView errorText;


    /**
     * Takes nine views in order: title text, image, email, password, password label, phone, save
     * button, code and error text. The uilibrary EditText arguments can be swapped without a
     * compile error, so keep the order.
     */
    protected SottoscrizioneAderentiFormBinding(Object bindingComponent, View root, int localFieldCount,
                                                android.widget.TextView textAderenteTitle, android.widget.ImageView imageItemImage, melvaro.it.uilibrary.editTexts.EditText
                                                        editAderenteEmail, melvaro.it.uilibrary.editTexts.EditText
                                                        editAderentePassword, android.widget.TextView textPasswordLabel, melvaro.it.uilibrary.editTexts.EditText
                                                        editAderentePhone, android.widget.Button buttonSaveAderente, melvaro.it.uilibrary.editTexts.EditText
                                                        editAderenteCode, android.widget.TextView textAderenteError) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = textAderenteTitle;
        this.iconImage = imageItemImage;
        this.emailField = editAderenteEmail;
        this.passwordField = editAderentePassword;
        this.labelText = textPasswordLabel;
        this.phoneField = editAderentePhone;
        this.submitButton = buttonSaveAderente;
        this.codeField = editAderenteCode;
        this.errorText = textAderenteError;
    }
    public abstract void setHeaderTitle(@Nullable String headerTitle);
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel.AderenteDetails viewModel);
    @NonNull
    public static SottoscrizioneAderentiFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SottoscrizioneAderentiFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is added to root only when attachToRoot is true. The cast assumes the layout's
        // binding extends this class.
        return (SottoscrizioneAderentiFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.sottoscrizione_aderenti_form_fragment, root, attachToRoot, bindingComponent);
    }
}
