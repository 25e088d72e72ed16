/*
 * Gives typed access to a screen under a FrameLayout root: a container LinearLayout, a
 * StepperView, a FragmentContainerView, a Space and a PrenotazioneCarrello widget, all located by
 * id and handed to the superclass. No variables are declared, so the binding never writes into
 * these views. The dirty flag only records whether the single empty pass has run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import it.melvaro.StepperView;
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello;
import it.melvaro.moonshotprod.R;

public class PrenotazioneActivityBinding extends PrenotazioneCarrelloBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by id; slot 0 is the root frame.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prenotazione_activity_container_ll, 1);
        sViewsWithIds.put(R.id.prenotazione_stepperview, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.prenotazione_carrello_space, 4);
        sViewsWithIds.put(R.id.prenotazione_carrello, 5);
    }
    @NonNull
    private final FrameLayout rootFrame;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PrenotazioneActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots cover the root plus the five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PrenotazioneActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // renumbering slots means moving each cast with its id.
        super(bindingComponent, view, 0
            , (FragmentContainerView) bindings[3]
            , (LinearLayout) bindings[1]
            , (PrenotazioneCarrello) bindings[5]
            , (Space) bindings[4]
            , (StepperView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit; it stays set until a pass clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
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
