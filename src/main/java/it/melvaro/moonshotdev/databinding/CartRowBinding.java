/*
 * Base binding for one cart row, keeping name, quantity and price labels together with the row's
 * ServiceItem. The concrete binding supplies setItem and fills the labels, and inflate builds the
 * row from its layout resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.ServiceViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class CartRowBinding extends ViewDataBinding {
  public final TextView nameLabel;

  /**
   * Starts null; because setItem is abstract here, whether and how it gets assigned depends on the
   * subclass.
   */
  protected ServiceViewHolder.ServiceItem mCartItem;

  public final TextView quantityLabel;

  public final TextView priceLabel;

  protected CartRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameLabel, TextView quantityLabel, TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.quantityLabel = quantityLabel;
    this.priceLabel = priceLabel;
  }

  public abstract void setItem(ServiceViewHolder.ServiceItem item);

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), which is null when no app-wide component was
   * set.
   */
  public static CartRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout resource decides which concrete binding the library creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_prenotazione_carrello_prestazione_row, root, attachToRoot, component);
  }
}
