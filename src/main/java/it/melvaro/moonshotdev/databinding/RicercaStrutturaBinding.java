/*
 * Gives typed access to a LinearLayout root holding a header ConstraintLayout, two header
 * TextViews, two FloatingActionButtons and a FrameLayout content area, all found by id. No
 * variables are declared, so header text and button behaviour are set by the code holding this
 * binding. The dirty flag only records whether the single empty pass has run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.melvaro.moonshotprod.R;

public class RicercaStrutturaBinding extends FloatingActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found by id; slot 0 is the root.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_struttura_display_strutture_header_constraint, 1);
        sViewsWithIds.put(R.id.resultsFound, 2);
        sViewsWithIds.put(R.id.search_struttura_display_strutture_header_dati_aggiornati, 3);
        sViewsWithIds.put(R.id.search_struttura_display_strutture_sort_fab, 4);
        sViewsWithIds.put(R.id.search_struttura_display_strutture_header_toggle_map_list_fab, 5);
        sViewsWithIds.put(R.id.contentView, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RicercaStrutturaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 slots: the root plus the six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RicercaStrutturaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the two buttons arrive as slot 5
        // then slot 4; each cast must stay on its registered index.
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit, kept until a pass clears it.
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
        // Nothing is bound, so the pass only resets the flag.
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
