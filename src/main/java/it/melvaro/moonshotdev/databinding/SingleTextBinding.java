/*
 * Declares a binding type whose one field is the label TextView passed in by the subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView label;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
