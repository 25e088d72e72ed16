/*
 * Abstract binding that exposes the email input EditText and the save Button, both assigned once
 * in the constructor. EmailSettingsBindingImpl looks them up by id and passes them here.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsEmailEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button saveButton;

  protected SettingsEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailInput, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.saveButton = saveButton;
  }
}
