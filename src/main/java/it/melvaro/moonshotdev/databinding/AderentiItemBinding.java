/*
 * Holds the adherent screen's check box and the item it binds; the concrete subclass supplies the
 * views and decides in setItem how the item reaches them.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.ImpostazioniDatiAderenteFragment;

/**
 * Base of the adherent data screen, bound to the adherent layout.
 */
public abstract class AderentiItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected ImpostazioniDatiAderenteFragment.DatiAderenteLayout item;

  /**
   * Four views are passed in, but only checkBox is kept as a field of this class.
   */
  protected AderentiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
      ImageView impostazioniDatiAderenteModificaIv, TextView registrazioneDelegaAderente, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * Declared to accept null, so an implementation has to handle a missing item.
   */
  public abstract void setItem(@Nullable ImpostazioniDatiAderenteFragment.DatiAderenteLayout item);
}
