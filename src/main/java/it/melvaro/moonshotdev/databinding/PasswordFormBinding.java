/*
 * Declares a binding type for a password form that stores the old and new Password fields, the
 * submit button and an email input from the subclass constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.components.Password;

public abstract class PasswordFormBinding extends ViewDataBinding {
    public final EditText emailInput;
    public final Password newPasswordField;
    public final Password oldPasswordField;
    public final Button submitButton;

    /**
     * Both Password fields share a type, so only argument position tells old from new; a swapped
     * call would still compile.
     */
    protected PasswordFormBinding(Object bindingComponent, View root, int localFieldCount, Password oldPasswordField, Password newPasswordField, Button submitButton, EditText emailInput, LinearLayout formLayout, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
    }
}
