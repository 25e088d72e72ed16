/*
 * Holds typed references to a conversation list row's container, title text and icon, plus the
 * TicketListViewHolder.TicketLayout item the row shows. The static inflate methods inflate
 * R.layout.conversazioni_list_item and cast the binding that inflateInternal returns to this type.
 * setItem is abstract, so a concrete subclass does the actual writing of item data into the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class ConversazioniListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that a subclass's setItem can store the item here and read it when it binds.
     */
    protected TicketListViewHolder.TicketLayout mItem;

    protected ConversazioniListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout container, TextView titleText, ImageView iconImage
) {
        super(_bindingComponent, _root, _localFieldCount
);
        this.container = container;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
    public abstract void setItem(@Nullable TicketListViewHolder.TicketLayout item);

    @NonNull
    public static ConversazioniListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component from DataBindingUtil, so callers who supply none
        // all use the same one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversazioniListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works only if the binding created for this layout resource is this type or a
        // subclass; any other type throws ClassCastException here.
        return (ConversazioniListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversazioni_list_item, root, attachToRoot, bindingComponent);
    }
}
