/*
 * Declares the binding type for the prenotazioni_da_confermare_fragment layout, holding a
 * container, a confirm button, a RecyclerView, a SwipeRefreshLayout and a second LinearLayout.
 * inflate loads the layout through ViewDataBinding.inflateInternal with the default component or a
 * given one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.melvaro.moonshotprod.R;

public abstract class PrenotazioniDaConfermareBinding extends ViewDataBinding {
    public final Button confirmAllButton;
    public final LinearLayout container;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout prenotazioniDaConfermareNoPrenotazioniLl;

    /**
     * Stores all five views in argument order. The two LinearLayouts, container and
     * prenotazioniDaConfermareNoPrenotazioniLl, share a type and differ only by position.
     */
    protected PrenotazioniDaConfermareBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, Button confirmAllButton, RecyclerView list, SwipeRefreshLayout refreshLayout, LinearLayout prenotazioniDaConfermareNoPrenotazioniLl) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.confirmAllButton = confirmAllButton;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.prenotazioniDaConfermareNoPrenotazioniLl = prenotazioniDaConfermareNoPrenotazioniLl;
    }

    public static PrenotazioniDaConfermareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrenotazioniDaConfermareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type.
        return (PrenotazioniDaConfermareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.prenotazioni_da_confermare_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
