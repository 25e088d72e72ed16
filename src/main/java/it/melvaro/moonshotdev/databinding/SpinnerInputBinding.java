package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

/**
 * Binding for a layout with a button, a SpinnerWithIcon and an optional EditText. Only the
 * EditText may be null, so callers must check it before use.
 */
public abstract class SpinnerInputBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final SpinnerWithIcon spinner;

  /** The view spinner under the name its screen reads. */
  @NonNull
  public final SpinnerWithIcon parlaConNoiTicketNuovoArgomento;
  /** The view button under the name its screen reads. */
  @NonNull
  public final Button parlaConNoiTicketNuovoInvia;
  /** The view editText under the name its screen reads. */
  @NonNull
  public final EditText parlaConNoiTicketNuovoTesto;

  protected SpinnerInputBinding(Object _this, View _root, int _localFieldCount,
      Button button, SpinnerWithIcon spinner, EditText editText) {
    super(_this, _root, _localFieldCount);
    this.button = button;
    this.spinner = spinner;
    this.editText = editText;
    this.parlaConNoiTicketNuovoArgomento = spinner;
    this.parlaConNoiTicketNuovoInvia = button;
    this.parlaConNoiTicketNuovoTesto = editText;
  }

  /**
   * Nullable: the layout does not always contain this EditText.
   */
  @Nullable
  public final EditText editText;
}
