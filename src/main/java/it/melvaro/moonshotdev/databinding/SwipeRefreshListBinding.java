package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Exposes the refresh layout, the list and the empty-state layout. Parameter order, with
 * recyclerView first, must match the subclass call.
 */
public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;

    /** The view recyclerView under the name its screen reads. */
    @NonNull
    public final RecyclerView recyclerview;
    /** The view emptyLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout storicoNotificheEmptyViewLl;
    /** The view swipeRefreshLayout under the name its screen reads. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    protected SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LinearLayout emptyLayout
        , SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerview = recyclerView;
        this.storicoNotificheEmptyViewLl = emptyLayout;
        this.swiperefresh = swipeRefreshLayout;
    }



}
