/*
 * Abstract base for the sottoscrizione_esito_titolare_fragment layout that exposes a confirm
 * button and a status TextView. The three-argument inflate forwards to the four-argument one with
 * the default component, and that one calls ViewDataBinding.inflateInternal and casts the result.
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
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class SottoscrizioneEsitoTitolareBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView statusText;

  /**
   * The views arrive by position, so subclasses must pass the root layout, then the button, then
   * the status text.
   */
  protected SottoscrizioneEsitoTitolareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, Button confirmButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.statusText = statusText;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component and inflates the same layout as the other overload.
   */
  @NonNull
  public static SottoscrizioneEsitoTitolareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SottoscrizioneEsitoTitolareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the resource to generate a subclass of this class; the component is passed
    // on as given.
    return (SottoscrizioneEsitoTitolareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_esito_titolare_fragment, root, attachToRoot, component);
  }

}
