package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.separators.SeparatorArrowUp;

/**
 * Base of the guest home: the hint and the button that starts a booking.
 */
public abstract class SeparatorArrowUpBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  protected SeparatorArrowUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView homeDashboardHint,
      Button actionBtn, SeparatorArrowUp separatorArrowUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
  }
}
