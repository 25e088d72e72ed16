/*
 * Abstract binding for the year picker item layout. It exposes the year TextView, declares a
 * YearItem variable that subclasses apply through setItem, and offers static inflate methods that
 * return an instance of the concrete subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder.YearItem;

public abstract class ComponentsUiYearPickerItemBinding extends ViewDataBinding {
  public final TextView yearText;

  protected YearItem mItem;

  protected ComponentsUiYearPickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearText = yearText;
  }

  /**
   * Subclasses implement this to store the item and schedule a rebind. Callers set the item on
   * each bind, so a reused row shows the new year.
   */
  public abstract void setItem(YearItem Item);

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set globally, and
   * delegates to the four-argument overload.
   */
  public static ComponentsUiYearPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentsUiYearPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal inflates components_ui_year_picker_item and returns its binding. The cast
    // holds only while that layout is bound to this class. When attachToRoot is true, the inflated
    // view is added to root.
    return (ComponentsUiYearPickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.components_ui_year_picker_item, root, attachToRoot, _bindingComponent);
  }
}
