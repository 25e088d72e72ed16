/*
 * Abstract binding for the cart availability row, whose only exposed view is a RecyclerView. The
 * bound CarouselLayout sits in mItem and is set through the abstract setItem. Both inflate
 * overloads reach inflateInternal with the widget_prenotazione_carrello_disponibilita_list_item
 * layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.DisponibilitaCarouselViewHolder.CarouselLayout;
import it.melvaro.moonshotprod.R;

public abstract class CartAvailabilityItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected CarouselLayout mItem;

  protected CartAvailabilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setItem(@Nullable CarouselLayout item);

  @NonNull
  public static CartAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters and may be null.
    return inflateInternal(inflater, R.layout.widget_prenotazione_carrello_disponibilita_list_item, root, attachToRoot, component);
  }
}
