/*
 * Abstract binding base that stores a left button, a centre text view and a right button as public
 * final fields, taken in that constructor order after the rest goes to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsTextBinding extends ViewDataBinding {
  public final Button leftButton;

  public final TextView centerText;

  public final Button rightButton;

  protected ButtonsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, TextView centerText, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.centerText = centerText;
    this.rightButton = rightButton;
  }
}
