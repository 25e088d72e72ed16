/*
 * Binds a screen whose root is a LinearLayout holding a RecyclerView, a LinearLayout and a
 * TextView, and hands those three views to the ViewBindingHost constructor. The public constructor
 * fills a four-slot array with ViewDataBinding.mapBindings, and the private constructor casts each
 * slot to its view type. The layout has no variables, so a rebind does nothing but clear
 * dirtyFlags, and hasPendingBindings reports whether one is still outstanding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class ArchivioDocumentiFragmentBinding extends ViewBindingHost  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * Starts with every bit set, so hasPendingBindings returns true until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.archivio_documenti_fragment_documenti_rv, 1);
        viewsWithIds.put(R.id.archivio_documenti_fragment_tutti_doc_ll, 2);
        viewsWithIds.put(R.id.archivio_documenti_fragment_tutti_doc_tv, 3);
    }
    
    public ArchivioDocumentiFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids of viewsWithIds at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so executing bindings only marks the binding clean.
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
            // Any nonzero value counts as dirty; requestRebind schedules executeBindings, which
            // resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private ArchivioDocumentiFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView, 2 to LinearLayout and 3 to TextView, so renumbering
        // viewsWithIds needs matching casts here.
        super(bindingComponent, root , 0
            , (RecyclerView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout carried on the root view.
        this.rootLayout.setTag(null);
        
        // Stores this binding as a tag on root, where the data binding library looks it up later.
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
