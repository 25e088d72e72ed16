/*
 * Abstract base binding that stores its ConstraintLayout root in a public final field and forwards
 * the component, root view and local field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ConstraintBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView fileUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
