/*
 * Binds one day entry of an availability list. A DayLabels item arrives through setItem or
 * setVariable, which sets a dirty bit and asks for a rebind. executeBindings later copies the
 * item's day name, day number, month-year text and date description into three text views.
 * mDirtyFlags, guarded by this object's lock, links the setters, invalidateAll, hasPendingBindings
 * and the binding pass.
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

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DayViewHolder;
import it.melvaro.moonshotprod.R;

public class AvailabilitySlotsBinding extends PrenotazioneDisponibilitaGiorniBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id alone; the values 4 and 5 are their slots and must match the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prenotazione_disponibilita_fasce_orarie_recycler_view, 4);
        sViewsWithIds.put(R.id.prenotazione_disponibilita_giorni_liberi_delete, 5);
    }

    private final LinearLayout rootLayout;
    private final TextView firstTextView;
    private final TextView secondTextView;
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first pass runs.
     */
    private long mDirtyFlags = -1;

    public AvailabilitySlotsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5; slots 4 and 5 are resolved through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(DayViewHolder.DayLabels item) {
        this.item = item;
        synchronized (this) {
            // OR-ing in bit 0x1 keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setItem that arrives during the pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayViewHolder.DayLabels item = this.item;

        java.lang.String thirdText = null;
        java.lang.String secondText = null;
        java.lang.String contentDescriptionSecondText = null;
        java.lang.String firstText = null;

        // The 0x3 mask covers the item bit 0x1 and the 0x2 from invalidateAll. For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the texts are rebound.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all four strings null, so the pass clears the texts and the
            // content description.
            if (item != null) {
                secondText = item.getDayNumber();
                contentDescriptionSecondText = item.getDateDescription();
                firstText = item.getDayName();
                thirdText = item.getMonthYear();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Month-year goes to slot 1, the day number to slot 2, and the day name to the base
            // class's dayText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, thirdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, secondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, firstText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondTextView.setContentDescription(contentDescriptionSecondText);
            }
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
            // Sets only 0x2, which the 0x3 mask in executeBindings still accepts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private AvailabilitySlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 go to the base class in its parameter order; slots 0 to 2 are kept
        // privately here.
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (TextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[2];
        this.secondTextView.setTag(null);
        this.dayText.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Queues the first pass, which clears the texts if no item has been set yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted; a value that is not a DayLabels makes the cast throw
        // ClassCastException.
        if (5 == variableId) {
            setItem((DayViewHolder.DayLabels) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
