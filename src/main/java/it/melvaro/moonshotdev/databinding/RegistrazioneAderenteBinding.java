/*
 * Binds a registration screen whose LinearLayout root holds a StepperView and a FrameLayout for
 * content. The public constructor fills a three-slot array with mapBindings, and the private
 * constructor passes the frame (slot 2) and the stepper (slot 1) to the StepperBinding3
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

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class RegistrazioneAderenteBinding extends StepperBinding3  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the stepper id to slot 1 and the content id to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits set at first, so hasPendingBindings returns true before the first executeBindings.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.registrazione_aderente_sv, 1);
        viewsWithIds.put(R.id.content, 2);
    }
    
    public RegistrazioneAderenteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the stepper and the content frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
            // Any nonzero value marks the binding dirty until executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private RegistrazioneAderenteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame (slot 2) is passed before the stepper (slot 1), matching the superclass
        // parameter order.
        super(bindingComponent, root , 0
            , (FrameLayout) bindings[2], (StepperView) bindings[1]);
        
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout set on the root view.
        this.rootLayout.setTag(null);
        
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
