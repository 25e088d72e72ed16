/*
 * Binds a notification history screen whose FrameLayout root holds an empty-view LinearLayout and
 * a SwipeRefreshLayout with a RecyclerView. The public constructor fills a four-slot array with
 * mapBindings, and the private constructor passes slots 3, 1 and 2 to the SwipeRefreshListBinding
 * constructor. With no variables, executeBindings only clears dirtyFlags; invalidateAll sets it
 * and requests a rebind, and hasPendingBindings reports whether it is nonzero.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.melvaro.moonshotprod.R;

public class StoricoNotificheBinding extends SwipeRefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the empty view to slot 1, the refresh layout to 2 and the list to 3; slot 0 is the
     * root.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits set initially, so a rebind is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.storico_notifiche_empty_view_ll, 1);
        viewsWithIds.put(R.id.swiperefresh, 2);
        viewsWithIds.put(R.id.recyclerview, 3);
    }
    
    public StoricoNotificheBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) 
                return true;
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks the binding dirty; the following rebind clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private StoricoNotificheBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (slot 3) comes first, then the empty view (1) and the refresh layout
        // (2), in the superclass parameter order.
        super(bindingComponent, root , 0
            , (RecyclerView) bindings[3], (LinearLayout) bindings[1], (SwipeRefreshLayout) bindings[2]);
        
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag the layout left on the FrameLayout root.
        this.rootLayout.setTag(null);
        
        // Stores this binding as a tag on root for lookup by the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
