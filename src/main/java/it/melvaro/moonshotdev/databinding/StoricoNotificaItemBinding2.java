/*
 * Concrete StoricoNotificaItemBinding that maps six view slots from the root, gives all six to the
 * parent constructor and clears the tags of the five it writes. An AvvisoItem arrives through
 * setViewModel or setVariable with id 5, which sets dirty bit 0 and requests a rebind;
 * executeBindings then copies the item's date, title, icon value, note, text colour and
 * highlighted strings into the views. The title view is hidden when the title is null.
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

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.AvvisoViewHolder.AvvisoItem;
import it.melvaro.moonshotprod.R;

import java.util.Date;

import melvaro.it.uilibrary.textViews.TextViewItemActionDate;

public class StoricoNotificaItemBinding2 extends StoricoNotificaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider, slot 5, is looked up by id only and is not written in executeBindings.
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * -1 sets every bit so the binding is pending from construction; invalidateAll in the
     * constructor then sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public StoricoNotificaItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoricoNotificaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: root layout 0, action date 4, title 3,
        // icon 1, description 2, divider 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextViewItemActionDate) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // The divider's tag is left as set at inflation, since nothing binds to it.
        this.rgStoricoNotifiche.setTag(null);
        this.tvActionDate.setTag(null);
        this.tvItemTitle.setTag(null);
        this.imgItem.setTag(null);
        this.tvNewsDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is bit 1, covered by mask 0x3, so a full invalidation rewrites every bound
                // view.
                mDirtyFlags = 2;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a setViewModel arriving during binding sets a new
            // bit for the next rebind.
            mDirtyFlags = 0;
        }
        Date viewModelData = null;
        String viewModelTitolo = null;
        int viewModelTitoloVisibility = 0;
        int viewModelIcona = 0;
        String viewModelDescrizione = null;
        String viewModelTitoloTvContentDescription = null;
        // Read once so every getter and write below works on one item even if mViewModel is
        // replaced meanwhile.
        AvvisoItem viewModel = mViewModel;
        String viewModelDescrizioneContentDescription = null;
        int viewModelDescrizioneColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings and date stay null and the ints stay 0, so the
                // views are written with those values.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getDate();
                    // read viewModel.titolo
                    viewModelTitolo = viewModel.getTitolo();
                    // read viewModel.icona
                    viewModelIcona = viewModel.getPosition();
                    // read viewModel.descrizione
                    viewModelDescrizione = viewModel.getNote();
                    // read viewModel.titoloContentDescription
                    viewModelTitoloTvContentDescription = viewModel.getTitoloHighlighted();
                    // read viewModel.descrizioneContentDescription
                    viewModelDescrizioneContentDescription = viewModel.getNoteHighlighted();
                    // read viewModel.descrizioneColor
                    viewModelDescrizioneColor = viewModel.getTextColor();
                }


                // read viewModel.titolo == null
                boolean viewModelTitoloNull = (viewModelTitolo) == (null);
            // Bit 0x8 marks a null title and 0x4 a present one, on the local copy of the flags
            // only.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitoloNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.titolo == null ? View.GONE : View.VISIBLE
                viewModelTitoloVisibility = ((viewModelTitoloNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvActionDate.setDate(viewModelData);
            TextViewBindingAdapter.setText(this.tvItemTitle, viewModelTitolo);
            this.tvItemTitle.setVisibility(viewModelTitoloVisibility);
            // The ints from getPosition and getTextColor go to ViewBindings; with a null item both
            // receive 0.
            ViewBindings.bindImageResource(this.imgItem, viewModelIcona);
            TextViewBindingAdapter.setText(this.tvNewsDescription, viewModelDescrizione);
            ViewBindings.setTextColorRes(this.tvNewsDescription, viewModelDescrizioneColor);

            // Sets the highlighted title and note as content descriptions, which accessibility
            // services read in place of the shown text, only when the SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvItemTitle.setContentDescription(viewModelTitoloTvContentDescription);
                this.tvNewsDescription.setContentDescription(viewModelDescrizioneContentDescription);
            }
        }
    }

    @Override
    public void setViewModel(AvvisoItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone meets mask 0x3, so one call is enough for the next executeBindings to
            // rewrite every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a non-AvvisoItem value with id 5 throws ClassCastException
        // in the cast.
        if (5 == variableId) {
            setViewModel((AvvisoItem) variable);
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
