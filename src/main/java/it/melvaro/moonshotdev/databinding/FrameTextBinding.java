/*
 * Abstract binding for a view tree of three FrameLayouts and one TextView: the constructor hands
 * the root to ViewDataBinding and keeps only titleText, so the three frames get no field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, TextView titleText
) {
        super(_bindingComponent, _root, _localFieldCount
);
        this.titleText = titleText;
    }
}
