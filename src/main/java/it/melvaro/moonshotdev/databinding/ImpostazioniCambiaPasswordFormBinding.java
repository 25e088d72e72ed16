/*
 * Declares the binding type for the impostazioni_cambia_password_form_fragment layout. The inflate
 * pair loads it through ViewDataBinding.inflateInternal, and the constructor called by the
 * resulting subclass stores the two Password fields, the EditTextPassword, the save button and the
 * icon.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.components.Password;
import melvaro.it.uilibrary.editTexts.EditTextPassword;

public abstract class ImpostazioniCambiaPasswordFormBinding extends ViewDataBinding {
    public final Password confirmPasswordField;
    public final ImageView iconImage;
    public final EditTextPassword newPasswordField;
    public final Password passwordField;
    public final Button saveButton;

    /**
     * Views are stored by parameter position. confirmPasswordField and passwordField share the
     * Password type while newPasswordField is an EditTextPassword, so swapped arguments of the
     * same type would still compile.
     */
    protected ImpostazioniCambiaPasswordFormBinding(Object bindingComponent, View root, int localFieldCount, Password passwordField, Button saveButton, ImageView iconImage, Password confirmPasswordField, EditTextPassword newPasswordField, LinearLayout formLayout, LinearLayout fieldsLayout, LinearLayout buttonLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.passwordField = passwordField;
        this.saveButton = saveButton;
        this.iconImage = iconImage;
        this.confirmPasswordField = confirmPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public static ImpostazioniCambiaPasswordFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImpostazioniCambiaPasswordFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type; attachToParent is
        // forwarded unchanged.
        return (ImpostazioniCambiaPasswordFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.impostazioni_cambia_password_form_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
