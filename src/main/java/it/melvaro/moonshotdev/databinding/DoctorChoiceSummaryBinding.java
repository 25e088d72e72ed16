/*
 * Maps the doctor-choice summary layout into eight view slots. Seven of them go to the base class:
 * a linear layout, a half-screen-height recycler view, two buttons, a title text and two plain
 * views. The root linear layout is kept here. No values are bound, so executeBindings only clears
 * mDirtyFlags. invalidateAll and the initial -1 flags just make hasPendingBindings report true
 * until the next pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.HalfScreenHeightRecyclerView;
import it.melvaro.moonshotprod.R;

public class DoctorChoiceSummaryBinding extends RiepilogoPrestazioniBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child slot, 1 to 7, is found by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_title, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.prenotazione_riepilog_scelta_medico_lista, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_cancel_button, 6);
        sViewsWithIds.put(R.id.prenotazione_riepilogo_scelta_medico_done_button, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public DoctorChoiceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; with nothing to write, only
        // hasPendingBindings observes it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DoctorChoiceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: slot 5 first, then 3, 6, 7, 1, 2, 4. Changing a
        // slot number here needs the same change in sViewsWithIds.
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (HalfScreenHeightRecyclerView) bindings[3]
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Marks a pass as pending; that pass binds nothing.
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
