/*
 * Base binding that exposes a RecyclerView and a TextView shown for the empty case, passing root
 * and local field count to ViewDataBinding and storing both views as final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final TextView emptyText;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

}
