/*
 * Declares the binding of one prescription row in the booking detail. It holds a preview image, a
 * name text and a bindable service layout that a subclass receives through setItem. inflate builds
 * the row from its layout resource, and the view fields are set once in the constructor.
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

import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.ServiceViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a prescription row of the booking detail: the preview image and its label.
 */
public abstract class DettaglioBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final ImageView dettaglioPrenotazioniRicettaItemAnteprimaIv;

  @NonNull
  public final TextView serviceName;

  /**
   * Service layout held for binding; the subclass's setItem stores it.
   */
  @Bindable
  protected ServiceViewHolder.ServiceLayout mItem;

  protected DettaglioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dettaglioPrenotazioniRicettaItemAnteprimaIv, TextView serviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    // serviceImage and the next field receive the same ImageView, so either name reaches the one
    // preview view.
    this.serviceImage = dettaglioPrenotazioniRicettaItemAnteprimaIv;
    this.dettaglioPrenotazioniRicettaItemAnteprimaIv = dettaglioPrenotazioniRicettaItemAnteprimaIv;
    this.serviceName = serviceName;
  }

  public abstract void setItem(@Nullable ServiceViewHolder.ServiceLayout item);

  @NonNull
  public static DettaglioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding made for dettaglio_prenotazioni_allega_ricetta_item, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.dettaglio_prenotazioni_allega_ricetta_item, root, attachToRoot);
  }
}
