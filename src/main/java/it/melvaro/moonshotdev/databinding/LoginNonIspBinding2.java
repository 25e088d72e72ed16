package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the login screen; every view passed in is stored.
 */
public abstract class LoginNonIspBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button loginButton;

    public final android.widget.TextView titleText;

    /**
     * The username is a TextInputEditText while the password is a plain EditText.
     */
    public final com.google.android.material.textfield.TextInputEditText usernameField;

    public final android.widget.Button registerButton;

    public final android.widget.TextView errorText;

    public final android.widget.EditText passwordField;
    protected LoginNonIspBinding2(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.Button buttonLogin, android.widget.TextView textLoginTitle, com.google.android.material.textfield.TextInputEditText
                                          usernameText, android.widget.Button buttonRegister, android.widget.TextView errorText, android.widget.EditText
                                          editTextPassword) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = buttonLogin;
        this.titleText = textLoginTitle;
        this.usernameField = usernameText;
        this.registerButton = buttonRegister;
        this.errorText = errorText;
        this.passwordField = editTextPassword;
    }

    @NonNull
    public static LoginNonIspBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginNonIspBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id and cast type must stay paired.
        return (LoginNonIspBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.login_non_isp_fragment, root, attachToRoot, bindingComponent);
    }
}
