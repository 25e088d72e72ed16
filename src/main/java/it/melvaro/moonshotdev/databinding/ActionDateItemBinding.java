/*
 * Binds one notice row item to a five-view row: setItem or setVariable stores the item, marks it
 * dirty and asks for a rebind, and executeBindings then copies the item's date, description, icon,
 * title and title colour into the views. A single long of dirty bits, guarded by the instance
 * lock, is shared by every method; bit 0x1 means the item changed and bit 0x2 means a full refresh
 * was requested. The private constructor calls invalidateAll, so the first pass runs even if no
 * item is ever set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder;
import melvaro.it.uilibrary.textViews.TextViewItemActionDate;

public class ActionDateItemBinding extends AvvisiRowBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    final private static SparseIntArray sViewsWithIds = null;
    
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1;
    
    public ActionDateItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree and fills an array of five views, slot 0 being the
        // root; the private constructor reads them back by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setItem(final AvvisoViewHolder.AvvisoLayout item) {
        this.viewModel = item;
        synchronized(this) {
            // Or-ing keeps a pending full-refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvvisoViewHolder.AvvisoLayout viewModel = this.viewModel;
        Integer viewModelTitoloColorResId = null;
        int viewModelDescrizioneViewGONEViewVISIBLE = 0;
        String viewModelDescrizione = null;
        int viewModelIconaResId = 0;
        Date viewModelData = null;
        String viewModelTitolo = null;
        
        // Mask 0x3 covers both the item bit and the full-refresh bit. With a null item every value
        // keeps its default: null texts, icon resource 0, null colour, and the description view
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                // read viewModel.titoloColorResId
                viewModelTitoloColorResId = viewModel.getTitoloColorResId();
                // read viewModel.descrizione
                viewModelDescrizione = viewModel.getDescrizione();
                // read viewModel.iconaResId
                viewModelIconaResId = viewModel.getIconaResId();
                // read viewModel.titolo
                viewModelTitolo = viewModel.getTitolo();
                // read viewModel.data
                viewModelData = viewModel.getData();
            }
            // read viewModel.descrizione == null
            boolean viewModelDescrizioneNull = viewModelDescrizione == null;
            
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDescrizioneNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.descrizione == null ? View.GONE : View.VISIBLE
            viewModelDescrizioneViewGONEViewVISIBLE = viewModelDescrizioneNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textAction.setDate(viewModelData);
            // The description goes into titleText, which is shown only when the description is not
            // null: "Nota" gives VISIBLE, while null gives GONE and takes the view out of the
            // layout.
            TextViewBindingAdapter.setText(this.titleText, viewModelDescrizione);
            this.titleText.setVisibility(viewModelDescrizioneViewGONEViewVISIBLE);
            ViewBindings.bindImageResource(this.icon, viewModelIconaResId);
            // The title, not the date, fills dateText, and its colour comes from the item's colour
            // resource id.
            TextViewBindingAdapter.setText(this.dateText, viewModelTitolo);
            ViewBindings.setTextColorRes(this.dateText, viewModelTitoloColorResId);
        }
    }
    
    private ActionDateItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0], (TextViewItemActionDate) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]
        );
        // Clearing each tag removes the layout's binding marker once the view has been mapped into
        // its field.
        this.rootLayout.setTag(null);
        this.textAction.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setItem((AvvisoViewHolder.AvvisoLayout) variable);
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
