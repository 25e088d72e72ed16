/*
 * Abstract binding for a layout with a RecyclerView, a container and a text view; the constructor
 * forwards the component, root and field count and stores none of the three views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLinearTextBinding extends ViewDataBinding {

    protected RecyclerLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LinearLayout contenitore
        , TextView textView10
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
