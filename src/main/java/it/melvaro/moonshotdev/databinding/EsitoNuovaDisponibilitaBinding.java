/*
 * Exposes the three button containers and the summary widget of the
 * esito_nuova_disponibilita_fragment layout as final fields. Callers inflate it through the
 * three-argument inflate, which adds the default binding component and forwards to the
 * four-argument form. ViewDataBinding.inflateInternal then creates the view tree and returns the
 * concrete binding, whose constructor fills these fields. There is no view model, so the views are
 * driven directly by the code holding the binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary;
import it.melvaro.moonshotprod.R;

public abstract class EsitoNuovaDisponibilitaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout esitoNuovaDisponibilitaCalendarioBtn;

  @NonNull
  public final LinearLayout esitoNuovaDisponibilitaHomeBtn;

  @NonNull
  public final LinearLayout esitoNuovaDisponibilitaImpostazioniBtn;

  /**
   * This is a custom widget type. The concrete binding casts slot 4 to it, so creating the binding
   * throws ClassCastException if the layout puts another view class at that id.
   */
  @NonNull
  public final WidgetPrenotazioneSummary esitoNuovaDisponibilitaSummary;

  protected EsitoNuovaDisponibilitaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout esitoNuovaDisponibilitaCalendarioBtn, LinearLayout esitoNuovaDisponibilitaHomeBtn,
      LinearLayout esitoNuovaDisponibilitaImpostazioniBtn,
      WidgetPrenotazioneSummary esitoNuovaDisponibilitaSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.esitoNuovaDisponibilitaCalendarioBtn = esitoNuovaDisponibilitaCalendarioBtn;
    this.esitoNuovaDisponibilitaHomeBtn = esitoNuovaDisponibilitaHomeBtn;
    this.esitoNuovaDisponibilitaImpostazioniBtn = esitoNuovaDisponibilitaImpostazioniBtn;
    this.esitoNuovaDisponibilitaSummary = esitoNuovaDisponibilitaSummary;
  }

  @NonNull
  public static EsitoNuovaDisponibilitaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EsitoNuovaDisponibilitaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.esito_nuova_disponibilita_fragment, root, attachToRoot, component);
  }
}
