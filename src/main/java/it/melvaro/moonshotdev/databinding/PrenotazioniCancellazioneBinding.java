/*
 * Binds a booking-cancellation layout with no variables: three pairs of a LinearLayout and a
 * RelativeLayout are mapped into inherited fields. A single dirty flag is the only state;
 * invalidateAll sets it to 0x1 and schedules a pass, executeBindings clears it, and setVariable
 * and onFieldChange always return false.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrenotazioniCancellazioneBinding extends DettaglioPrenotazioniCancellazioneBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 alternate LinearLayout and RelativeLayout ids; slot 0 is the root, so
     * mapBindings is asked for 7 slots.
     */
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_tue_visite_ll, 1);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_tue_visite_rl, 2);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_prenota_visita_ll, 3);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_prenota_visita_rl, 4);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_home_ll, 5);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_cancellazione_home_rl, 6);
    }
    
    private final LinearLayout mRoot;
    
    private long mDirtyFlags = -1;
    
    
    public PrenotazioniCancellazioneBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    private PrenotazioniCancellazioneBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The inherited constructor lists the pair at slots 5 and 6 first, then 3 and 4, then 1
        // and 2; every LinearLayout slot is odd and every RelativeLayout slot even, matching the
        // casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5], (RelativeLayout) bindings[6], (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (LinearLayout) bindings[1], (RelativeLayout) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Moves the flag from its all-bits start to 0x1 and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
