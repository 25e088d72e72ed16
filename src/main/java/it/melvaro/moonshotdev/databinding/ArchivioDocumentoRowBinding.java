/*
 * Binds a document row: a root and an info container, four text views filled from a RowLayout view
 * model, and eight action views looked up only by id. setViewModel stores the model and raises bit
 * 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. On the next executeBindings pass the model's
 * getters are read once and pushed into the views as day, month, name and aderente text, two
 * visibility states, a title colour and the info container's content description. Every read and
 * write of the flags happens inside a block synchronized on the binding, so a change made while a
 * pass runs is kept for the following pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout;
import it.melvaro.moonshotprod.R;

public class ArchivioDocumentoRowBinding extends StoricoAzioneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no binding expression to their slot in the array built by
     * mapBindings. Slots 0 to 5 are the root, the info container and the four bound text views,
     * which are found through the layout's binding tags, so numbering here starts at 6.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.archivio_documenti_row_rl, 6);
        sViewsWithIds.put(R.id.archivio_documenti_row_info_rl, 7);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_apri_pdf_ll, 8);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_apri_pdf_iv, 9);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_salva_pdf_ll, 10);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_salva_pdf_iv, 11);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_condividi_ll, 12);
        sViewsWithIds.put(R.id.archivio_dettaglio_documento_condividi_iv, 13);
    }
    @NonNull
    private final RelativeLayout documentRow;
    @NonNull
    private final RelativeLayout documentInfoRow;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ArchivioDocumentoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the slot count, covering indexes 0 to 13; it must grow if a slot above 13 is
        // registered.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ArchivioDocumentoRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[6]
            );
        // Clears the tag the layout used to locate each bound view, so those tags no longer carry
        // binding markers.
        this.primoTesto.setTag(null);
        this.secondoTesto.setTag(null);
        this.terzoTesto.setTag(null);
        this.quartoTesto.setTag(null);
        this.documentRow = (RelativeLayout) bindings[0];
        this.documentRow.setTag(null);
        this.documentInfoRow = (RelativeLayout) bindings[1];
        this.documentInfoRow.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view afterwards.
        setRootTag(view);
        // Schedules the first pass. With no view model set yet, that pass writes null text
        // everywhere and hides secondoTesto and terzoTesto.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 2 alone is enough, because executeBindings acts whenever
            // either bit of the mask 0x3 is set.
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
    public void setViewModel(@Nullable RowLayout viewModel) {
        // Only the dirty bit is written under the lock; executeBindings binds whichever model was
        // stored last.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable accepts, so listeners on this binding learn
        // that the view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A setViewModel arriving while the
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAderente = null;
        java.lang.Integer viewModelTitoloColorResId = null;
        java.lang.String viewModelNomeDocumento = null;
        java.lang.String viewModelDateContentDescription = null;
        int viewModelSecondoTestoVisible = 0;
        int viewModelTerzoTestoVisible = 0;
        java.lang.String viewModelFormattedDay = null;
        java.lang.String viewModelFormattedMonth = null;
        RowLayout viewModel = mViewModel;
        boolean viewModelFormattedMonthIsNull = false;
        boolean viewModelAderenteIsNull = false;

        // With a null view model every value stays null, which blanks all four texts and treats
        // both optional fields as missing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titoloColorResId
                    viewModelTitoloColorResId = viewModel.getTitoloColorResId();
                    // read viewModel.formattedDay
                    viewModelFormattedDay = viewModel.getFormattedDay();
                    // read viewModel.formattedMonth
                    viewModelFormattedMonth = viewModel.getFormattedMonth();
                    // read viewModel.dateContentDescription
                    viewModelDateContentDescription = viewModel.getDateContentDescription();
                    // read viewModel.nomeDocumento
                    viewModelNomeDocumento = viewModel.getNomeDocumento();
                    // read viewModel.aderente
                    viewModelAderente = viewModel.getAderente();
                }

                viewModelFormattedMonthIsNull = viewModelFormattedMonth == null;
                viewModelAderenteIsNull = viewModelAderente == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFormattedMonthIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAderenteIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // missing values hide their text views
                viewModelSecondoTestoVisible = viewModelAderenteIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // Example: aderente "X" with a null formattedMonth makes secondoTesto VISIBLE and
                // terzoTesto GONE. GONE also releases the space the view took in the layout.
                viewModelTerzoTestoVisible = viewModelFormattedMonthIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primoTesto, viewModelFormattedDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondoTesto, viewModelAderente);
            this.secondoTesto.setVisibility(viewModelSecondoTestoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terzoTesto, viewModelFormattedMonth);
            this.terzoTesto.setVisibility(viewModelTerzoTestoVisible);
            // The colour resource id is null when no view model is set; how null is handled is
            // decided by ViewBindings.setTextColorRes.
            ViewBindings.setTextColorRes(this.quartoTesto, viewModelTitoloColorResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quartoTesto, viewModelNomeDocumento);
            // View.setContentDescription exists from API level 4, so the check keeps the call off
            // older platforms. The description goes on the info container, not on the text views.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.documentInfoRow.setContentDescription(viewModelDateContentDescription);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is handled. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false to tell the caller the variable is
        // not part of this layout.
        if (5 == variableId) {
            setViewModel((RowLayout) variable);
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
