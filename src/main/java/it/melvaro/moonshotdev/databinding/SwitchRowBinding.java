/*
 * Abstract binding with no view fields: its constructor passes the component, root and field count
 * to ViewDataBinding and keeps none of its three view arguments.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, RelativeLayout rowContainer, Switch switch_) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
