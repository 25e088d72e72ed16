/*
 * Abstract binding base whose constructor receives a LinearLayout and two TextViews but keeps none
 * of them.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    protected TwoTextBinding(Object bindingComponent, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, i);
    }
}
