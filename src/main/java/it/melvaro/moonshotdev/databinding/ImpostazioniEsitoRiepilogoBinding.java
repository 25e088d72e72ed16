/*
 * Concrete binding for a layout whose root is a LinearLayout holding one Button, which it passes
 * to ButtonOnlyBinding. The constructor maps the view tree once, hands the button to the
 * superclass, tags the root and requests an initial rebind. The layout has no variables or
 * observable fields, so a rebind only clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImpostazioniEsitoRiepilogoBinding extends ButtonOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the button's view id to slot 1 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.impostazioni_esito_riepilogo_btn, 1);
    }
    // views
    private final LinearLayout rootLayout;

    public ImpostazioniEsitoRiepilogoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills an array of 2 slots: index 0 for the
        // root and index 1 for the button found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImpostazioniEsitoRiepilogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and the button from slot 1, cast to Button. The cast fails if the
        // layout's view with that id is of another type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so it is not mistaken for a
        // binding tag later.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // With nothing to bind, a rebind only resets the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag is set first, under the lock, so the scheduled pass
        // sees it.
        requestRebind();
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
