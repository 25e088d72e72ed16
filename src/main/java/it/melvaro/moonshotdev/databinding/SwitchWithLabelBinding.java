/*
 * Abstract base that exposes a Switch and its label TextView, plus a protected bindable
 * LayoutState listener that subclasses read when binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutState;

public abstract class SwitchWithLabelBinding extends ViewDataBinding {

  /**
   * This class has no setter for the listener; SwitchRowBinding2 reads it at the start of
   * executeBindings.
   */
  @Bindable
  protected LayoutState mListener;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView label;

  protected SwitchWithLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.label = label;
  }
}
