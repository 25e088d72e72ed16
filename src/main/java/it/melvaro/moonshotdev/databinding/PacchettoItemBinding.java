package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Binding for one package item, with two web views, a map container, a toggle, and the action
 * button area.
 */
public abstract class PacchettoItemBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout buttonContainer;

  public final TextView infoText;

  public final WebView leftWebView;

  public final RelativeLayout mapContainer;

  public final WebView rightWebView;

  public final ToggleButton toggleButton;

  /** The view leftWebView under the name its screen reads. */
  @NonNull
  public final WebView descrizionePacchetto;
  /** The view rightWebView under the name its screen reads. */
  @NonNull
  public final WebView esamiPacchetto;
  /** The view mapContainer under the name its screen reads. */
  @NonNull
  public final RelativeLayout headerContentRl;
  /** The view toggleButton under the name its screen reads. */
  @NonNull
  public final ToggleButton hideContentToggle;
  /** The view buttonContainer under the name its screen reads. */
  @NonNull
  public final LinearLayout infoPacchettoLl;
  /** The view actionButton under the name its screen reads. */
  @NonNull
  public final Button selezionaPacchettoButton;
  /** The view infoText under the name its screen reads. */
  @NonNull
  public final TextView titoloPacchetto;

  /**
   * The parameter order differs from the field order; the generated subclass passes views in
   * parameter order, so reordering either side silently swaps views of the same type.
   */
  protected PacchettoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView leftWebView, WebView rightWebView, RelativeLayout mapContainer,
      ToggleButton toggleButton, LinearLayout buttonContainer, Button actionButton,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.infoText = infoText;
    this.leftWebView = leftWebView;
    this.mapContainer = mapContainer;
    this.rightWebView = rightWebView;
    this.toggleButton = toggleButton;
    this.descrizionePacchetto = leftWebView;
    this.esamiPacchetto = rightWebView;
    this.headerContentRl = mapContainer;
    this.hideContentToggle = toggleButton;
    this.infoPacchettoLl = buttonContainer;
    this.selezionaPacchettoButton = actionButton;
    this.titoloPacchetto = infoText;
  }

  public static PacchettoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PacchettoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, so it works only for the pacchetto_item layout.
    return (PacchettoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pacchetto_item, root, attachToRoot, component);
  }
}
