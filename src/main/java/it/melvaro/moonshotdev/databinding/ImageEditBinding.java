/*
 * Abstract data-binding base for an image editing layout with a confirm button, an edit text and
 * several image views. It declares nothing beyond a constructor that hands the component, root and
 * observed field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageEditBinding extends ViewDataBinding {
    protected ImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, Button buttonConfirm, EditText geoEdittext, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
