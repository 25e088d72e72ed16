/*
 * Abstract binding for a two-text-view layout. Its constructor only hands the binding component,
 * root and local field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DueTestiBinding extends ViewDataBinding {
  protected DueTestiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item1, TextView item2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
