package it.melvaro.moonshotdev.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder;

/**
 * Base of the notice-detail header row, bound to the notice text.
 */
public abstract class NoticeDetailHeaderBinding extends ViewDataBinding {
  @Bindable
  protected AvvisoViewHolder.AvvisoTesto mItem;

  protected NoticeDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AvvisoViewHolder.AvvisoTesto item);

  /** The holders bind their row through this name. */
  public void setLayout(@Nullable AvvisoViewHolder.AvvisoTesto item) {
    setItem(item);
  }
}
