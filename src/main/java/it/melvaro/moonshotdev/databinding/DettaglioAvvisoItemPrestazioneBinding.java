/*
 * Declares the binding of one service row in the notice detail. It holds a title view and a
 * subtitle view, both set once in the constructor, and a bindable service item that a subclass
 * receives through setItem. setLayout forwards to setItem, and inflate builds the row from its
 * layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a service row of the notice detail.
 */
public abstract class DettaglioAvvisoItemPrestazioneBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Service item held for binding; it is protected so the subclass's setItem can store it.
   */
  @Bindable
  protected PrestazioneViewHolder.PrestazioneItem item;

  protected DettaglioAvvisoItemPrestazioneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
  }

  public abstract void setItem(@Nullable PrestazioneViewHolder.PrestazioneItem item);

  /** The holders bind their row through this name. */
  public void setLayout(@Nullable PrestazioneViewHolder.PrestazioneItem item) {
    // Delegating keeps both names writing to the one variable.
    setItem(item);
  }

  @NonNull
  public static DettaglioAvvisoItemPrestazioneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding made for dettaglio_avviso_item_prestazione, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.dettaglio_avviso_item_prestazione, root, attachToRoot);
  }
}
