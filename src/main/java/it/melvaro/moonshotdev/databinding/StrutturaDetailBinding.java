/*
 * Concrete binding for a detail layout whose root is a NestedScrollView. It maps the content
 * container, description text, header and a FlowLayout container by id and passes them, with the
 * root, to ScrollableTagsBinding. The constructor maps the tree once, tags the root and requests a
 * first rebind. There are no variables, so each rebind only clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class StrutturaDetailBinding extends ScrollableTagsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4; slot 0 holds the NestedScrollView root itself.
        sViewsWithIds.put(R.id.struttura_detail_content_container_ll, 1);
        sViewsWithIds.put(R.id.struttura_detail_descrizione_tv, 2);
        sViewsWithIds.put(R.id.tipologia_prestazioni_header, 3);
        sViewsWithIds.put(R.id.struttura_detail_prestazioni_container, 4);
    }

    public StrutturaDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots (0 to 4) by walking the tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StrutturaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed to the superclass as the scroll view, in fourth place;
        // the FlowLayout from slot 4 comes before the header from slot 3, to match that
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (org.apmem.tools.layouts.FlowLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // scrollView is the root here, so clearing its tag removes the root tag that mapBindings
        // used.
        this.scrollView.setTag(null);
        // Links the root view to this binding for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll changes it to 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flags, and hasPendingBindings then reports
        // false.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Scheduled after the flag is set under the lock, so the next frame runs executeBindings.
        requestRebind();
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
