/*
 * Holds the views of a service row in a booking summary and declares two bindable variables, a
 * selection flag and a service item. A concrete subclass must implement the setters for both
 * variables. The Bindable annotation gives each field a generated property id that can be passed
 * to notifyPropertyChanged.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;

/**
 * Base of a service row of the booking summary: bound to the service and its selection.
 */
public abstract class PrestazioneRiepilogoRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView reservedIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView prenotazioneRiepilogoSceltaDescrizioneTv;

  @NonNull
  public final TextView prenotazioneRiepilogoSceltaNomeTv;

  /**
   * A boxed Boolean, so besides true and false it holds null until a value is set.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Null until setPrestazione stores an item; the setter also accepts null.
   */
  @Bindable
  protected PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem prestazione;

  protected PrestazioneRiepilogoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      CheckBox prenotazioneRiepilogoSceltaPrestazioneCheckBox, ImageView reservedIcon, TextView priceText,
      TextView prenotazioneRiepilogoSceltaDescrizioneTv, TextView prenotazioneRiepilogoSceltaNomeTv,
      LinearLayout prenotazioneRiepilogoSceltaPrestazionePriceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.reservedIcon = reservedIcon;
    this.priceText = priceText;
    this.prenotazioneRiepilogoSceltaDescrizioneTv = prenotazioneRiepilogoSceltaDescrizioneTv;
    this.prenotazioneRiepilogoSceltaNomeTv = prenotazioneRiepilogoSceltaNomeTv;
  }

  /**
   * Implemented by the concrete subclass; the parameter may be null.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setPrestazione(@Nullable PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem prestazione);
}
