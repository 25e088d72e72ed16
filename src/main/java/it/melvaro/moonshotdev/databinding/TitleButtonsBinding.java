/*
 * Abstract base that exposes a title, a message and positive and negative buttons as final fields,
 * each set once by the subclass constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleButtonsBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView message;

  /**
   * The argument order is title, positive button, negative button, message, so the message comes
   * last, after both buttons.
   */
  protected TitleButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Button positiveButton, Button negativeButton, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.message = message;
  }
}
