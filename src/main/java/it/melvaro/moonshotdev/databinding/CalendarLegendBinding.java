/*
 * Holds the divider and label views of one calendar legend item and builds that item from its
 * layout resource through the data binding library; both views are fixed at construction and no
 * data variable is bound here.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class CalendarLegendBinding extends ViewDataBinding {
  public final View divider;

  public final TextView label;

  protected CalendarLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.label = label;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(), the app-wide binding component, which is null
   * when none has been set, and defers to the four-argument overload.
   */
  public static CalendarLegendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarLegendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal returns whatever binding the library maps to this layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prenotazioni_calendario_prenotazioni_legend_item, root, attachToRoot, component);
  }
}
