/*
 * Binds the availability screen layout, which holds a SlidingUpPanelLayout, two
 * SwipableMaterialCalendarViews, a Switch, a RecyclerView and several text and container views.
 * mapBindings collects eleven slots, ten of them by id. All eleven, including the FrameLayout root
 * at slot 0, go to the superclass, so this class adds no view field of its own. With no variables
 * or observed fields, mDirtyFlags is the only state, set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.widgets.SwipableMaterialCalendarView;
import it.melvaro.moonshotprod.R;

public class PrenotazioneDisponibilitaBinding2 extends PrenotazioneDisponibilitaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so the binding is pending from the start. The constructor's
     * invalidateAll then replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Assigns ids to slots 1 to 10. Slot 0 is the root, so mapBindings is given a size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_header_tv, 2);
        sViewsWithIds.put(R.id.weekCalendarView, 3);
        sViewsWithIds.put(R.id.monthCalendarView, 4);
        sViewsWithIds.put(R.id.slidingContent, 5);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_sempre_disponibile_header, 6);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_sempre_disponibile_switch_container, 7);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_sempre_disponibile_switch, 8);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_label, 9);
        sViewsWithIds.put(R.id.reservationAvailability_recyclerView, 10);
    }

    public PrenotazioneDisponibilitaBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The read and the reset share the lock used by invalidateAll and hasPendingBindings, so a
        // bit set concurrently survives to the next pass. With nothing to bind, the reset is the
        // whole effect.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the single bit 0x1 rather than ORing it, so any earlier bits are discarded.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private PrenotazioneDisponibilitaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the first view, and both calendar views are passed
        // separately (slots 4 and 3) because the superclass takes each one in its own parameter.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (SwipableMaterialCalendarView) bindings[4], (TextView) bindings[2], (TextView) bindings[9], (LinearLayout) bindings[6], (Switch) bindings[8], (LinearLayout) bindings[7], (RecyclerView) bindings[10], (LinearLayout) bindings[5], (SlidingUpPanelLayout) bindings[1], (SwipableMaterialCalendarView) bindings[3]);

        // rootLayout here is the inherited field filled from slot 0, so its lookup tag can be
        // cleared right after super returns. setRootTag and invalidateAll follow in the same order
        // as in the other bindings.
        rootLayout.setTag(null);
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
