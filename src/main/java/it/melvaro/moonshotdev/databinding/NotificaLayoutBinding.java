/*
 * Abstract data binding for a notification banner layout, holding a BannerContent view model and
 * public icon, title, date and body views. Both inflate overloads take no parent: they load
 * notifica_layout with a null root and false for attaching. The shorter overload uses
 * DataBindingUtil's default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for NotificaLayout cell.
 */
public abstract class NotificaLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected it.melvaro.moonshotdev.components.ui.notification.NotificationBanner.BannerContent mViewModel;

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView titleText;
    public final android.widget.TextView dateText;

    public final android.widget.TextView bodyText;


    /**
     * imageCharged sits between the title and date arguments, so textDate is the fourth view
     * argument. textLongDescription, which fills bodyText, is the fifth.
     */
    protected NotificaLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                    android.widget.ImageView imageIcon, android.widget.TextView notificationTitle, android.widget.ImageView imageCharged, android.widget.TextView textDate, android.widget.TextView textLongDescription) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = imageIcon;
        this.titleText = notificationTitle;
        this.dateText = textDate;
        this.bodyText = textLongDescription;
    }
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.components.ui.notification.NotificationBanner.BannerContent viewModel);
    @NonNull
    public static NotificaLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificaLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root the inflater applies no parent layout parameters, so whoever adds the
        // view to a container must provide them.
        return (NotificaLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.notifica_layout, null, false, bindingComponent);
    }
}
