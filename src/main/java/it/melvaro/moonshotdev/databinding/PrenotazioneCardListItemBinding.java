/*
 * Abstract binding for the prenotazione_card_list_item layout: it stores a card, two icons, an
 * actions layout, a container and title, name, address, phone, date, time and status texts, and
 * declares setItem for a Visit that a concrete subclass binds into them. Instances come from the
 * static inflate methods via ViewDataBinding.inflateInternal. Two extra fields hold views already
 * stored, so each of those answers to two names.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit;
import it.melvaro.moonshotprod.R;

public abstract class PrenotazioneCardListItemBinding extends ViewDataBinding {

    /**
     * Held for subclasses that implement setItem; this class never reads it.
     */
    protected Visit mItem;
    public final CardView cardView;
    public final TextView addressTv;
    public final TextView nameTv;
    public final TextView dateTv;
    public final ImageView iconIv;
    public final TextView phoneTv;
    public final TextView statusTv;
    public final ImageView secondIconIv;
    public final TextView timeTv;
    public final LinearLayout actionsLayout;
    public final TextView titleTv;
    public final LinearLayout container;
    /** The views container and nameTv under the names the card's holder reads. */
    public final LinearLayout headerContainer;
    /**
     * Holds the same TextView as nameTv rather than a separate view, so text set through one name
     * is what the other shows.
     */
    public final TextView prenotazioneDataRelativaTv;

    /**
     * Parameter order differs from field order and many arguments share a type; since each field
     * is assigned by name below, swapping two TextView arguments at a call site compiles and binds
     * the wrong views.
     */
    protected PrenotazioneCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView titleTv
        , CardView cardView
        , TextView nameTv
        , TextView addressTv
        , TextView phoneTv
        , LinearLayout actionsLayout
        , ImageView iconIv
        , ImageView secondIconIv
        , TextView dateTv
        , TextView timeTv
        , TextView statusTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.addressTv = addressTv;
        this.nameTv = nameTv;
        this.dateTv = dateTv;
        this.iconIv = iconIv;
        this.phoneTv = phoneTv;
        this.statusTv = statusTv;
        this.secondIconIv = secondIconIv;
        this.timeTv = timeTv;
        this.actionsLayout = actionsLayout;
        this.titleTv = titleTv;
        this.container = container;
        this.headerContainer = container;
        this.prenotazioneDataRelativaTv = nameTv;
    }

    public abstract void setItem(Visit item);

    public static PrenotazioneCardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrenotazioneCardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates prenotazione_card_list_item and returns it typed as this class; attachToRoot
        // decides whether it is added to root.
        return ViewDataBinding.<PrenotazioneCardListItemBinding>inflateInternal(inflater, R.layout.prenotazione_card_list_item, root, attachToRoot, component);
    }

}
