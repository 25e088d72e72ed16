/*
 * Abstract data binding for one row in the booking summary's service choice, with two variables: a
 * Boolean selected flag and a PrestazioneItem. Each is written through an abstract setter that a
 * subclass implements. The class exposes divider, icon, name, price and description views, and
 * inflate loads prenotazione_riepilogo_scelta_prestazione_row with the default or a given
 * component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for the prenotazione riepilogo prestazione row.
 */
public abstract class PrenotazioneRiepilogoRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A boxed Boolean, so null is a possible value as well as true and false.
     */
    protected Boolean mSelected;
    protected it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem mPrestazione;

    public final View divider;

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView descriptionText;


    /**
     * view3, the first argument, becomes divider. imageIcon, textName, textPrice and
     * textDescription, the third to sixth arguments, fill the other fields in order.
     */
    protected PrenotazioneRiepilogoRowBinding(Object bindingComponent, View root, int localFieldCount,
                                              android.view.View view3, android.widget.CheckBox checkServizio, android.widget.ImageView imageIcon, android.widget.TextView textName, android.widget.TextView textPrice, android.widget.TextView textDescription, android.widget.LinearLayout cellLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = view3;
        this.iconImage = imageIcon;
        this.nameText = textName;
        this.priceText = textPrice;
        this.descriptionText = textDescription;
    }
    @Nullable
    public abstract void setSelected(Boolean selected);
    @Nullable
    public abstract void setPrestazione(it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem prestazione);
    @NonNull
    public static PrenotazioneRiepilogoRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrenotazioneRiepilogoRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is added to root only when attachToRoot is true. The cast assumes the layout's
        // binding extends this class.
        return (PrenotazioneRiepilogoRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.prenotazione_riepilogo_scelta_prestazione_row, root, attachToRoot, bindingComponent);
    }
}
