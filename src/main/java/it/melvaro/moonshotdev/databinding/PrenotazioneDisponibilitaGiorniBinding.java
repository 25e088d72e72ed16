/*
 * Abstract base binding for a free-day item. It exposes the day text, the slot list and the icon
 * as final fields and holds the DayLabels item that subclasses set through setItem. The static
 * inflate builds the binding from the free-days item layout through DataBindingUtil.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DayViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a free day of the availability list: its time slots and the delete icon.
 */
public abstract class PrenotazioneDisponibilitaGiorniBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final RecyclerView slotsList;

  @NonNull
  public final ImageView icon;

  /**
   * Bindable and protected so the concrete binding can read it when writing views; it stays null
   * until setItem is called.
   */
  @Bindable
  protected DayViewHolder.DayLabels item;

  protected PrenotazioneDisponibilitaGiorniBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayText, RecyclerView slotsList,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.slotsList = slotsList;
    this.icon = icon;
  }

  public abstract void setItem(@Nullable DayViewHolder.DayLabels item);

  @NonNull
  public static PrenotazioneDisponibilitaGiorniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The return type is inferred, so the binding created for this layout must extend this class.
    return DataBindingUtil.inflate(inflater, R.layout.prenotazione_disponibilita_giorni_liberi_item, root, attachToRoot);
  }
}
