/*
 * Base binding whose constructor forwards only the component, root view and observed-field count
 * to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {
  protected FrameBinding2(Object _this, View _root, int _localFieldCount, FrameLayout root) {
    super(_this, _root, _localFieldCount);
  }
}
