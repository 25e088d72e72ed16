/*
 * Abstract layer over AvailabilityDialogItemBinding that forwards the icon, divider and label
 * unchanged and adds a factory that inflates the day-row layout.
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

import it.melvaro.moonshotprod.R;

/**
 * The day row as the time-range page inflates it.
 */
public abstract class PrenotazioneDisponibilitaDialogItemBinding extends AvailabilityDialogItemBinding {
  protected PrenotazioneDisponibilitaDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View divider,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount, icon, divider, label);
  }

  @NonNull
  public static PrenotazioneDisponibilitaDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate infers its return type, so the binding created for this layout must
    // be an instance of this class, or the assignment fails with a cast error.
    return DataBindingUtil.inflate(inflater, R.layout.prenotazione_disponibilita_dialog_list_item, root, attachToRoot);
  }
}
