/*
 * Binds a LinearLayout screen holding a SwipeRefreshLayout, a RecyclerView, an ImageView, an
 * EditText and a Button to the fields of RecyclerRefreshBinding. mapBindings fills six slots from
 * the id table, and the private constructor casts slots 1 to 5 in the superclass's parameter
 * order. There are no variables or observable fields, so executeBindings only resets mDirtyFlags.
 * hasPendingBindings and invalidateAll read and write that field under a lock on this object.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.melvaro.moonshotprod.R;

public class TicketDetailBinding extends RecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids in slots 1 to 5 plus root slot 0 give the six slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_recycler_view, 2);
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_allega_button, 3);
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_testo_et, 4);
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_invia_btn, 5);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    public TicketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's order: ImageView (3), Button (5), RecyclerView (2),
        // SwipeRefreshLayout (1), EditText (4). Each cast throws ClassCastException if the view
        // has another type.
        super(bindingComponent, root, 0, ((ImageView) bindings[3]), ((Button) bindings[5]), ((RecyclerView) bindings[2]), ((SwipeRefreshLayout) bindings[1]), ((EditText) bindings[4]));
        // initialize view
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules a pass, replacing the all-ones initial value that
        // the field initializer wrote after the superclass constructor.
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
     * Returns true from construction until the scheduled executeBindings writes 0, and again after
     * any later invalidateAll.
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
