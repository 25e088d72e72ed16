/*
 * Binds a summary layout with a LinearLayout root and twenty views found by id: thirteen text
 * views, two RecyclerViews, three LinearLayout containers and two image views, none of which
 * receive data. The public constructor asks mapBindings for a 21-slot array. The private
 * constructor casts slots 1 to 20 into WidgetPrenotazioneSummaryBinding's constructor, keeps slot
 * 0 as the root, tags the root and starts a bind cycle. executeBindings only resets the dirty
 * flag, so the views show whatever the layout or other code puts in them.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrenotazioneSummaryBinding extends WidgetPrenotazioneSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a fixed slot from 1 to 20. Slot 0 is kept for the root, which is why
     * mapBindings is asked for 21. Adding a view means a new slot here, a larger count in the
     * public constructor and a matching cast below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prenotazione_summary_struttura_nome, 1);
        sViewsWithIds.put(R.id.prenotazione_summary_struttura_indirizzo, 2);
        sViewsWithIds.put(R.id.prenotazione_summary_struttura_info, 3);
        sViewsWithIds.put(R.id.prenotazione_summary_beneficiario, 4);
        sViewsWithIds.put(R.id.prenotazione_summary_allegati_header, 5);
        sViewsWithIds.put(R.id.prenotazione_summary_allegati_empty_view, 6);
        sViewsWithIds.put(R.id.prenotazione_summary_allegati_container, 7);
        sViewsWithIds.put(R.id.prenotazione_summary_disponibilita_rv, 8);
        sViewsWithIds.put(R.id.prenotazione_summary_disponibilita_empty_view, 9);
        sViewsWithIds.put(R.id.prenotazione_summary_pagamento_value_tv, 10);
        sViewsWithIds.put(R.id.prenotazione_summary_pagamento_scadenza_tv, 11);
        sViewsWithIds.put(R.id.prenotazione_summary_prestazioni_header, 12);
        sViewsWithIds.put(R.id.prenotazione_summary_prestazioni_rv, 13);
        sViewsWithIds.put(R.id.prenotazione_summary_prestazioni_empty_view, 14);
        sViewsWithIds.put(R.id.prenotazione_summary_risparmio_container, 15);
        sViewsWithIds.put(R.id.prenotazione_summary_risparmio, 16);
        sViewsWithIds.put(R.id.prenotazione_summary_totale_container, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.prenotazione_summary_totale, 19);
        sViewsWithIds.put(R.id.prenotazione_carrello_header_arrow, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // state
    private long pendingFlags = -1;

    public PrenotazioneSummaryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PrenotazioneSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. The first argument is
        // slot 20, the header arrow image, and the last is slot 18. Swapping two arguments of the
        // same type still compiles and silently gives each view the other's parent field.
        super(bindingComponent, root, 0
        // views
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
        );
        // Slot 0 is the root mapBindings found. Clearing its tag and then calling setRootTag lets
        // the binding be found again from root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. It keeps hasPendingBindings true until executeBindings,
                // scheduled by requestRebind, sets it back to 0.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    /**
     * No observable is registered, so no id ever starts a rebind. Only invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
