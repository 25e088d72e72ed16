/*
 * Binds a password-reset layout: a root LinearLayout, two EditTexts for the new password and its
 * confirmation, and a confirm Button, all found by view id and handed to the parent
 * ButtonTwoEditTextBinding. The layout has no variables, so invalidateAll sets the dirty word to 1
 * and the scheduled pass only zeroes it.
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

public class ImpostazioniResetPasswordBinding extends ButtonTwoEditTextBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slots: the new-password field at 1, the confirmation field at 2 and the Button at 3.
        sViewsWithIds.put(R.id.impostazioni_reset_password_ritorno_nuova_et, 1);
        sViewsWithIds.put(R.id.impostazioni_reset_password_ritorno_conferma_nuova_et, 2);
        sViewsWithIds.put(R.id.impostazioni_reset_password_ritorno_btn, 3);
    }

    public ImpostazioniResetPasswordBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root LinearLayout at 0 and the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImpostazioniResetPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the parent's order, Button (slot 3), confirmation (slot 2), new password (slot
        // 1), so the slot numbers run in reverse.
        super(bindingComponent, view, 0, (Button) bindings[3], (EditText) bindings[2], (EditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the root stays in this class's own field.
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
        // Nothing to bind, so the pass just clears the pending flag under the lock.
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
