/*
 * Binds a form layout made of an EditText, two Password fields, two LinearLayouts and a Button to
 * typed fields. Seven slots are collected by mapBindings: the ScrollView root and six views found
 * by id. The private constructor passes the six views to the superclass and keeps the root. No
 * variables or observed fields exist, so mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.components.Password;

public class LoginNonIspBinding extends PasswordFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Begins with every bit set, so the binding is pending from the start. The constructor's
     * invalidateAll call then leaves it at 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns ids to slots 1 to 6. Slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.login_non_isp_username_et, 1);
        sViewsWithIds.put(R.id.passwordNuovaLl, 2);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_nuova_et, 3);
        sViewsWithIds.put(R.id.passwordConfermaLl, 4);
        sViewsWithIds.put(R.id.impostazioni_cambia_password_conferma_nuova_et, 5);
        sViewsWithIds.put(R.id.login_non_isp_aderente_change_password_btn, 6);
    }

    public LoginNonIspBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes and resets the flags atomically under the same lock as the other methods. With
        // nothing to apply, clearing them is the whole effect.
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
            // Assigns rather than ORs, so any previous bits are replaced by 0x1.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private LoginNonIspBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, starting with slot 5, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0, (Password) bindings[5], (Password) bindings[3], (Button) bindings[6], (EditText) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[2]);

        scrollView = (ScrollView) bindings[0];
        // Removes the lookup tag from the root, then registers this binding on the root view.
        // invalidateAll runs last so that the first rebind sees fully assigned fields.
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
