/*
 * Binds a screen whose LinearLayout root holds a RecyclerView, an add row made of a LinearLayout
 * with an ImageView and a TextView, and a second TextView. The public constructor fills a six-slot
 * array with mapBindings, and the private constructor casts slots into the ImageListBinding
 * constructor. The layout has no variables, so executeBindings only clears dirtyFlags,
 * invalidateAll sets it and requests a rebind, and hasPendingBindings reports whether it is
 * nonzero.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class ImpostazioniAderentiBinding extends ImageListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its array slot, 1 to 5; slot 0 belongs to the root.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits set at first, so a rebind is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.impostazioni_aderenti_lista_rv, 1);
        viewsWithIds.put(R.id.impostazioni_aderenti_lista_aggiungi_aderente_ll, 2);
        viewsWithIds.put(R.id.impostazioni_aderenti_image_view_add, 3);
        viewsWithIds.put(R.id.impostazioni_aderenti_text_view_add, 4);
        viewsWithIds.put(R.id.impostazioni_aderenti_lista_num_aderenti_rimanenti_tv, 5);
    }
    
    public ImpostazioniAderentiBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; this only marks the binding clean.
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
            // Any nonzero value means dirty; requestRebind leads to executeBindings, which clears
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private ImpostazioniAderentiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (ImageView)
        // comes first, then 2, 5, 1 and 4, so the casts must stay in step with viewsWithIds.
        super(bindingComponent, root , 0
            , (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[1], (TextView) bindings[4]);
        
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout put on the root view.
        this.rootLayout.setTag(null);
        
        // Registers this binding as a tag on root so the data binding library can find it from the
        // view.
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
