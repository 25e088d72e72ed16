/*
 * Binds a layout of a StepperView and a FrameLayout content area to the fields of
 * StepperViewBinding, while the root LinearLayout stays in this class. There are no data
 * variables. The dirty flag only tracks whether a pass is pending between invalidateAll, which
 * sets 0x1 and calls requestRebind, and executeBindings, which clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class ImpostazioniDatiTitolareBinding2 extends StepperViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the stepper and slot 2 is the content FrameLayout. The private constructor
        // passes them in the opposite order, frame first, to match the parameters of the
        // superclass.
        sViewsWithIds.put(R.id.impostazioni_dati_titolare_sv, 1);
        sViewsWithIds.put(R.id.impostazioni_dati_titolare_esito_content_fl, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ImpostazioniDatiTitolareBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImpostazioniDatiTitolareBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (StepperView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass, so hasPendingBindings is true until
        // it runs.
        invalidateAll();
    }
    /**
     * Every bit is set at first, so the binding counts as pending before invalidateAll narrows the
     * flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass consists of resetting the flags.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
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
