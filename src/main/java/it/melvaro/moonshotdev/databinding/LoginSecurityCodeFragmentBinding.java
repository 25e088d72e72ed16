/*
 * Abstract binding for the login_non_isp_security_code_fragment layout, exposing a submit button,
 * a code entry field and a message view; the static inflate methods create it through
 * ViewDataBinding.inflateInternal. The code field is reachable under two names that hold one
 * EditText.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class LoginSecurityCodeFragmentBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText codeEditText;
    public final TextView messageTv;

    /** The view codeEditText under the name its screen reads. */
    @NonNull
    public final EditText securityCodeEt;

    protected LoginSecurityCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , EditText codeEditText
        , TextView messageTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.codeEditText = codeEditText;
        this.messageTv = messageTv;
        // Aliasing instead of a second view means text typed into the field reads the same through
        // codeEditText and securityCodeEt.
        this.securityCodeEt = codeEditText;
    }



    public static LoginSecurityCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginSecurityCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is the DataBindingComponent whose binding adapters are used; the
        // three-argument inflate passes the default one.
        return ViewDataBinding.<LoginSecurityCodeFragmentBinding>inflateInternal(inflater, R.layout.login_non_isp_security_code_fragment, root, attachToRoot, component);
    }

}
