/*
 * Abstract base binding for a popup with a title, a description, an icon, a checkbox and confirm
 * and cancel buttons. Each view is passed in once by the subclass constructor and exposed as a
 * final field. It also holds the popup configuration: subclasses store it through setViewModel,
 * and getViewModel returns whatever is in mViewModel, which is null until something is stored.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class PopupMessageFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the PopupConfig given to setViewModel; may be null.
     */
    protected it.melvaro.moonshotdev.components.ui.dialog.PopupConfig mViewModel;

    /**
     * All six view references are final and fixed for the binding's life; the constructor assigns
     * them in parameter order.
     */
    public final android.widget.CheckBox popupMessageChk;

    public final android.widget.TextView popupMessageDescription;

    public final android.widget.ImageView iconImage;

    public final android.widget.Button confirmButton;

    public final android.widget.Button cancelButton;

    public final android.widget.TextView popupMessageTitle;

    protected PopupMessageFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.CheckBox popupMessageChk, android.widget.TextView popupMessageDescription, android.widget.ImageView iconImage, android.widget.Button confirmButton, android.widget.Button cancelButton, android.widget.TextView popupMessageTitle) {
        super(bindingComponent, root, localFieldCount);
        this.popupMessageChk = popupMessageChk;
        this.popupMessageDescription = popupMessageDescription;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.popupMessageTitle = popupMessageTitle;
    }
    /**
     * Takes a nullable config.
     */
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.components.ui.dialog.PopupConfig viewModel);

    @Nullable
    public it.melvaro.moonshotdev.components.ui.dialog.PopupConfig getViewModel() {
        return mViewModel;
    }
}
