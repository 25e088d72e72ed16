/*
 * Abstract binding for one layout resource that exposes three text views and a presenter variable.
 * The static inflate methods build the concrete subclass through ViewDataBinding.inflateInternal
 * with that resource. setPresenter is left for the subclass, which writes mPresenter and schedules
 * a rebind.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PriceViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Generated DataBinding class for R.layout.dettaglio_prenotazioni_prestazione_item
 */
public abstract class DettaglioPrestazioneItemBinding extends ViewDataBinding {
  public final TextView labelText;
  
  public final TextView priceText;
  
  public final TextView detailText;
  
  /**
   * Backing field for the presenter variable; only subclasses write it, through their
   * setPresenter.
   */
  protected PriceViewHolder.ServiceChange mPresenter;
  
  protected DettaglioPrestazioneItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, TextView priceText, TextView detailText) {
    super(bindingComponent, root, localFieldCount);
    this.labelText = labelText;
    this.priceText = priceText;
    this.detailText = detailText;
  }
  
  public static DettaglioPrestazioneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered globally with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DettaglioPrestazioneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding class generated for this layout
    // resource. attachToRoot decides whether the inflated view is added to root.
    return (DettaglioPrestazioneItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dettaglio_prenotazioni_prestazione_item, root, attachToRoot, bindingComponent);
  }
  
  public abstract void setPresenter(PriceViewHolder.ServiceChange paramServiceChange);
}
