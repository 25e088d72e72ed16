/*
 * Inflation and binding entry points for the saved-card row. Both inflate overloads funnel into
 * inflateInternal with the impostazioni_metodi_di_pagamento_carta_aderente layout, the
 * three-argument one filling in DataBindingUtil's default component. The concrete subclass fills
 * the views from whatever setItem receives.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CardViewHolder.Layout;
import it.melvaro.moonshotprod.R;

/**
 * Binding for the saved-card row layout; the card icon and title views are exposed, and the bound
 * Layout is held in mItem.
 */
public abstract class PaymentCardAderenteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected Layout mItem;

  protected PaymentCardAderenteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * Declared here so callers can set the row's Layout without knowing the concrete class; null is
   * allowed.
   */
  public abstract void setItem(@Nullable Layout item);

  @NonNull
  public static PaymentCardAderenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentCardAderenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource determines which concrete binding inflateInternal returns.
    return inflateInternal(inflater, R.layout.impostazioni_metodi_di_pagamento_carta_aderente, root, attachToRoot, component);
  }
}
