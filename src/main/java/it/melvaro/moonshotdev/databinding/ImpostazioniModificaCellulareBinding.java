/*
 * Binds a settings screen with a root LinearLayout, an EditText and a save Button, the last two
 * found by view id and handed to the parent EditTextButtonBinding. No variables exist, so the
 * dirty word goes from 1 after invalidateAll to 0 after the scheduled pass and no view is written.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImpostazioniModificaCellulareBinding extends EditTextButtonBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty before the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The EditText lands in slot 1 and the save Button in slot 2 of the mapBindings array.
        sViewsWithIds.put(R.id.impostazioni_modifica_cellulare_et, 1);
        sViewsWithIds.put(R.id.impostazioni_modifica_cellulare_salva_btn, 2);
    }

    public ImpostazioniModificaCellulareBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root LinearLayout at 0 plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImpostazioniModificaCellulareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The EditText from slot 1 and the Button from slot 2 are passed in the parent's parameter
        // order.
        super(bindingComponent, view, 0, (EditText) bindings[1], (Button) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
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
        // The pass only resets the flag, so hasPendingBindings then returns false.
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
