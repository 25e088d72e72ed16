/*
 * Binds a layout whose root view is a single TextView, kept in a private field because the parent
 * PrenotazioneCarrelloDisponibilitaTitleBinding receives no views. There are no variables, so
 * invalidateAll sets the dirty word to 1 and the scheduled pass only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding extends PrenotazioneCarrelloDisponibilitaTitleBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;
    private final TextView titleView;

    public TextOnlyBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, with no id table: the root TextView is found at index 0 from its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent constructor takes no views, so the TextView is stored only in this class.
        super(bindingComponent, view, 0);
        this.titleView = (TextView) bindings[0];
        // Clears the binding tag used for mapping, then setRootTag attaches this binding to the
        // root.
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Nothing is bound, so the pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
