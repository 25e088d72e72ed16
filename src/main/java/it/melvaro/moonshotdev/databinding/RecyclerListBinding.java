/*
 * Base binding whose constructor forwards the component, root view and observed-field count to
 * ViewDataBinding, and which keeps no view.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  protected RecyclerListBinding(Object _this, View _root, int _localFieldCount, RecyclerView list) {
    super(_this, _root, _localFieldCount);
  }
}
