/*
 * Connects the views of a layout with no bound variables to the fields of CallToActionBinding. The
 * public constructor has mapBindings fill a ten-slot array, with slot 0 as the LinearLayout root
 * and slots 1 to 9 as the views listed in sViewsWithIds. The private constructor then hands those
 * nine slots to the superclass. executeBindings, hasPendingBindings and invalidateAll share
 * mDirtyFlags under a lock on this object. Since nothing is bound, a rebind only clears the flags.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class AvailabilityDialogBinding extends CallToActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Every number must stay within 1 to
        // 9, because the array has 10 slots and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazione_disponibilita_orario_personalizzato_header, 1);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_dialog_back_icn, 2);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_day_txt, 3);
        sViewsWithIds.put(R.id.numEventsContainer, 4);
        sViewsWithIds.put(R.id.numEventsText, 5);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_dialog_eventi_container, 6);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_fasce_orarie_container, 7);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_orario_personalizzato_footer, 8);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_close_btn, 9);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    public AvailabilityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AvailabilityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot 4
        // comes first. A view whose real type differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[4]), ((TextView) bindings[5]), ((Button) bindings[9]), ((TextView) bindings[3]), ((ImageView) bindings[2]), ((LinearLayout) bindings[6]), ((LinearLayout) bindings[7]), ((LinearLayout) bindings[8]), ((LinearLayout) bindings[1]));
        // initialize view
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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

    /**
     * The all-ones initializer runs right after the superclass constructor, and invalidateAll in
     * the constructor then replaces it with 0x2. Any nonzero value counts as pending until
     * executeBindings writes 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
