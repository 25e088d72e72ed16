/*
 * Abstract binding for the pacchetti_fragment layout. It exposes a single RecyclerView and has
 * static inflate methods that build the concrete binding through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public abstract class PacchettiFragmentBinding extends ViewDataBinding {
  /**
   * The only view exposed; callers attach their own adapter and layout manager to it.
   */
  public final RecyclerView recyclerView;

  protected PacchettiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static PacchettiFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PacchettiFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates pacchetti_fragment. The cast assumes that this layout's binding class is a subclass
    // of this type.
    return (PacchettiFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pacchetti_fragment, root, attachToRoot, _bindingComponent);
  }
}
