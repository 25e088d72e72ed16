/*
 * Abstract binding for a layout with an image, a container, two text views and a RecyclerView; the
 * constructor forwards the component, root and field count to ViewDataBinding and stores none of
 * these five views, so no field exposes them.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView3
        , LinearLayout contenitore
        , TextView textView12
        , RecyclerView recyclerView
        , TextView infoTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
