package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class CheckBoxCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the PopupConfig given to setViewModel; may be null.
     */
    protected it.melvaro.moonshotdev.components.ui.dialog.PopupConfig mViewModel;

    public final android.widget.CheckBox checkBox;

    public final android.widget.TextView titleText;

    public final android.widget.ImageView iconImage;

    public final android.widget.Button confirmButton;

    public final android.widget.Button cancelButton;

    public final android.widget.TextView messageText;
    /**
     * cbAddPhoneNumber becomes the checkbox, textMessage the title and textDetails the message.
     */
    protected CheckBoxCardBinding(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.CheckBox cbAddPhoneNumber, android.widget.TextView textMessage, android.widget.ImageView iconImage, android.widget.Button confirmButton, android.widget.Button cancelButton, android.widget.TextView textDetails) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = cbAddPhoneNumber;
        this.titleText = textMessage;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = textDetails;
    }
    /**
     * Takes a nullable config.
     */
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.components.ui.dialog.PopupConfig viewModel);
}
