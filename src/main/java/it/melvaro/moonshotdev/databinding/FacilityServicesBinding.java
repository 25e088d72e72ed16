/*
 * Declares the abstract binding for a facility cell: it exposes the LinearLayout that holds the
 * offered services and leaves storing the cell's item to a concrete subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziLocationViewHolder;

/**
 * Base of a facility cell of the map list: the container of the services it offers.
 */
public abstract class FacilityServicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout serviziErogatiContainer;

  protected FacilityServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviziErogatiContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviziErogatiContainer = serviziErogatiContainer;
  }

  /**
   * Accepts null, and this class writes nothing to any view, so what a call shows depends entirely
   * on the implementing subclass.
   */
  public abstract void setItem(@Nullable ServiziLocationViewHolder.ServiziLocationLayout item);
}
