/*
 * Binds a service-search layout with no variables, mapping a header text, an auto-complete input,
 * and back and continue buttons into the inherited fields. Its only state is a dirty flag:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without touching any
 * view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete;
import it.melvaro.moonshotprod.R;

public class HomePrenotazionePrestazioneBinding extends PrestazioniSearchBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the array built by mapBindings; slot 0 is the FrameLayout root,
     * so the four ids take slots 1 to 4 and the array size is 5.
     */
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_prenotazione_prestazione_header_tv, 1);
        sViewsWithIds.put(R.id.home_prenotazione_prestazione_nome_etac, 2);
        sViewsWithIds.put(R.id.home_prenotazione_prestazione_back_btn, 3);
        sViewsWithIds.put(R.id.home_prenotazione_prestazione_continue_btn, 4);
    }
    
    private final FrameLayout mRoot;
    
    private long mDirtyFlags = -1;
    
    
    public HomePrenotazionePrestazioneBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    private HomePrenotazionePrestazioneBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The inherited constructor takes the buttons first, so slots 3 and 4 come before the
        // header at slot 1 and the input at slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[3], (Button) bindings[4], (TextView) bindings[1], (PrestazioniEditTextAutoComplete) bindings[2]
        );
        this.mRoot = (FrameLayout) bindings[0];
        // Clearing the root's tag drops the marker used during mapping; setRootTag then links this
        // binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
