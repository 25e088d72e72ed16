/*
 * Abstract data-binding base for a settings screen that lists members. It exposes the root, icon,
 * list container, title, recycler and empty-state views as public fields. Its static inflate
 * methods build it from the impostazioni_aderenti_lista_fragment layout. It declares no bound
 * variable or setter of its own.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImpostazioniAderentiListaBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final LinearLayout listLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * Each view argument goes into the final field of the same name, so every field references
     * exactly the view object the subclass found in the layout.
     */
    protected ImpostazioniAderentiListaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconImage, LinearLayout listLayout, TextView titleView, RecyclerView recyclerView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.listLayout = listLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    public static ImpostazioniAderentiListaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImpostazioniAderentiListaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ImpostazioniAderentiListaBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.impostazioni_aderenti_lista_fragment, root, attachToRoot, bindingComponent);
    }
}
