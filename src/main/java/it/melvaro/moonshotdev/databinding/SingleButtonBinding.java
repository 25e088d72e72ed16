/*
 * Abstract binding exposing one Button as a final field, set once from the constructor argument a
 * concrete subclass supplies.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
