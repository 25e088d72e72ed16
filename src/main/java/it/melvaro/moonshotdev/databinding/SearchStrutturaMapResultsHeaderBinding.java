/*
 * Abstract base for the search_struttura_map_results_header layout. It exposes no view fields,
 * only a bindable HeaderLayout item that subclasses set through setItem. Inflation goes through
 * ViewDataBinding.inflateInternal with that resource, and the three-argument inflate supplies the
 * default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.HeaderViewHolder.HeaderLayout;
import it.melvaro.moonshotprod.R;

public abstract class SearchStrutturaMapResultsHeaderBinding extends ViewDataBinding {

  /**
   * Holds the item given to setItem, and is protected so that subclasses can read it while
   * binding.
   */
  @Bindable
  protected HeaderLayout mItem;

  protected SearchStrutturaMapResultsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument overload, using DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static SearchStrutturaMapResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchStrutturaMapResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast, so the resource must generate a subclass of this class; a null component
    // is passed on unchanged.
    return (SearchStrutturaMapResultsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_struttura_map_results_header, root, attachToRoot, component);
  }

  public abstract void setItem(@Nullable HeaderLayout item);
}
