/*
 * Binds the location search layout. The public constructor maps five slots: the FrameLayout root
 * and four views found by id. The private constructor passes two Buttons, the
 * LocalitaEditTextAutoComplete and a TextView to the superclass and keeps the root. With no
 * variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;
import it.melvaro.moonshotprod.R;

public class LocalitaBinding extends LocalitaSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits start set, so the binding is pending from the start. invalidateAll in the
     * constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 4 come from these ids and slot 0 is the root, which matches the array size of
        // 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_prenotazione_localita_header_tv, 1);
        sViewsWithIds.put(R.id.home_prenotazione_localita_etac, 2);
        sViewsWithIds.put(R.id.home_prenotazione_localita_back_btn, 3);
        sViewsWithIds.put(R.id.home_prenotazione_localita_continue_btn, 4);
    }

    public LocalitaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reads and resets the flags under one lock so no concurrently set bit is lost. Nothing is
        // bound afterwards, so this only ends the pending state.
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
            // The flags are overwritten rather than ORed, so any earlier bits are replaced by the
            // single pending bit 0x1.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private LocalitaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (LocalitaEditTextAutoComplete) bindings[2], (TextView) bindings[1]);

        rootLayout = (FrameLayout) bindings[0];
        // Clears the lookup tag on the root and links this binding to the root view before
        // invalidateAll schedules the first pass, which runs once every field is set.
        rootLayout.setTag(null);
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
