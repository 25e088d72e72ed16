/*
 * Abstract binding base whose constructor receives a View and a TextView but stores neither.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {

    protected HeaderTextBinding(Object bindingComponent, View view, int i, View view2, TextView textView) {
        super(bindingComponent, view, i);
    }
}
