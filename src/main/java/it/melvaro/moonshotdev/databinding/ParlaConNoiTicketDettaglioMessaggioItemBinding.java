/*
 * Declares the binding type for the parla_con_noi_ticket_dettaglio_messaggio_item layout, which
 * exposes its container and takes a TicketDetailViewHolder.MessageLayout as its one variable.
 * inflate loads the layout through ViewDataBinding.inflateInternal with the default component or a
 * given one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class ParlaConNoiTicketDettaglioMessaggioItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * Storage for the subclass's setItem; nothing in this class reads it.
     */
    protected TicketDetailViewHolder.MessageLayout mItem;

    public abstract void setItem(TicketDetailViewHolder.MessageLayout ticketDetailMessageLayout);

    protected ParlaConNoiTicketDettaglioMessaggioItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public static ParlaConNoiTicketDettaglioMessaggioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParlaConNoiTicketDettaglioMessaggioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type; attachToParent is
        // forwarded unchanged.
        return (ParlaConNoiTicketDettaglioMessaggioItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.parla_con_noi_ticket_dettaglio_messaggio_item, viewGroup, attachToParent, bindingComponent);
    }
}
