/*
 * Binds the phone-prefix dropdown row: a LinearLayout root plus one TextView that mapBindings
 * finds by resource id, because the static table maps that id to slot 1. The TextView goes to the
 * base class, and the root stays here with its tag cleared and this binding attached. No variables
 * or observable fields exist, so binding only resets mDirtyFlags; the constructor's invalidateAll
 * schedules the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * The phone-prefix dropdown row of the holder's data editor: a layout holding the code text.
 */
public class PrefissoTelefonicoDropdownItemBindingImpl extends PrefissoTelefonicoDropdownItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Built once when the class loads. A view whose id is in this table is placed at the
        // mapped slot without needing a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_codice_tv, 1);
    }

    @NonNull
    private final LinearLayout mRoot;

    public PrefissoTelefonicoDropdownItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root, and 1 is the code TextView taken from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrefissoTelefonicoDropdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit set, the same as -1. The instance initializer runs right after super() and before
     * the constructor body, so invalidateAll still overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
