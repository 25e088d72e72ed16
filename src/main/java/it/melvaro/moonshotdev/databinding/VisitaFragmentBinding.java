/*
 * Concrete data binding for the visit fragment, rooted at a SlidingUpPanelLayout and holding tabs,
 * two ViewPagers, a CirclePageIndicator, a SwipableLinearLayout, and frame and linear containers.
 * mapBindings fills a nine-slot array using the ids in sViewsWithIds. The private constructor
 * casts each slot and passes it to VisitFragmentBinding, and the binding then registers itself on
 * the root and requests a rebind. There are no variables, so executeBindings only clears the dirty
 * flags.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VisitaFragmentBinding extends VisitFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices 1 to 8 are slots in the mapBindings result; slot 0 is the root, found through
        // its layout tag. Changing an index here means changing the matching cast in the private
        // constructor.
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.accessibility_fl, 1);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.mainContainer, 2);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.visita_fragment_tabs, 3);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.visita_fragment_viewpager, 4);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.visita_fragment_swipable_linear_layout, 5);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.panelContent, 6);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.prenotazioni_viewpager, 7);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.prenotazioni_recycler_view_indicator, 8);
    }

    public VisitaFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VisitaFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow VisitFragmentBinding's parameter order, not slot order. Slot 6
        // (panelContent) is passed third, and slot 0, the root panel, is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (it.melvaro.moonshotdev.ui.widgets.SwipableLinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // slidingPanel is bindings[0], the root, so this clears the root's tag.
        this.slidingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // the flags to zero.
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to schedule executePendingBindings rather than binding at
        // once.
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
