/*
 * Binds a form layout made of a root LinearLayout, three EditTexts and two TextViews, all found by
 * their binding tags; the layout declares no variables. The dirty-flag word, guarded by the object
 * lock, is set to 2 by invalidateAll and read and zeroed by executeBindings. That pass reads
 * mValidator and, when the dirty bits and the validator let it continue, writes null text into all
 * five views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.components.ui.f.StubText;

public class FormFieldsBinding extends EditTextFormBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, every slot is filled from the views' binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FormFieldsBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root LinearLayout at 0 and the five form views at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FormFieldsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order 3, 4, 5, 2, 1; the parent's parameter order decides which
        // field receives each view.
        super(bindingComponent, view, 0, (EditText) bindings[3], (TextView) bindings[4], (EditText) bindings[5], (EditText) bindings[2], (TextView) bindings[1]);
        // Clearing each binding tag after mapping leaves the views' tags free for other use.
        this.firstEdit.setTag(null);
        this.label.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.hint.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so an invalidation during the pass
            // schedules a fresh one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StubText validator = this.mValidator;
        if (!((dirtyFlags & 3) == 0 || validator == null)) {
            validator.getText();
            throw null;
        }
        // On any pending change, each of the five views gets null text, clearing whatever it
        // showed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, null);
            TextViewBindingAdapter.setText(this.label, null);
            TextViewBindingAdapter.setText(this.secondEdit, null);
            TextViewBindingAdapter.setText(this.thirdEdit, null);
            TextViewBindingAdapter.setText(this.hint, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
