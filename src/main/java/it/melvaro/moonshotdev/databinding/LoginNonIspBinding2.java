/*
 * Abstract data binding for the non-ISP login fragment, exposing enter and register buttons, two
 * TextViews and two text inputs as public final fields. The constructor assigns each field from
 * the argument in the same position. inflate loads login_non_isp_fragment through
 * ViewDataBinding.inflateInternal, and the three-argument form uses the default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginNonIspBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button loginNonIspEnterBtn;

    public final android.widget.TextView loginNonIspForgotPasswordTv;

    /**
     * The password is a TextInputEditText while the username is a plain EditText.
     */
    public final com.google.android.material.textfield.TextInputEditText loginNonIspPasswordEt;

    public final android.widget.Button loginNonIspRegistratiBtn;

    public final android.widget.TextView loginNonIspRegistratiTv;

    public final android.widget.EditText loginNonIspUsernameEt;
    /**
     * Argument order is Button, TextView, TextInputEditText, Button, TextView, EditText, matching
     * the field order above one for one. The two Buttons can be swapped without a compile error,
     * and so can the two TextViews.
     */
    protected LoginNonIspBinding2(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.Button buttonLogin, android.widget.TextView textLoginTitle, com.google.android.material.textfield.TextInputEditText
                                          usernameText, android.widget.Button buttonRegister, android.widget.TextView errorText, android.widget.EditText
                                          editTextPassword) {
        super(bindingComponent, root, localFieldCount);
        this.loginNonIspEnterBtn = buttonLogin;
        this.loginNonIspForgotPasswordTv = textLoginTitle;
        this.loginNonIspPasswordEt = usernameText;
        this.loginNonIspRegistratiBtn = buttonRegister;
        this.loginNonIspRegistratiTv = errorText;
        this.loginNonIspUsernameEt = editTextPassword;
    }

    @NonNull
    public static LoginNonIspBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginNonIspBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for the inflated layout; the view joins root only when attachToRoot
        // is true.
        return (LoginNonIspBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.login_non_isp_fragment, root, attachToRoot, bindingComponent);
    }
}
