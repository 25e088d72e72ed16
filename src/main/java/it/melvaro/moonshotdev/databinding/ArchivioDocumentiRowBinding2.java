/*
 * Binds one row of a document archive list to a RowLayout item. setItem stores the item and marks
 * it dirty; executeBindings then copies the item's strings, text-colour resource and content
 * description into the row's views. A dirty-flag word, guarded by the object lock, links the two:
 * bit 1 marks a new item and bit 2 a full invalidation, and either bit triggers the same full
 * pass. The views are found once by mapBindings into a seven-slot array and handed to the parent's
 * fields, except slot 1, which this class keeps.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout;
import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class ArchivioDocumentiRowBinding2 extends ArchivioDocumentiRowBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // Puts the view with this id in slot 6 of the mapBindings array; the other slots are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.archivio_documenti_row_info_rl, 6);
    }

    public ArchivioDocumentiRowBinding2(DataBindingComponent bindingComponent, View view) {
        // Seven slots: slot 0 is the root passed to the parent, slot 1 is kept here, and slots 2
        // to 6 go to the parent's other fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ArchivioDocumentiRowBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[0]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.sizeView.setTag(null);
        this.rowRoot.setTag(null);
        // The RelativeLayout in slot 1 is not one of the parent's fields, so it is kept here;
        // executeBindings writes the item's content description to it.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(RowLayout rowLayout) {
        this.mItem = rowLayout;
        synchronized (this) {
            // Bit 1 records that the item changed; it is ORed in so that a pending invalidation
            // bit 2 is not lost.
            this.mDirtyFlags |= 1;
        }
        // Notifies property id 5, the same id setVariable routes to setItem, then schedules a
        // rebind, which applies the new item later rather than inside this call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and zeroes the flags under the lock, so a setItem arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RowLayout rowLayout = this.mItem;
        Integer titoloColorResId = null;
        String formattedDay = null;
        String formattedMonth = null;
        String nomeDocumento = null;
        String aderente = null;
        String dateContentDescription = null;
        int dateVisibility = 0;
        int subtitleVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // With a null item every local stays null, so the pass clears all four texts and hides
            // both the subtitle and the date.
            if (rowLayout != null) {
                titoloColorResId = rowLayout.getTitoloColorResId();
                formattedDay = rowLayout.getFormattedDay();
                formattedMonth = rowLayout.getFormattedMonth();
                nomeDocumento = rowLayout.getNomeDocumento();
                aderente = rowLayout.getAderente();
                dateContentDescription = rowLayout.getDateContentDescription();
            }
            // Only null counts as missing: with formattedMonth null, dateVisibility becomes 8
            // (View.GONE), while an empty string keeps the value 0 (View.VISIBLE) and shows an
            // empty date.
            boolean isEmpty = formattedMonth == null;
            boolean isEmpty2 = aderente == null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isEmpty ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isEmpty2 ? 8 : 4;
            }
            // missing values hide their views
            dateVisibility = isEmpty ? 8 : 0;
            subtitleVisibility = isEmpty2 ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, formattedDay);
            TextViewBindingAdapter.setText(this.subtitleView, aderente);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.dateView, formattedMonth);
            this.dateView.setVisibility(dateVisibility);
            // The colour resource from the item is applied to sizeView before its text is set.
            ViewBindings.setTextColorRes(this.sizeView, titoloColorResId);
            TextViewBindingAdapter.setText(this.sizeView, nomeDocumento);
            // The content description is written only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(dateContentDescription);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is cast to RowLayout and routed through setItem, so the dirty bit and rebind happen
        // as for a direct call; any other id returns false.
        if (5 == variableId) {
            setItem((RowLayout) variable);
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
