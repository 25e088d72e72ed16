/*
 * Concrete data binding for the holder data form. It maps fifteen view slots and passes an image,
 * a button, two spinners, a text view and five edit texts to the DatiTitolareFragmentBinding base.
 * It keeps four more edit texts itself and copies a HolderFormData model's fields into all nine
 * edit texts. setModel stores the model, marks bit 0x1 and schedules a pass, while invalidateAll
 * marks bit 0x2. executeBindings takes and clears the flags under the lock and rewrites every text
 * when either bit is set. No observable field is watched, so changes inside the same model object
 * appear only after setModel or invalidateAll runs again.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class SottoscrizioneTitolareBinding extends	DatiTitolareFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids 10 to 14 fill the slots that take no bound values. Slots 0 to 9 are the tagged root
        // and the nine edit texts written in executeBindings.
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.sottoscrizione_close_iv, 11);
        sViewsWithIds.put(R.id.sottoscrizione_modifica_dati_titolare_cellulare_prefisso_sp, 12);
        sViewsWithIds.put(R.id.sottoscrizione_modifica_dati_titolare_provincia_sp, 13);
        sViewsWithIds.put(R.id.sottoscrizione_dati_titolare_modifica_salva_btn, 14);
    }
    private final LinearLayout mboundView0;
    private final EditText mDatiEditText1;
    private final EditText mDatiEditText2;
    private final EditText mDatiEditText3;
    private final EditText mDatiEditText4;

    public SottoscrizioneTitolareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SottoscrizioneTitolareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (Button) bindings[14]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[9]
            , (AppCompatSpinner) bindings[12]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[7]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[8]
            , (AppCompatSpinner) bindings[13]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[5]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[6]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 stay in this class. The five edit texts whose tags are cleared below are
        // base-class fields built from slots 5 to 9.
        this.mDatiEditText1 = (EditText) bindings[1];
        this.mDatiEditText1.setTag(null);
        this.mDatiEditText2 = (EditText) bindings[2];
        this.mDatiEditText2.setTag(null);
        this.mDatiEditText3 = (EditText) bindings[3];
        this.mDatiEditText3.setTag(null);
        this.mDatiEditText4 = (EditText) bindings[4];
        this.mDatiEditText4.setTag(null);
        this.sottoscrizioneModificaDatiTitolareTelefonoEt.setTag(null);
        this.sottoscrizioneModificaDatiTitolareViaEt.setTag(null);
        this.sottoscrizioneModificaDatiTitolareCivicoEt.setTag(null);
        this.sottoscrizioneModificaDatiTitolareComuneEt.setTag(null);
        this.sottoscrizioneModificaDatiTitolareCapEt.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and is kept apart from the model bit 0x1,
                // so both can be pending at once. A fresh binding holds 0x2, and a following
                // setModel raises it to 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel.HolderFormData Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending 0x2 bit while adding 0x1.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable accepts for the model, so property listeners and
        // setVariable refer to one variable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so all nine texts in this pass come from the same object even if
        // setModel runs meanwhile.
        it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel.HolderFormData model = this.mModel;

        // The mask 0x3 covers both bits, so either a new model or invalidateAll rewrites all nine
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every field is set to null text. The form data answer the street
            // as province and the house number as city.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDatiEditText1, model != null ? model.getFullName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDatiEditText2, model != null ? model.getBirthDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDatiEditText3, model != null ? model.getReference() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDatiEditText4, model != null ? model.getEmail() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sottoscrizioneModificaDatiTitolareTelefonoEt, model != null ? model.getTelephoneNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sottoscrizioneModificaDatiTitolareViaEt, model != null ? model.getProvince() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sottoscrizioneModificaDatiTitolareCivicoEt, model != null ? model.getCity() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sottoscrizioneModificaDatiTitolareComuneEt, model != null ? model.getCityName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sottoscrizioneModificaDatiTitolareCapEt, model != null ? model.getPostalCode() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false. A non-null value of another type under id 5 throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setModel((it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel.HolderFormData) variable);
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
