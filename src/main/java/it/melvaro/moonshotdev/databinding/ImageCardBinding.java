/*
 * Declares a binding type whose constructor stores the left and right icons and the container from
 * the views a subclass passes in.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Arguments arrive in the subclass's slot order: the left icon first and the container last.
     */
    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, FrameLayout frame, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
    }
}
