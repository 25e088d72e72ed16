/*
 * Maps the upcoming bookings screen. Nine views found by id fill slots 1 to 9: list and header
 * containers, count and month-year text views, a calendar floating action button, a swipe-refresh
 * layout, a content frame, a no-bookings container and a book-visit button. The root frame layout
 * in slot 0 is kept here. Nothing is bound, so a pass only clears mDirtyFlags.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

import it.melvaro.moonshotprod.R;

public class UpcomingBookingsBinding extends PrenotazioniInProgrammaBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prenotazioni_in_programma_elenco_prenotazioni_ll, 1);
        sViewsWithIds.put(R.id.prenotazioni_in_programma_header_ll, 2);
        sViewsWithIds.put(R.id.prenotazioni_in_programma_numero_prenotazioni_tv, 3);
        sViewsWithIds.put(R.id.prenotazioni_in_programma_mese_anno_tv, 4);
        sViewsWithIds.put(R.id.prenotazioni_in_programma_calendario_fab, 5);
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.prenotazioniContent, 7);
        sViewsWithIds.put(R.id.prenotazioni_in_programma_no_prenotazioni_ll, 8);
        sViewsWithIds.put(R.id.prenotazioni_archiviate_prenota_visita_btn, 9);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public UpcomingBookingsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; only hasPendingBindings observes
        // it.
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

    private UpcomingBookingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slots 9, 7, 5, 1, 2, 4, 8, 3, 6. Each
        // cast must match the view type at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (FrameLayout) bindings[7]
        , (FloatingActionButton) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[3]
        , (SwipeRefreshLayout) bindings[6]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Leaves a pending pass that only clears mDirtyFlags.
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
