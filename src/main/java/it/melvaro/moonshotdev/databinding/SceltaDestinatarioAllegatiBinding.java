/*
 * Holds the main icon, text and secondary icon of the prenotazione_scelta_destinatario_allegati
 * layout, plus the Attachment the row displays. Inflation goes from the three-argument inflate,
 * which supplies the default binding component, to the four-argument form and
 * ViewDataBinding.inflateInternal. The caller then hands the Attachment to setViewModel, whose
 * body lives in the concrete subclass.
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

import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder.Attachment;
import it.melvaro.moonshotprod.R;

public abstract class SceltaDestinatarioAllegatiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icona;

  @NonNull
  public final TextView testo;

  @NonNull
  public final ImageView iconaSecondaria;

  /**
   * Null until a model is assigned; protected so the concrete subclass can read it when binding.
   */
  protected Attachment mViewModel;

  protected SceltaDestinatarioAllegatiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icona, TextView testo, ImageView iconaSecondaria) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icona = icona;
    this.testo = testo;
    this.iconaSecondaria = iconaSecondaria;
  }

  @NonNull
  public static SceltaDestinatarioAllegatiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceltaDestinatarioAllegatiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters, so the caller attaches the row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_scelta_destinatario_allegati, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable Attachment viewModel);
}
