package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding exposing one text view and one button.
 */
public abstract class TextButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView text;

  /** The view textView1 under the name its screen reads. */
  @NonNull
  public final AppCompatTextView description;

  /**
   * textView2 is accepted but not kept; textView1 is the description.
   */
  protected TextButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text, Button button, AppCompatTextView textView1, AppCompatTextView textView2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.button = button;
    this.description = textView1;
  }
}
