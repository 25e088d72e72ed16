/*
 * Binds a search header made of a PrestazioniStrutturaEditTextAutoComplete, a plain View and a
 * TextView under a ConstraintLayout root. mapBindings collects four slots, three of them found by
 * id. The private constructor passes those three to the superclass and keeps the root. With no
 * variables or observed fields, mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;
import it.melvaro.moonshotprod.R;

public class PrenotazioneRiepilogoBinding extends PrestazioniStrutturaSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set initially, so the binding is pending from the start. invalidateAll in the
     * constructor narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 3 come from these ids and slot 0 is the root, which gives the size of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazione_riepilogo_ricerca_prestazione_divider, 1);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_ricerca_prestazione_autocomplete, 2);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_ricerca_prestazione_intestazione, 3);
    }

    public PrenotazioneRiepilogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically so a concurrently set bit is not lost. No view is
        // bound, so clearing them is the only effect.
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
            // Overwrites the flags with 0x1, dropping any earlier bits.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private PrenotazioneRiepilogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its order, starting with slot 2. The 0 means no observable
        // fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0, (PrestazioniStrutturaEditTextAutoComplete) bindings[2], (View) bindings[1], (TextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and links this binding to the root view before the first
        // pass is scheduled.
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
