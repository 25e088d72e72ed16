package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AvvisiBinding extends ViewDataBinding {
    public final TextView countText;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    /** The view list under the name its screen reads. */
    @NonNull
    public final RecyclerView avvisiFragmentAvvisiRv;
    /** The view countText under the name its screen reads. */
    @NonNull
    public final TextView avvisiFragmentNumeroAvvisiTv;
    /** The view refreshLayout under the name its screen reads. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    /**
     * The argument order (list, count text, refresh layout) differs from the field order, so
     * subclasses must pass views in this order.
     */
    protected AvvisiBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, TextView countText, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.countText = countText;
        this.refreshLayout = refreshLayout;
        this.avvisiFragmentAvvisiRv = list;
        this.avvisiFragmentNumeroAvvisiTv = countText;
        this.swiperefresh = refreshLayout;
    }
}
