/*
 * Base binding that keeps the root ConstraintLayout as a public non-null field, after forwarding
 * the component, root view and observed-field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ConstraintBinding(Object _this, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView cercaMedicoTvSearch, TextView cercaMedicoTvRisultati,
      TextView titleView) {
    super(_this, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
