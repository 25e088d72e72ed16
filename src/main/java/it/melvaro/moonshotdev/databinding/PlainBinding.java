/*
 * Minimal base binding with no view fields; it only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
