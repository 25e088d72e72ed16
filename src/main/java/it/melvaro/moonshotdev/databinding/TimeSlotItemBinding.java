/*
 * Base binding for R.layout.prenotazione_disponibilita_orario_item. It exposes no views and pairs
 * a protected TextViewHolder.TextItem field with the abstract setAvailabilitySlot, and inflate
 * builds it through inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TextViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class TimeSlotItemBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it; this class never writes it.
   */
  protected TextViewHolder.TextItem mViewItem;

  protected TimeSlotItemBinding(Object _this, View _root, int _localFieldCount) {
    super(_this, _root, _localFieldCount);
  }

  public abstract void setAvailabilitySlot(@Nullable TextViewHolder.TextItem availabilitySlot);

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.prenotazione_disponibilita_orario_item, root, attachToRoot, component);
  }
}
