/*
 * Declares three no-argument callbacks, onCancel, onConfirm and onDismiss2, for implementers to
 * supply.
 */
package it.melvaro.moonshotdev.components.ui.notification;

public interface DialogListener {

    void onCancel();

    void onConfirm();

    void onDismiss2();
}
