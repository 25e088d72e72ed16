/*
 * Concrete binding for a LinearLayout root holding a single TextView with id
 * R.id.prenotazione_carrello_beneficiario_row_beneficiario. mapBindings collects the root at index
 * 0 and the text at index 1, and the text goes to SingleTextBinding2. Nothing is bound to the
 * text, so invalidateAll just sets a flag and schedules a rebind, and executeBindings clears that
 * flag again.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class PrenotazioneCarrelloBeneficiarioBinding extends SingleTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 1L.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazione_carrello_beneficiario_row_beneficiario, 1);
    }

    public PrenotazioneCarrelloBeneficiarioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 2 matches the root plus the one id entry at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrenotazioneCarrelloBeneficiarioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view with that id is not a TextView, this cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared, and setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
