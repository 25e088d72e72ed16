/*
 * Abstract binding for the selected-service summary row. It holds title, subtitle, price, list
 * price and extra TextViews plus top and bottom dividers. The bound MedicoLayout is kept in mItem
 * for the concrete subclass to read after setItem. Both inflate overloads funnel into
 * inflateInternal with the prenotazione_riepilogo_prestazione_selezionata layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder.MedicoLayout;
import it.melvaro.moonshotprod.R;

public abstract class SelectedServiceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView listPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected MedicoLayout mItem;

  /** The view listPriceView under the name its screen reads. */
  @NonNull
  public final TextView selectedListPriceView;
  /** The view subtitleView under the name its screen reads. */
  @NonNull
  public final TextView selectedMedicoView;

  /**
   * divider fills dividerTop and divider2 fills dividerBottom. Each alias is assigned from the
   * same parameter as its primary, so both names always point at one view.
   */
  protected SelectedServiceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView title, TextView subtitle,
      TextView price, TextView listPrice, TextView extra, View divider, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = subtitle;
    this.priceView = price;
    this.listPriceView = listPrice;
    this.extraView = extra;
    this.dividerTop = divider;
    this.dividerBottom = divider2;
    this.selectedListPriceView = listPrice;
    this.selectedMedicoView = subtitle;
  }

  /**
   * Null is allowed; the concrete class decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable MedicoLayout item);

  @NonNull
  public static SelectedServiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedServiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and may be null.
    return inflateInternal(inflater, R.layout.prenotazione_riepilogo_prestazione_selezionata, root, attachToRoot, component);
  }
}
