/*
 * Declares the abstract binding for the widget_carrello_disponibilita_see_all layout and lets
 * callers inflate it with or without an explicit binding component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class CarrelloDisponibilitaBinding extends ViewDataBinding {
  public static CarrelloDisponibilitaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarrelloDisponibilitaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that inflateInternal returns a subclass of this type for this layout.
    return (CarrelloDisponibilitaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_carrello_disponibilita_see_all, root, attachToRoot, component);
  }

  protected CarrelloDisponibilitaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent,_root,_localFieldCount);
  }
}
