/*
 * Abstract base binding that exposes ten views of one layout as public final fields: two buttons,
 * title and subtitle texts, three labels, two containers and a divider. A subclass maps these
 * views from the inflated root and passes them in. The constructor only forwards the component,
 * root and local field count to ViewDataBinding and stores each view, so the argument order must
 * match the parameter each view is meant for.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LinearLayout firstContainer, LinearLayout secondContainer, Button secondaryButton,
      View divider, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }
}
