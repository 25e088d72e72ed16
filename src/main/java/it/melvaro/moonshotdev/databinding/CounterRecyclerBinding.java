/*
 * Abstract binding for a layout holding a Counter and a RecyclerView; its constructor forwards
 * only the component, root and field count, keeping neither view in a field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melvaro.it.uilibrary.components.Counter;

public abstract class CounterRecyclerBinding extends ViewDataBinding {

    protected CounterRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Counter counter
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
