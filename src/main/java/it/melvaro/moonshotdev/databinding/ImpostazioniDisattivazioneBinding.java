/*
 * Binds a settings screen: a root layout and three text views filled from an
 * ImpostazioniDisattivazioneModel, plus a radio group of options and a button located only by id.
 * setViewModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Each
 * executeBindings pass reads title, label and subtitle once and writes them into their text views.
 * The radio buttons and the button carry no expressions, so their checked state and clicks are
 * left entirely to the code holding this binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.ImpostazioniDisattivazioneActivity;
import it.melvaro.moonshotprod.R;

public class ImpostazioniDisattivazioneBinding extends ImpostazioniDisattivazioneFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 14 are views found by id. Slots 0 to 3 are the root and the three bound text
     * views, found through the layout's binding tags.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.disattivazione_label_aderente, 5);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_rg, 6);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_non_trovo_le_strutture_rb, 7);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_prezzi_prestazioni_troppo_alti_rb, 8);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_tempi_troppo_lunghi_rb, 9);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_app_sito_non_utilizzabili_rb, 10);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_non_ho_bisogno_rb, 11);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_non_rispondo_rb, 12);
        sViewsWithIds.put(R.id.impostazioni_disattivazione_altro_rb, 13);
        sViewsWithIds.put(R.id.impostazioni_esito_home_btn, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelTextView;
    @NonNull
    private final TextView subtitleTextView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ImpostazioniDisattivazioneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 15 slots cover indexes 0 to 14, the highest id registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private ImpostazioniDisattivazioneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[9]
            , (Button) bindings[14]
            , (TextView) bindings[4]
            );
        // Clears the binding markers from the three bound text views and the root.
        this.impostazioniDisattivazioneTitoloTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTextView = (TextView) bindings[1];
        this.labelTextView.setTag(null);
        this.subtitleTextView = (TextView) bindings[2];
        this.subtitleTextView.setTag(null);
        setRootTag(view);
        // Triggers the first pass; with no model yet, all three texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 alone is enough, since executeBindings acts when either bit of mask 0x3 is
            // set.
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
    public void setViewModel(@Nullable ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable recognises, so listeners see the view model change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing in one locked step means a model set during the update
            // raises a new bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelTitle = null;
        ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves title, label and subtitle null, so all three views lose
                // their text.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniDisattivazioneTitoloTv, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled. A value of another type throws ClassCastException, and other ids
        // return false.
        if (5 == variableId) {
            setViewModel((ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel) variable);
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
