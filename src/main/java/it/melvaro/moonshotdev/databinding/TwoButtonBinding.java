/*
 * Base binding for a screen with two buttons and a RecyclerView. It keeps those three views as
 * fields and passes the component, root view and field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public final Button firstButton;

  public final RecyclerView list;

  public final Button secondButton;

  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlay, Button firstButton, Button secondButton,
      RecyclerView list, TextView overlayText, View loading, View error) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters arrive in overlay, button, button, list order; only these three are stored.
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.list = list;
  }
}
