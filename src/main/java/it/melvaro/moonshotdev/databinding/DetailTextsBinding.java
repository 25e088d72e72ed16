/*
 * Abstract data binding base for a details layout, exposing six TextViews and a RelativeLayout in
 * public final fields, plus a protected ItemInfo view model field. The constructor passes the
 * component, root and local field count to ViewDataBinding, then copies views from its argument
 * list into the fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class DetailTextsBinding extends androidx.databinding.ViewDataBinding {

    protected it.melvaro.moonshotdev.document.ui.panel.data.ItemInfo mViewModel;

    public final android.widget.TextView firstText;

    public final android.widget.TextView secondText;

    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;
    public final android.widget.TextView fifthText;
    public final android.widget.TextView lastText;
    public final android.widget.RelativeLayout detailsLayout;

    protected DetailTextsBinding(Object bindingComponent, View root, int localFieldCount,
                                 android.widget.TextView textTitle, android.widget.TextView textDescription, android.widget.TextView textDetailTitle, android.widget.RelativeLayout detailsHeaderLayout, android.widget.TextView textDetailDescription, android.widget.TextView textDescription2, android.widget.TextView textDetailDescription2, android.widget.RelativeLayout detailsLayout, android.widget.TextView textLongDescription) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = textTitle;
        this.secondText = textDescription;
        this.thirdText = textDetailTitle;
        // fourthText takes textDetailDescription, the fifth view argument, because
        // detailsHeaderLayout sits fourth. fifthText then takes textDescription2.
        this.fourthText = textDetailDescription;
        this.fifthText = textDescription2;
        this.detailsLayout = detailsLayout;
        this.lastText = textLongDescription;
    }
}
