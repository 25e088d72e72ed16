/*
 * Binds a payment layout whose root is a ScrollView holding a header with title and subtitle, a
 * card-selection block with a card spinner, a card-registration block, a footer and a
 * service-guide text. All eight views are found by view id and passed to the parent
 * PrenotazionePagamentoNonIspBinding; the root stays here. With no variables, invalidateAll sets
 * the dirty word to 1 and the scheduled pass only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotprod.R;

public class PrenotazionePagamentoBinding2 extends PrenotazionePagamentoNonIspBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * The root ScrollView from slot 0 is the only view this class keeps for itself.
     */
    private final ScrollView rootView;

    static {
        // Slots 1 to 8 follow the order of these puts: header, title, subtitle, selection block,
        // spinner, registration block, footer, guide.
        sViewsWithIds.put(R.id.prenotazione_pagamento_header_ll, 1);
        sViewsWithIds.put(R.id.prenotazione_pagamento_header_title_tv, 2);
        sViewsWithIds.put(R.id.prenotazione_pagamento_header_subtitle_tv, 3);
        sViewsWithIds.put(R.id.prenotazione_pagamento_non_isp_seleziona_carta_ll, 4);
        sViewsWithIds.put(R.id.prenotazione_pagamento_non_isp_carta_di_credito_spinner, 5);
        sViewsWithIds.put(R.id.prenotazione_pagamento_non_isp_registra_carta_ll, 6);
        sViewsWithIds.put(R.id.prenotazione_pagamento_footer, 7);
        sViewsWithIds.put(R.id.prenotazione_pagamento_guida_servizio, 8);
    }

    public PrenotazionePagamentoBinding2(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0 plus the eight id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PrenotazionePagamentoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the parent's order, not slot order: footer 7, guide 8, header 1,
        // subtitle 3, title 2, spinner 5, registration block 6, selection block 4.
        super(bindingComponent, view, 0, (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (CartaDiCreditoSpinnerWithIcon) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[4]);
        this.rootView = (ScrollView) bindings[0];
        // Only the root had a binding tag to clear; setRootTag then links the root view to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no variables, the pass resets the flag and writes nothing.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
