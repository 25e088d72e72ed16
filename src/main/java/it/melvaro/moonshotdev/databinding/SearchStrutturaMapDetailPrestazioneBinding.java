/*
 * Abstract binding for a map-detail row that shows distance, name, address and price for an item
 * of type MapDetailLayout. The constructor stores the views under two sets of names, so
 * prezzoContainer, prezzoTv and prezzoListinoTv refer to the same objects as contentLayout,
 * addressView and priceView. Subclasses implement setItem and read mItem, and the static inflate
 * methods create instances from the layout resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.MapDetailViewHolder.MapDetailLayout;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewDistance;

public abstract class SearchStrutturaMapDetailPrestazioneBinding extends ViewDataBinding {
    public final TextView addressView;
    public final LinearLayout contentLayout;
    public final TextViewDistance distanceView;
    /**
     * Holds the item for subclasses, whose setItem implementations assign it.
     */
    protected MapDetailLayout mItem;
    public final TextView nameView;
    public final TextView priceView;

    /**
     * Subclasses decide how the item reaches the views and when a rebind is scheduled.
     */
    public abstract void setItem(MapDetailLayout mapDetailLayout);

    /** The view contentLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout prezzoContainer;
    /** The view addressView under the name its screen reads. */
    @NonNull
    public final TextView prezzoTv;
    /** The view priceView under the name its screen reads. */
    @NonNull
    public final TextView prezzoListinoTv;

    /**
     * The ImageView argument is not stored; the other five views go to fields.
     */
    protected SearchStrutturaMapDetailPrestazioneBinding(Object bindingComponent, View view, int i, ImageView imageView, TextViewDistance textViewDistance, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3) {
        super(bindingComponent, view, i);
        this.distanceView = textViewDistance;
        this.nameView = textView;
        this.addressView = textView2;
        this.contentLayout = linearLayout;
        this.priceView = textView3;
        // Aliases: prezzoContainer is contentLayout, prezzoTv is addressView and prezzoListinoTv
        // is priceView, so a change through one name shows through the other.
        this.prezzoContainer = linearLayout;
        this.prezzoTv = textView2;
        this.prezzoListinoTv = textView3;
    }

    public static SearchStrutturaMapDetailPrestazioneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchStrutturaMapDetailPrestazioneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // Inflates search_struttura_map_detail_prestazione through inflateInternal and casts the
        // resulting binding to this type.
        return (SearchStrutturaMapDetailPrestazioneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_struttura_map_detail_prestazione, viewGroup, attachToRoot, bindingComponent);
    }
}
