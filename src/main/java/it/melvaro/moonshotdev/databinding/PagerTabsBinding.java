/*
 * Binds a layout holding a TabLayout and a ViewPager under a LinearLayout root. It has no
 * variables, so it only exposes the two views and tracks a single dirty bit. The static viewIds
 * table maps the tab and pager resource ids to slots 1 and 2 of the array built by mapBindings,
 * and slot 0 is the root.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.melvaro.moonshotprod.R;

public class PagerTabsBinding extends TabbedPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.view_pager, 2);
    }
    private final LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor reduces it to 0x1; executeBindings
     * then zeroes it, which ends hasPendingBindings.
     */
    private long dirtyFlags = -1L;
    public PagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private PagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1], (ViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // marks every binding as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while some binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    // this layout has no variables, so executing only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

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
