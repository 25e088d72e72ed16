/*
 * Base binding that exposes an EditText and a Button from one layout, passing root and local field
 * count to ViewDataBinding and keeping both views as final public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextButtonBinding extends ViewDataBinding {
    public final EditText editText;
    public final Button button;

    protected EditTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.button = button;
    }

}
