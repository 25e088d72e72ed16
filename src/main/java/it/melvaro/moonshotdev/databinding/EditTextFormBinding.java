/*
 * Base binding for a form with three EditTexts and two TextViews, a label and a hint; the
 * constructor passes root and local field count to ViewDataBinding and stores the five views as
 * final public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.f.StubText;

public abstract class EditTextFormBinding extends ViewDataBinding {
    public final EditText firstEdit;
    public final TextView label;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final TextView hint;
        /**
         * StubText value kept for subclasses; this class neither reads nor sets it.
         */
        protected StubText mValidator;

    protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstEdit, TextView label, EditText secondEdit, EditText thirdEdit
, TextView hint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.label = label;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.hint = hint;
    }

}
