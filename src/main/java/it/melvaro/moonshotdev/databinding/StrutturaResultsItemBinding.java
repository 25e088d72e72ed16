/*
 * Abstract binding for the search_struttura_list_results_item layout: it stores the card, title,
 * distance, address, price, rating, availability and specialty views plus one container, and
 * declares setItem for a StrutturaItemLayout that a concrete subclass binds. Instances are created
 * with the static inflate methods through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewAddress;
import melvaro.it.uilibrary.textViews.TextViewDistance;

public abstract class StrutturaResultsItemBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final TextViewDistance distanceTv;
    public final TextView ratingTv;
    /**
     * Held for subclasses; this class neither assigns nor reads it.
     */
    protected StrutturaItemLayout mItem;
    public final TextView specialtyTv;
    public final TextView priceTv;
    public final TextView availabilityTv;
    public final TextViewAddress addressTv;
    public final CardView cardView;
    public final TextView titleTv;

    /**
     * Fifteen views arrive but nine are kept; ratingLayout, iconIv, contentLayout, view3, divider
     * and line go to no field, so this type gives no access to them. The five plain TextViews are
     * told apart only by position, so swapping two at a call site compiles and binds the wrong
     * views.
     */
    protected StrutturaResultsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout ratingLayout
        , ImageView iconIv
        , CardView cardView
        , LinearLayout contentLayout
        , TextView titleTv
        , TextViewDistance distanceTv
        , TextViewAddress  addressTv
        , TextView priceTv
        , TextView ratingTv
        , TextView availabilityTv
        , TextView specialtyTv
        , View view3
        , LinearLayout  containerLayout
        , View divider
        , View line
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.distanceTv = distanceTv;
        this.ratingTv = ratingTv;
        this.specialtyTv = specialtyTv;
        this.priceTv = priceTv;
        this.availabilityTv = availabilityTv;
        this.addressTv = addressTv;
        this.cardView = cardView;
        this.titleTv = titleTv;
    }

    public abstract void setItem(StrutturaItemLayout item);

    public static StrutturaResultsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StrutturaResultsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates search_struttura_list_results_item and returns it typed as this class;
        // attachToRoot decides whether it is added to root.
        return ViewDataBinding.<StrutturaResultsItemBinding>inflateInternal(inflater, R.layout.search_struttura_list_results_item, root, attachToRoot, component);
    }

}
