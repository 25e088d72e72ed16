/*
 * Binds an attachment row: an icon ImageView and a name TextView filled from an Attachment view
 * model, plus a trash icon found by id. setViewModel stores the model and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads the URL and name once per pass. The image
 * goes through the PictureLoader exposed by the DataBindingComponent, so the binding must be built
 * with a component that provides one.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder.Attachment;
import it.melvaro.moonshotdev.image.PictureLoader;
import it.melvaro.moonshotprod.R;

public class PrenotazioneDestinatarioBinding extends SceltaDestinatarioAllegatiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The trash icon is slot 3. Slots 1 and 2, the icon and the text, are found through
        // binding tags.
        sViewsWithIds.put(R.id.prenotazione_scelta_destinatario_allegati_trash, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PrenotazioneDestinatarioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: root, icon, text and trash.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PrenotazioneDestinatarioBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Fails at construction instead of on the first pass when no DataBindingComponent was
        // supplied, because executeBindings calls getPictureLoader on it.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icona.setTag(null);
        this.testo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 alone is enough, since executeBindings acts on either bit of mask 0x3.
            mDirtyFlags = 2;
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
    public void setViewModel(@Nullable Attachment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a model set during the update triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        java.lang.String viewModelName = null;
        Attachment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves URL and name null: the loader is handed a null URL and the
                // text is cleared.
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The broken-image drawable is resolved from the icon's own context on every pass and
            // handed to the loader along with the URL. What the loader does with each is decided
            // by PictureLoader.
            this.mBindingComponent.getPictureLoader().showImageWithError(this.icona, viewModelUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icona.getContext(), R.drawable.ic_broken_image_black_24dp));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testo, viewModelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled. A value of another type throws ClassCastException, and other ids
        // return false.
        if (5 == variableId) {
            setViewModel((Attachment) variable);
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
