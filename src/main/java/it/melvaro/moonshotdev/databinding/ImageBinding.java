/*
 * Base binding that exposes one ImageView as a public non-null field, assigned once by the
 * constructor after ViewDataBinding is set up.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ImageBinding(Object _this, View _root, int _localFieldCount, ImageView imageView) {
    super(_this, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
