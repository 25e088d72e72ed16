/*
 * Abstract data binding for a layout with two buttons, a message TextView and a uilibrary
 * SpinnerWithIcon, all stored from the constructor's four view arguments.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class SpinnerButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;

    public final android.widget.TextView messageText;

    public final melvaro.it.uilibrary.spinners.SpinnerWithIcon spinner;
    protected SpinnerButtonsBinding(Object bindingComponent, View root, int localFieldCount,
                                    android.widget.Button buttonSuccess, android.widget.Button buttonError, android.widget.TextView textMessage, melvaro.it.uilibrary.spinners.SpinnerWithIcon popupLoadingSpinner) {
        super(bindingComponent, root, localFieldCount);
        // buttonSuccess fills primaryButton and buttonError fills secondaryButton, so the success
        // button must be passed first.
        this.primaryButton = buttonSuccess;
        this.secondaryButton = buttonError;
        this.messageText = textMessage;
        this.spinner = popupLoadingSpinner;
    }

}
