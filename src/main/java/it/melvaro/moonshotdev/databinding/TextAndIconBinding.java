/*
 * Holds a title text and left and right LinearLayout containers. A subclass passes the views into
 * the constructor by position, and the constructor keeps three of them in final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndIconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Order is fixed: the title first, then each icon followed by its container.
     */
    protected TextAndIconBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatImageView leftIcon, LinearLayout leftContainer, AppCompatImageView rightIcon, LinearLayout rightContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
