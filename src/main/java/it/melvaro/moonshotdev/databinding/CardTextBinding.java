/*
 * Declares the binding of one service card in the facility detail. inflate builds the card from
 * its layout, a subclass shows the service given to setItem, and setLayout is a second name for
 * the same call.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.dettaglio.prestazioni.LayoutViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a service of the facility detail, bound to its layout.
 */
public abstract class CardTextBinding extends ViewDataBinding {
  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LayoutViewHolder.PrestazioneLayout item);

  /** The holders bind their row through this name. */
  public void setLayout(@Nullable LayoutViewHolder.PrestazioneLayout item) {
    // Forwards the call, so both names store into the one variable that the subclass binds.
    setItem(item);
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding the framework made for struttura_detail_item_prestazione, cast to this
    // type.
    return DataBindingUtil.inflate(inflater, R.layout.struttura_detail_item_prestazione, root, attachToRoot);
  }
}
