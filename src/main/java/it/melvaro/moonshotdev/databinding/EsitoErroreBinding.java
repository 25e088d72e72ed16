/*
 * Binds an error-result layout that has no variables: it maps its views into the fields of the
 * inherited binding and keeps one dirty flag, so the data binding library knows when a pass is
 * pending. executeBindings has nothing to write and only clears that flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class EsitoErroreBinding extends InfoTextBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their slot in the bindings array; slot 0
     * holds the root, so the six ids use slots 1 to 6.
     */
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esito_errore_riporva_ll, 1);
        sViewsWithIds.put(R.id.esito_errore_numero_verde_ll, 2);
        sViewsWithIds.put(R.id.esito_errore_numero_verde_descr_tv, 3);
        sViewsWithIds.put(R.id.esito_errore_numero_verde_tv, 4);
        sViewsWithIds.put(R.id.esito_errore_numero_verde_attivo_tv, 5);
        sViewsWithIds.put(R.id.esito_errore_numero_verde_ventiquattro_ore_tv, 6);
    }
    
    private final LinearLayout mRoot;
    
    /**
     * All bits are set until the first pass, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1;
    
    
    public EsitoErroreBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    private EsitoErroreBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views are passed by slot in the order the inherited constructor declares its parameters,
        // so slot 5 comes first; reordering would put views in the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (LinearLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (LinearLayout) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
