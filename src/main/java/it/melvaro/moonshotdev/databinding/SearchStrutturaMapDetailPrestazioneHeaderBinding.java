/*
 * Abstract binding for the layout search_struttura_map_detail_prestazione_header, holding a
 * StrutturaAddressLayout item that concrete subclasses put into the views through setItem. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id. The three-argument
 * one passes DataBindingUtil's default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaAddressViewHolder.StrutturaAddressLayout;
import it.melvaro.moonshotprod.R;

public abstract class SearchStrutturaMapDetailPrestazioneHeaderBinding extends ViewDataBinding {
  /**
   * Subclasses store the item here in setItem and read it when binding; it stays null until
   * setItem is called.
   */
  protected StrutturaAddressLayout mItem;

  protected SearchStrutturaMapDetailPrestazioneHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each subclass decides how the item reaches its views.
   */
  public abstract void setItem(StrutturaAddressLayout item);

  public static SearchStrutturaMapDetailPrestazioneHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds; it may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SearchStrutturaMapDetailPrestazioneHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The layout id fixes which layout is inflated. The returned object is a subclass of this type
    // for that layout, cast through the type argument.
    return ViewDataBinding.<SearchStrutturaMapDetailPrestazioneHeaderBinding>inflateInternal(inflater, R.layout.search_struttura_map_detail_prestazione_header, root, attachToRoot, component);
  }
}
