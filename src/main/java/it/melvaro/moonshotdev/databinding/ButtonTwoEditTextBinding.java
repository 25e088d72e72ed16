/*
 * Base binding that exposes a Button and two EditTexts from one layout; the constructor passes
 * root and local field count to ViewDataBinding and keeps the three views as final public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTwoEditTextBinding extends ViewDataBinding {
    public final Button button;
    public final EditText firstEdit;
    public final EditText secondEdit;

    protected ButtonTwoEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, EditText firstEdit, EditText secondEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }

}
