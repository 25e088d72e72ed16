/*
 * Abstract binding base whose constructor receives a Button but keeps no reference to it.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonOnlyBinding extends ViewDataBinding {

    protected ButtonOnlyBinding(Object bindingComponent, View view, int i, Button button) {
        super(bindingComponent, view, i);
    }
}
