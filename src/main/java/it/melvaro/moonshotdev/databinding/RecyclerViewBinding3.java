/*
 * Abstract data binding for a layout with one RecyclerView, which the constructor stores in the
 * public recyclerView field after handing the component, root and field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class RecyclerViewBinding3 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected RecyclerViewBinding3(Object bindingComponent, View root, int localFieldCount,
                                   androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
