/*
 * Provides typed references to the views of a NestedScrollView screen: seven LinearLayout
 * containers and six TextViews, each found by id and passed to the superclass. No variables or
 * expressions are bound, so any text those views show is set by the code holding this binding. The
 * dirty flag only records whether the single empty pass has run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class NumeroVerdeBinding extends DettaglioRigheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each container id is followed by its paired text view's id. The exception is slot 5, a
     * container with no text view of its own.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_gestione_ll, 1);
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_gestione_tv, 2);
        sViewsWithIds.put(R.id.numero_verde_fragment_prenotazioni_numero_estero_ll, 3);
        sViewsWithIds.put(R.id.numero_verde_fragment_prenotazioni_numero_estero_tv, 4);
        sViewsWithIds.put(R.id.numero_verde_fragment_scrivici_ll, 5);
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_ll, 6);
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_tv, 7);
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_estero_ll, 8);
        sViewsWithIds.put(R.id.numero_verde_fragment_numero_estero_tv, 9);
        sViewsWithIds.put(R.id.numero_verde_fragment_orario_settimana, 10);
        sViewsWithIds.put(R.id.numero_verde_fragment_orario_settimana_tv, 11);
        sViewsWithIds.put(R.id.numero_verde_fragment_orario_sabato, 12);
        sViewsWithIds.put(R.id.numero_verde_fragment_orario_sabato_tv, 13);
    }
    @NonNull
    private final NestedScrollView rootScrollView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NumeroVerdeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 slots: the root at 0 plus the 13 ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private NumeroVerdeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so every
        // cast must stay on the index its id was registered with.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Only the root has its tag cleared; the other views are matched by id, not by tag.
        this.rootScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit, and it stays set until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push, so the pass just resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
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
