/*
 * Abstract base that holds three nested bindings, a TwoTextBinding, a SingleTextBinding2 and a
 * CartCenterRowBinding, as final fields for subclasses to expose.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThreeListsBinding extends ViewDataBinding {

  @NonNull
  public final TwoTextBinding firstList;

  @NonNull
  public final SingleTextBinding2 secondList;

  @NonNull
  public final CartCenterRowBinding thirdList;

  /**
   * All arguments are positional, and the first three become the fields, so a subclass must pass
   * the nested bindings first in this order.
   */
  protected ThreeListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoTextBinding firstList, SingleTextBinding2 secondList, CartCenterRowBinding thirdList,
      TextView previousTextHeader, TextView nextTextHeader, RecyclerView previousRecyclerView,
      TextView cartHeader, TextView bottomHeader, RecyclerView cartRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }
}
