/*
 * Abstract data binding for the account holder registration fragment, exposing its form as public
 * final fields. These are nine uilibrary text fields, a plain phone EditText, province and gender
 * spinners, two uilibrary Password inputs, two card views, the register button, a title, and a
 * privacy radio group with one of its buttons. The constructor assigns the fields from twenty-one
 * positional view arguments. inflate loads registrazione_titolare_fragment through
 * ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RegistrazioneTitolareBinding extends androidx.databinding.ViewDataBinding {

    public final melvaro.it.uilibrary.editTexts.EditText emailField;

    public final androidx.appcompat.widget.AppCompatSpinner provinceSpinner;

    public final melvaro.it.uilibrary.editTexts.EditText nameField;

    public final melvaro.it.uilibrary.editTexts.EditText surnameField;

    public final android.widget.Button registerButton;

    public final android.widget.TextView titleText;

    public final androidx.cardview.widget.CardView passwordCard;

    public final androidx.cardview.widget.CardView confirmCard;

    public final melvaro.it.uilibrary.editTexts.EditText fiscalCodeField;

    /**
     * Typed as the uilibrary Password component rather than an EditText, like confirmPasswordInput
     * below.
     */
    public final melvaro.it.uilibrary.components.Password passwordInput;

    public final melvaro.it.uilibrary.components.Password confirmPasswordInput;

    /**
     * The only platform EditText among the text fields; every other one is the uilibrary EditText.
     */
    public final android.widget.EditText phoneField;

    public final melvaro.it.uilibrary.editTexts.EditText addressField;

    public final melvaro.it.uilibrary.editTexts.EditText cityField;

    public final melvaro.it.uilibrary.editTexts.EditText postalCodeField;

    public final melvaro.it.uilibrary.editTexts.EditText countryField;

    public final androidx.appcompat.widget.AppCompatSpinner genderSpinner;

    public final melvaro.it.uilibrary.editTexts.EditText ibanField;

    public final android.widget.RadioButton privacyRadioButton;

    public final android.widget.RadioGroup privacyRadioGroup;
    /**
     * Arguments are matched to fields by position, and long runs of neighbours share the uilibrary
     * EditText type. Swapping two of them still compiles but binds the wrong view to a field.
     */
    protected RegistrazioneTitolareBinding(Object bindingComponent, View root, int localFieldCount,
                                           melvaro.it.uilibrary.editTexts.EditText emailText, androidx.appcompat.widget.AppCompatSpinner spinnerProvincia, melvaro.it.uilibrary.editTexts.EditText nameText,
                                           melvaro.it.uilibrary.editTexts.EditText surnameText, android.widget.Button buttonRegister, android.widget.TextView textRegisterTitle, androidx.cardview.widget.CardView card_holder_branch, androidx.cardview.widget.CardView
                                                   confirmPassCard, melvaro.it.uilibrary.editTexts.EditText editFiscalCode, melvaro.it.uilibrary.components.Password
                                                   layoutPassword, melvaro.it.uilibrary.components.Password layoutConfirmPass, android.widget.EditText
                                                   editPhoneNumber, melvaro.it.uilibrary.editTexts.EditText
                                                   editAddress, melvaro.it.uilibrary.editTexts.EditText
                                                   editCivicNumber, melvaro.it.uilibrary.editTexts.EditText
                                                   editHolderCap, melvaro.it.uilibrary.editTexts.EditText
                                                   editBranchCap, androidx.appcompat.widget.AppCompatSpinner spinnerGender,
                                           melvaro.it.uilibrary.editTexts.EditText editIban, android.widget.RadioButton
                                                   radioPrivacyNo, android.widget.RadioGroup radioGroupPrivacy, android.widget.RadioButton
                                                   radioPrivacyYes) {
        // localFieldCount sizes the superclass's table of observed fields and is forwarded
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailText;
        this.provinceSpinner = spinnerProvincia;
        this.nameField = nameText;
        this.surnameField = surnameText;
        this.registerButton = buttonRegister;
        this.titleText = textRegisterTitle;
        // passwordCard and confirmCard are CardViews, separate from the Password inputs assigned
        // further down.
        this.passwordCard = card_holder_branch;
        this.confirmCard = confirmPassCard;
        this.fiscalCodeField = editFiscalCode;
        this.passwordInput = layoutPassword;
        this.confirmPasswordInput = layoutConfirmPass;
        this.phoneField = editPhoneNumber;
        this.addressField = editAddress;
        this.cityField = editCivicNumber;
        this.postalCodeField = editHolderCap;
        this.countryField = editBranchCap;
        this.genderSpinner = spinnerGender;
        this.ibanField = editIban;
        // Takes radioPrivacyYes, the last argument, which follows radioGroupPrivacy in the list.
        this.privacyRadioButton = radioPrivacyYes;
        this.privacyRadioGroup = radioGroupPrivacy;
    }


    @NonNull
    public static RegistrazioneTitolareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one was registered,
        // and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegistrazioneTitolareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns its binding. The cast assumes that binding extends this class.
        return (RegistrazioneTitolareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.registrazione_titolare_fragment, root, attachToRoot, bindingComponent);
    }
}
