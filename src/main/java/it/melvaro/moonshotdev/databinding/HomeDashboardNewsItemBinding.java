/*
 * Holds the container and title text of a dashboard news row together with the AvvisoLayout item
 * it shows, and exposes the container a second time as homeDashboardAvvisoContainer. The static
 * inflate methods inflate R.layout.home_dashboard_news_item and cast the result to this type, and
 * setItem is left to a subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.home.avvisi.AvvisoLayout;
import it.melvaro.moonshotprod.R;

public abstract class HomeDashboardNewsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that a subclass's setItem can store the item here for binding.
     */
    protected AvvisoLayout mItem;

    /** The view container under the name its screen reads. */
    @NonNull
    public final LinearLayout homeDashboardAvvisoContainer;

    protected HomeDashboardNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout container, TextView titleText
) {
        super(_bindingComponent, _root, _localFieldCount
);
        this.container = container;
        this.titleText = titleText;
        // Both container fields point to the same LinearLayout, so a change made through either
        // name shows in the other.
        this.homeDashboardAvvisoContainer = container;
    }
    public abstract void setItem(@Nullable AvvisoLayout item);

    @NonNull
    public static HomeDashboardNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeDashboardNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding created for this layout is not this type or a
        // subclass.
        return (HomeDashboardNewsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_dashboard_news_item, root, attachToRoot, bindingComponent);
    }
}
