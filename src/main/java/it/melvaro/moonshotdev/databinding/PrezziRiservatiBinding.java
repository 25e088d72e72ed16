/*
 * Wraps the one text view of the prezzi_riservati_layout layout, stored under two names that refer
 * to the same instance. The three-argument inflate adds the default binding component and forwards
 * to the four-argument form. That form calls ViewDataBinding.inflateInternal to build the view and
 * its concrete binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class PrezziRiservatiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView prezziRiservatiTv;

  /** The view prezziRiservatiTv under the name its screen reads. */
  @NonNull
  public final AppCompatTextView prezziTv;

  protected PrezziRiservatiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView prezziRiservatiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prezziRiservatiTv = prezziRiservatiTv;
    this.prezziTv = prezziRiservatiTv;
  }

  @NonNull
  public static PrezziRiservatiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrezziRiservatiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prezzi_riservati_layout, root, attachToRoot, component);
  }
}
