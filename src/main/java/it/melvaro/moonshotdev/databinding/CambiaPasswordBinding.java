/*
 * Binds the password-change form layout to typed view fields. The public constructor calls
 * mapBindings to collect ten view slots from the root, and the private constructor passes nine of
 * them to the superclass while keeping slot 0, the ScrollView root, for itself. The binding has no
 * variables and observes no fields. Its only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.components.Password;
import melvaro.it.uilibrary.editTexts.EditTextPassword;

public class CambiaPasswordBinding extends ImpostazioniCambiaPasswordFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Starts with every bit set, so the binding counts as pending from field initialization
     * onward. The constructor then replaces this value with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the size 10 passed below covers slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_modifica_iv, 2);
        sViewsWithIds.put(R.id.passwordVecchiaLl, 3);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_vecchia_et, 4);
        sViewsWithIds.put(R.id.passwordNuovaLl, 5);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_nuova_et, 6);
        sViewsWithIds.put(R.id.passwordConfermaLl, 7);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_conferma_nuova_et, 8);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_modifica_btn, 9);
    }

    public CambiaPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reads and resets the flags under the same lock used by invalidateAll and
        // hasPendingBindings, so a bit set by another thread cannot fall between the read and the
        // reset. No view is updated afterwards, so the only effect is to clear the pending state.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private CambiaPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its own parameter order, not in slot order; slot 8 is
        // passed first, for example. The 0 tells the base class that no observable fields are
        // tracked, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0, (Password) bindings[8], (Button) bindings[9], (ImageView) bindings[2], (Password) bindings[6], (EditTextPassword) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[1]);

        scrollView = (ScrollView) bindings[0];
        // Clears the tag that was used to locate the root, then setRootTag links this binding to
        // the root view. invalidateAll comes last so the first rebind is scheduled only after
        // every field is assigned.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
