/*
 * Abstract binding with no views or variables of its own; its constructor only passes its
 * arguments to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
