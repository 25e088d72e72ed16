/*
 * Base binding for a credit card list item. It exposes a title, an icon and a subtitle view and
 * holds the CartaCreditoLayout item; subclasses implement setItem to fill those views, and the
 * inflate overloads build the item from its layout resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;
import it.melvaro.moonshotprod.R;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final AppCompatImageView icon;

  public final AppCompatTextView subtitle;

  /**
   * Null until a subclass assigns it.
   */
  protected CartaCreditoViewHolder.CartaCreditoLayout mItem;

  protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatImageView icon, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  public abstract void setItem(CartaCreditoViewHolder.CartaCreditoLayout item);

  /**
   * Uses the default binding component, null when none is registered app-wide, and delegates to
   * the four-argument overload.
   */
  public static CreditCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the binding the library associates with this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.metodi_di_pagamento_carta_credito_item, root, attachToRoot, component);
  }
}
