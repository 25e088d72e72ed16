/*
 * Gives typed access to the three row containers, four text views and outer RelativeLayout of a
 * row layout, plus the RowLayout it is bound to. The outer container is stored twice, as
 * contenitore and archivioDocumentiRowRl, and both point at the same view. The class has no
 * inflate factory: a concrete subclass supplies the views, and callers pass the row model through
 * setViewModel, which is implemented there.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout;

public abstract class StoricoAzioneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout primaRiga;

  @NonNull
  public final LinearLayout secondaRiga;

  @NonNull
  public final LinearLayout terzaRiga;

  @NonNull
  public final TextView primoTesto;

  @NonNull
  public final TextView secondoTesto;

  @NonNull
  public final TextView terzoTesto;

  @NonNull
  public final TextView quartoTesto;

  @NonNull
  public final RelativeLayout contenitore;

  /**
   * Null until a row model is assigned; protected so the concrete subclass can read it while
   * binding.
   */
  protected RowLayout mViewModel;

  /** The view contenitore under the name its screen reads. */
  @NonNull
  public final RelativeLayout archivioDocumentiRowRl;

  protected StoricoAzioneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaIcona, LinearLayout primaRiga, ImageView secondaIcona,
      LinearLayout secondaRiga, ImageView terzaIcona, LinearLayout terzaRiga, TextView primoTesto,
      TextView secondoTesto, RelativeLayout quartaRiga, TextView terzoTesto, TextView quartoTesto,
      RelativeLayout contenitore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaRiga = primaRiga;
    this.secondaRiga = secondaRiga;
    this.terzaRiga = terzaRiga;
    this.primoTesto = primoTesto;
    this.secondoTesto = secondoTesto;
    this.terzoTesto = terzoTesto;
    this.quartoTesto = quartoTesto;
    this.contenitore = contenitore;
    this.archivioDocumentiRowRl = contenitore;
  }

  public abstract void setViewModel(@Nullable RowLayout viewModel);
}
