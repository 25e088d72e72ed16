/*
 * Holds a submit button and a text field for a layout with no view model. The field can be reached
 * as both emailEditText and resetPasswordEt. inflate fills in the default binding component and
 * inflates R.layout.login_non_isp_forgot_password_fragment through inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class LoginForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText emailEditText;

    /** The view emailEditText under the name its screen reads. */
    @NonNull
    public final EditText resetPasswordEt;

    /**
     * The alias gets the same object as emailEditText, so reading or setting text through either
     * name acts on one field.
     */
    protected LoginForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText emailEditText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.resetPasswordEt = emailEditText;
    }

    @NonNull
    public static LoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller must add the
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_non_isp_forgot_password_fragment, root, attachToRoot, component);
    }
}
