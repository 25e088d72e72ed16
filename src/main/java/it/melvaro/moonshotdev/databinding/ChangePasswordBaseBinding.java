/*
 * Declares the binding of the change-password card, exposing its edit icon as a public field that
 * is set once in the constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the change-password card: the edit icon that opens the form.
 */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changePasswordButton;

  protected ChangePasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView changePasswordButton,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the two views passed in, only the icon is kept as a field.
    this.changePasswordButton = changePasswordButton;
  }
}
