/*
 * Abstract ViewDataBinding base for a layout with one TextView, whose constructor subclasses call
 * with the component, the root, a local field count and that view.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
