/*
 * Abstract binding for one item of a month-year picker; it exposes no views, only setItem for a
 * Layout value that a concrete subclass binds, plus static inflate methods that create it from
 * components_ui_month_year_picker_month_item.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthViewHolder.Layout;
import it.melvaro.moonshotprod.R;

public abstract class MonthYearPickerItemBinding extends ViewDataBinding {
    /**
     * Held for subclasses; setItem here is abstract, so assigning it is left to them.
     */
    protected Layout mMonthYearPickerItem;

    protected MonthYearPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Layout item);

    public static MonthYearPickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthYearPickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MonthYearPickerItemBinding>inflateInternal(inflater, R.layout.components_ui_month_year_picker_month_item, root, attachToRoot, component);
    }
}
