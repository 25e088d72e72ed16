/*
 * Binds a dialog layout with a ConstraintLayout root to the fields of TwoButtonBinding. Its
 * children are a TextView, two plain Views, a RecyclerView, two Buttons and a LinearLayout.
 * mapBindings fills eight slots from the id table, and the private constructor casts slots 1 to 7
 * in the superclass's parameter order. The binding has no variables, so a rebind only clears
 * mDirtyFlags.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class SortResultsDialogBinding extends TwoButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids in slots 1 to 7, plus the root in slot 0, make up the eight slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_struttura_ordinamento_risultati_dialog_title, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.search_struttura_ordinamento_risultati_dialog_lista, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.search_struttura_ordinamento_risultati_dialog_cancel_button, 6);
        sViewsWithIds.put(R.id.search_struttura_ordinamento_risultati_dialog_done_button, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public SortResultsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SortResultsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order: LinearLayout (5), the two Buttons (6, 7),
        // RecyclerView (3), TextView (1) and the two Views (2, 4). A mismatched cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[5]), ((Button) bindings[6]), ((Button) bindings[7]), ((RecyclerView) bindings[3]), ((TextView) bindings[1]), ((View) bindings[2]), ((View) bindings[4]));
        // initialize view
        this.mRoot = ((ConstraintLayout) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules one rebind, which then resets it to 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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

    /**
     * No variable id is accepted, so every call returns false and nothing is stored.
     */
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
