/*
 * Abstract data-binding base for a three-button layout. It declares no fields and hands only the
 * component, root and observed field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonFirst, Button buttonSecond, Button buttonThird) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
