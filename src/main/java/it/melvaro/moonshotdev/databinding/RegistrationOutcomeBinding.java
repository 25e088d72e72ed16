/*
 * Maps the registration outcome layout. A subtitle text view and a back-to-login button, found by
 * id in slots 1 and 2, go to the base class. The root linear layout in slot 0 is kept here.
 * Nothing is bound, so invalidateAll only sets a flag that the next executeBindings clears.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class RegistrationOutcomeBinding extends ButtonFrameBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.registrazione_esito_subtitle_tv, 1);
        sViewsWithIds.put(R.id.back_to_login_btn, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public RegistrationOutcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private RegistrationOutcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 2) comes before the subtitle (slot 1) because the base constructor
        // takes them in that order.
        super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending pass that only clears mDirtyFlags.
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
