/*
 * Declares the binding of the delete-card dialog, exposing the description text and the cancel and
 * confirm buttons, each set once in the constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the delete-card dialog: the description and the cancel and confirm buttons.
 */
public abstract class DeleteDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  protected DeleteDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description,
      Button cancelButton, Button confirmButton, AppCompatTextView title) {
    // The subclass supplies the four views in parameter order; description, cancelButton and
    // confirmButton become fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
