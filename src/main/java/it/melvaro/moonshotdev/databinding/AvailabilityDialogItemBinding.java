/*
 * Abstract data-binding class for the availability dialog's list row. It exposes the row's icon,
 * divider and label views and keeps the bound DayLayout in mItem, which a concrete subclass fills
 * through setItem. Both inflate overloads end in inflateInternal with the
 * prenotazione_disponibilita_dialog_list_item layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DisponibilitaAccessibility.DayLayout;
import it.melvaro.moonshotprod.R;

public abstract class AvailabilityDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  protected DayLayout mItem;

  protected AvailabilityDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.label = label;
  }

  public abstract void setItem(@Nullable DayLayout item);

  @NonNull
  public static AvailabilityDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailabilityDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only provides layout
    // parameters and may be null.
    return inflateInternal(inflater, R.layout.prenotazione_disponibilita_dialog_list_item, root, attachToRoot, component);
  }
}
