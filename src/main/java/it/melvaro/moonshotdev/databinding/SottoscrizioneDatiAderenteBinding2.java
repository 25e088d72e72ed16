/*
 * Concrete AderentiListItemBinding whose public constructor asks ViewDataBinding.mapBindings for
 * ten slots, hands six of them to the parent in a fixed order and keeps the card root and three
 * text views itself. setViewModel, or setVariable with id 5, stores the item, sets dirty bit 0 and
 * requests a rebind; executeBindings later reads the item's getters and writes four texts.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder.AderenteItem;
import it.melvaro.moonshotprod.R;

/**
 * Binds an AderenteItem into a card: the email goes to the email view and the title, description and
 * birth date go to three unnamed text views. Views listed in sViewsWithIds (slots 5 to 9) are
 * looked up by id only and are never written here.
 */
public class SottoscrizioneDatiAderenteBinding2 extends AderentiListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final CardView mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from construction; invalidateAll in the
     * constructor then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sottoscrizione_dati_aderente_card_title_tv, 5);
        sViewsWithIds.put(R.id.sottoscrizione_dati_aderente_elimina_iv, 6);
        sViewsWithIds.put(R.id.sottoscrizione_dati_aderente_modifica_iv, 7);
        sViewsWithIds.put(R.id.emailTv, 8);
        sViewsWithIds.put(R.id.sottoscrizione_messaggio_invito, 9);
    }


    public SottoscrizioneDatiAderenteBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SottoscrizioneDatiAderenteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 8 first, then slot 4 (the view that
        // later shows the email), slots 5 to 7, and slot 9 cast to LinearLayout.
        super(bindingComponent, root, 0, (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (LinearLayout) bindings[9]);
        // Among the parent's views only slot 4 has its tag cleared, as it is the one
        // executeBindings writes to.
        this.aderentiListaAderenteListItemNomeTv.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1; executeBindings tests mask 3 (bits 0 and 1), so a full invalidation
            // rewrites all four texts just as a new view model does.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel on another thread during
            // binding sets a fresh bit and is picked up by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmail = null;
        String viewModelDescrizione = null;
        String viewModelTitolo = null;
        String viewModelDataDiNascita = null;
        // Read once into a local so the getters and the writes below use the same item even if
        // mViewModel is replaced meanwhile.
        AderenteItem viewModel = mViewModel;

        if ((dirtyFlags & 3) != 0) {

            // With a null item all four locals stay null, and null is passed to each setText call
            // below.
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.descrizione
                viewModelDescrizione = viewModel.getCodiceFiscale();
                // read viewModel.titolo
                viewModelTitolo = viewModel.getNomeCognome();
                // read viewModel.dataDiNascita
                viewModelDataDiNascita = viewModel.getDataDiNascita();
            }
        }
        // Same mask as the read block, so the views are written exactly when the getters have run.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.aderentiListaAderenteListItemNomeTv, viewModelEmail);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitolo);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDescrizione);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDataDiNascita);
        }
    }

    @Override
    public void setViewModel(AderenteItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0 alone already meets mask 3, so one setViewModel call is enough for the next
            // executeBindings to rewrite the texts.
            mDirtyFlags |= 1;
        }
        // Notifies listeners of property id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this variable does not belong to this
        // layout.
        if (5 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((AderenteItem) variable);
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
