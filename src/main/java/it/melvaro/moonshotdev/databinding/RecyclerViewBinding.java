/*
 * Base binding that exposes one RecyclerView as a public non-null field, set once after the
 * ViewDataBinding constructor has returned.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerViewBinding(Object _this, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_this, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
