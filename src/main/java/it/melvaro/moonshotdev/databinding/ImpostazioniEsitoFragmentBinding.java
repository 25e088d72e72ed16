/*
 * Abstract data binding for the impostazioni_esito_fragment layout: it exposes a title, subtitle,
 * message and detail text, an icon and a confirm button, and declares setItem for a TitleProvider
 * that a concrete subclass binds into them. Callers get an instance through the static inflate
 * methods, which reach ViewDataBinding.inflateInternal with that layout id.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment.TitleProvider;
import it.melvaro.moonshotprod.R;

public abstract class ImpostazioniEsitoFragmentBinding extends ViewDataBinding {

    public final AppCompatTextView detailTv;
    public final AppCompatTextView titleTv;
    public final AppCompatTextView subtitleTv;
    /**
     * Held for subclasses; this class neither assigns nor reads it.
     */
    protected TitleProvider mItem;
    public final Button confirmButton;
    public final AppCompatImageView iconIv;
    public final AppCompatTextView messageTv;

    /**
     * The LinearLayout contenitore reaches the constructor but is stored in no field, so this type
     * gives no access to it.
     */
    protected ImpostazioniEsitoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleTv
        , AppCompatTextView subtitleTv
        , AppCompatImageView iconIv
        , Button confirmButton
        , AppCompatTextView messageTv
        , AppCompatTextView detailTv
        , LinearLayout contenitore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailTv = detailTv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.confirmButton = confirmButton;
        this.iconIv = iconIv;
        this.messageTv = messageTv;
    }

    public abstract void setItem(TitleProvider item);

    public static ImpostazioniEsitoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil; the four-argument
        // overload then does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImpostazioniEsitoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout by id, attaches it to root only when attachToRoot is true, and
        // returns the binding typed as this class.
        return ViewDataBinding.<ImpostazioniEsitoFragmentBinding>inflateInternal(inflater, R.layout.impostazioni_esito_fragment, root, attachToRoot, component);
    }

}
