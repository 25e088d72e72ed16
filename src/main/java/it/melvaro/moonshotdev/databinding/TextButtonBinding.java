/*
 * Holds a message text view and a button. A subclass hands both to the constructor, which stores
 * them in final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final Button okButton;

    /**
     * Views arrive by position: message first, button second.
     */
    protected TextButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView messageTextView, Button okButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageTextView = messageTextView;
        this.okButton = okButton;
    }
}
