/*
 * Declares a binding type that stores a header layout, a content layout and a title text passed in
 * by the subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;

    /**
     * The two LinearLayouts share a type, so only position keeps them apart: header first, then
     * content.
     */
    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout contentLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
