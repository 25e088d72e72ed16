/*
 * Base binding for R.layout.registrazione_titolare_esito_activity that exposes its action button
 * and message text as public non-null fields. The static inflate methods build it through
 * inflateInternal, with either a given DataBindingComponent or the default one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class RegistrationResultBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageTextView;

  protected RegistrationResultBinding(Object _this, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button actionButton, TextView messageTextView,
      AppCompatTextView titleTextView) {
    super(_this, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static RegistrationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // provides layout parameters.
    return inflateInternal(inflater, R.layout.registrazione_titolare_esito_activity, root, attachToRoot, component);
  }
}
