/*
 * Abstract binding for the layout struttura_detail_app_bar. It exposes a title TextView and a
 * content LinearLayout as public final fields and holds a DistanceAddress item that subclasses
 * apply through setItem. The static bind methods attach to an already inflated view. The
 * one-argument form passes DataBindingUtil's default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress;
import it.melvaro.moonshotprod.R;

public abstract class StrutturaDetailAppBarBinding extends ViewDataBinding {
  public final LinearLayout contentContainer;

  public final TextView titleView;

  protected DistanceAddress mItem;

  protected StrutturaDetailAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentContainer = contentContainer;
  }

  /**
   * Subclasses store the item in mItem and decide how it reaches titleView and contentContainer.
   */
  public abstract void setItem(DistanceAddress item);

  public static StrutturaDetailAppBarBinding bind(View view) {
    // Uses the component currently held by DataBindingUtil, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static StrutturaDetailAppBarBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view. The cast
    // relies on that class being a subclass of this one.
    return (StrutturaDetailAppBarBinding)bind(component, view, R.layout.struttura_detail_app_bar);
  }
}
