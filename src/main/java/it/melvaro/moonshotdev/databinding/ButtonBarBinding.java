/*
 * Abstract binding that keeps six views of one layout as public final fields for callers to read
 * directly: two TextViews and four Buttons.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Button leftButton;

  public final Button middleButton;

  public final Button rightButton;

  public final TextView subtitleText;

  public final Button footerButton;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button leftButton, Button middleButton, Button rightButton,
      TextView subtitleText, Button footerButton) {
    // ViewDataBinding is set up first, and only then are the views stored. A subclass must pass
    // them in this parameter order, or each field points at the wrong widget. The fields are
    // final, so a view passed as null stays null for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.subtitleText = subtitleText;
    this.footerButton = footerButton;
  }
}
