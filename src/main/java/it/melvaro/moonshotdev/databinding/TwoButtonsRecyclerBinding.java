/*
 * Base binding with negative and positive Buttons and a RecyclerView; the constructor passes root
 * and local field count to ViewDataBinding and keeps the three views as final public fields for
 * the code that shows the list and its two actions.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoButtonsRecyclerBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    public final RecyclerView recycler;

    protected TwoButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button negativeButton, Button positiveButton, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.recycler = recycler;
    }

}
