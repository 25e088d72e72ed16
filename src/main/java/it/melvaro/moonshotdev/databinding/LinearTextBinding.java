/*
 * Abstract binding that exposes a LinearLayout container and one text view of its layout, stored
 * straight from the constructor arguments after ViewDataBinding receives the component, root and
 * field count.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout contenitore;
    public final TextView textView5;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contenitore
        , TextView textView5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contenitore = contenitore;
        this.textView5 = textView5;
    }



}
