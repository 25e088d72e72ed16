/*
 * Builds the view bindings for the layout declared by
 * DettaglioPrenotazioniAzioneNotificaFragBinding, which binds no variables or observable fields.
 * The public constructor scans the inflated tree once with mapBindings into an eight-slot array.
 * The private constructor casts seven of those slots into the base class arguments and tags the
 * root. executeBindings, hasPendingBindings and invalidateAll share mDirtyFlags under the object's
 * lock; with nothing bound, a rebind only resets that flag to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class DettaglioPrenotazioniAzioneNotificaFragBindingImpl extends DettaglioPrenotazioniAzioneNotificaFragBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    // view ids mapped to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 7 follow the order of these puts. Slot 0 is left out; the private constructor
        // reads it as the root LinearLayout.
        sparseIntArray.put(R.id.dettaglio_prenotazioni_azione_notifica_esito_tv, 1);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_descrizione_tv, 2);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_calendario_ll, 3);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_calendario_rl, 4);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_home_ll, 5);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_home_rl, 6);
        sViewsWithIds.put(R.id.dettaglio_prenotazioni_azione_notifica_descrizione_bottom_tv, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no separate variables to track; requestRebind
            // then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public DettaglioPrenotazioniAzioneNotificaFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven ids above, so a new id in the map needs this count
        // raised with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The slots are cast in the base constructor's argument order, not id order: 3 container, 4
     * calendar, 7 bottom description, 1 result text, 2 description, 5 home layout, 6 home relative
     * layout.
     */
    private DettaglioPrenotazioniAzioneNotificaFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the scan read on the root, and setRootTag below records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
