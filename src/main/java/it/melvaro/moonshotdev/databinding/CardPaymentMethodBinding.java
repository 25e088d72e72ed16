/*
 * Base binding for a payment card row: it keeps the icon and label views plus the current
 * CardLayout item, and builds the row from its layout resource. Subclasses implement setItem to
 * store the item and refresh the views; the two inflate overloads differ only in whether the
 * default binding component is supplied.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class CardPaymentMethodBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  /**
   * Starts null; MetodoPagamentoItemBinding assigns it in setItem and reads it in executeBindings.
   */
  protected CardViewHolder.CardLayout mItem;

  protected CardPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setItem(CardViewHolder.CardLayout item);

  /**
   * Passes the default component, which may be null, to the deprecated overload.
   */
  public static CardPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_metodi_di_pagamento_carta, root, attachToRoot, component);
  }
}
