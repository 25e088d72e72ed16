/*
 * Binds a layout that is a single TextView as the CarrelloDisponibilitaBinding subclass.
 * viewsWithIds is null, so mapBindings fills one slot, the root TextView, and the superclass gets
 * no views. With no variables, executeBindings only clears dirtyFlags; invalidateAll sets it and
 * requests a rebind, and hasPendingBindings reports whether it is nonzero.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewBinding extends CarrelloDisponibilitaBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view has an id to map; only the root is bound.
     */
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * All bits set at first, so hasPendingBindings is true until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    private final TextView textView;
    
    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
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
            // Any nonzero value marks the binding dirty until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root ,  0
            );
        
        // The root of this layout is itself the TextView, so slot 0 is cast straight to it.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        
        // Stores this binding as a tag on root for later lookup by the library.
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
