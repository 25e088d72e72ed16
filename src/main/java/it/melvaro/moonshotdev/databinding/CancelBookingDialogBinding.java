/*
 * Binds a booking-cancel dialog layout that has no data variables. The constructor maps nine views
 * from the root, passes eight of them to RecyclerListBinding3, keeps the root LinearLayout, and
 * calls invalidateAll. executeBindings clears the dirty flags and writes nothing, so titles, list
 * content and button actions are not set by this class. Flags are read and reset under the
 * object's lock, as in the other bindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import it.melvaro.moonshotprod.R;

public class CancelBookingDialogBinding extends RecyclerListBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 8 to the header, title, subtitle, list, a plain View, the button row, and
     * the cancel and done buttons; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prenotazione_riepilogo_elimina_dialog_header, 1);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_elimina_dialog_title, 2);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_elimina_dialog_subtitle, 3);
        sViewsWithIds.put(R.id.prenotazione_riepilog_elimina_dialog_lista, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.linearLayout4, 6);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_elimina_dialog_cancel_button, 7);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_elimina_dialog_done_button, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CancelBookingDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses nine slots, indexes 0 to 8, which matches the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CancelBookingDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order: 6, 4, 7,
        // 8, 1, 3, 2, 5. Any change to these casts must follow that signature. Slot 4 must be a
        // HalfScreenHeightRecyclerView, or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.HalfScreenHeightRecyclerView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables exist, so this bit only makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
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
