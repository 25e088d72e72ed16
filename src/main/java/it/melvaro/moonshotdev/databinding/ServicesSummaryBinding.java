/*
 * Base binding for a screen made of a RecyclerView plus an included search layout. It keeps the
 * list under two field names and the nested PrestazioniStrutturaSearchBinding, so the included
 * views are reached through that field. The inflate overloads build it from its fragment layout
 * resource, with or without an explicit binding component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public abstract class ServicesSummaryBinding extends ViewDataBinding {
  public final RecyclerView list;

  /**
   * The binding of the included layout; its views are accessed through it, not directly from this
   * class.
   */
  public final PrestazioniStrutturaSearchBinding servicesList;

  /** The view list under the name its screen reads. */
  @NonNull
  public final RecyclerView prenotazionePrestazioniList;

  protected ServicesSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, PrestazioniStrutturaSearchBinding servicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.servicesList = servicesList;
    // The same RecyclerView as list; both fields always refer to one view.
    this.prenotazionePrestazioniList = list;
  }

  public static ServicesSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_riepilogo_prestazioni_fragment, root, attachToRoot, component);
  }
}
