/*
 * Abstract data-binding base for an icon-and-text layout. It keeps the image and text views as
 * public fields and keeps the bound value in mItem for subclasses to read.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView textView;
    protected it.melvaro.moonshotdev.components.ui.h.ValueHolder mItem;
    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImageView;
        this.textView = textView;
    }
    }
