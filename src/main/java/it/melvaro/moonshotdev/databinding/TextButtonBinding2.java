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

  /**
   * textView1 and textView2 are accepted but not kept, so only text and button are reachable from
   * callers.
   */
  protected TextButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text, Button button, AppCompatTextView textView1, AppCompatTextView textView2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.button = button;
  }
}
