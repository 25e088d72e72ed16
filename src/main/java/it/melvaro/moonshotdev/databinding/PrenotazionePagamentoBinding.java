/*
 * Binds the payment screen of a booking, whose ScrollView root holds a header, two radio choices
 * (account and credit card), a card spinner, separators around an "or" text, card registration
 * rows and a footer. The public constructor fills a seventeen-slot array with mapBindings, and the
 * private constructor casts sixteen of the slots into the PrenotazionePagamentoFragmentBinding
 * constructor. The layout has no variables, so executeBindings only clears dirtyFlags;
 * invalidateAll sets it and requests a rebind, and hasPendingBindings reports whether it is
 * nonzero.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotprod.R;

public class PrenotazionePagamentoBinding extends PrenotazionePagamentoFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the sixteen view ids to slots 1 to 16; slot 0 is the ScrollView root.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.prenotazione_pagamento_root_ll, 1);
        viewsWithIds.put(R.id.prenotazione_pagamento_header_ll, 2);
        viewsWithIds.put(R.id.prenotazione_pagamento_header_title_tv, 3);
        viewsWithIds.put(R.id.prenotazione_pagamento_header_subtitle_tv, 4);
        viewsWithIds.put(R.id.prenotazione_pagamento_conto_radio, 5);
        viewsWithIds.put(R.id.prenotazione_pagamento_conto_info_iv, 6);
        viewsWithIds.put(R.id.prenotazione_pagamento_seleziona_carta_ll, 7);
        viewsWithIds.put(R.id.left_part_separator, 8);
        viewsWithIds.put(R.id.or_text, 9);
        viewsWithIds.put(R.id.right_part_separator, 10);
        viewsWithIds.put(R.id.prenotazione_pagamento_carta_di_credito_radio, 11);
        viewsWithIds.put(R.id.prenotazione_pagamento_carta_di_credito_spinner, 12);
        viewsWithIds.put(R.id.prenotazione_pagamento_registra_carta_ll, 13);
        viewsWithIds.put(R.id.prenotazione_pagamento_registra_carta_oppure_ll, 14);
        viewsWithIds.put(R.id.prenotazione_pagamento_footer, 15);
        viewsWithIds.put(R.id.prenotazione_pagamento_guida_servizio, 16);
    }
    
    public PrenotazionePagamentoBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus the sixteen ids in viewsWithIds; this count must grow if
        // an id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so this only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) 
                return true;
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty until executeBindings resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private PrenotazionePagamentoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass parameter order, not slot order: the first is slot 8
        // (left separator View), the second slot 9 (the "or" TextView) and the last slot 10 (right
        // separator). A wrong slot here fails with ClassCastException or hands the wrong view to
        // the superclass.
        super(bindingComponent, root ,  0
            , (View) bindings[8], (TextView) bindings[9], (AppCompatRadioButton) bindings[11], (CartaDiCreditoSpinnerWithIcon) bindings[12], (AppCompatImageView) bindings[6], (AppCompatRadioButton) bindings[5], (TextView) bindings[15], (TextView) bindings[16], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (View) bindings[10]);
        
        this.scrollView = (ScrollView) bindings[0];
        // Clears the binding tag the layout left on the ScrollView root.
        this.scrollView.setTag(null);
        
        // Stores this binding as a tag on root so the library can look it up from the view.
        setRootTag(root);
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
