/*
 * Binds a ModificaDatiTitolareFields model to an edit form. setModel stores the model and sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings copies nine strings from the model into
 * nine text fields whenever either bit is set. Five of those fields are custom EditTexts handed to
 * ModificaDatiTitolareFragmentBinding; four plain EditTexts in slots 1 to 4 are kept here. The
 * spinners, close icon, save button and title text view are passed to the superclass but carry no
 * binding expression. Nothing writes user input back into the model.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import it.melvaro.moonshotprod.R;

public class HolderDataEditBinding extends ModificaDatiTitolareFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 10 to 14 to the views that have no expression; slots 1 to 9 are the bound fields
     * and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.impostazioni_close_iv, 11);
        sViewsWithIds.put(R.id.impostazioni_modifica_dati_titolare_cellulare_prefisso_sp, 12);
        sViewsWithIds.put(R.id.impostazioni_modifica_dati_titolare_provincia_sp, 13);
        sViewsWithIds.put(R.id.impostazioni_dati_titolare_modifica_salva_btn, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.EditText addressEt;
    @androidx.annotation.NonNull
    private final android.widget.EditText zipEt;
    @androidx.annotation.NonNull
    private final android.widget.EditText fiscalCodeEt;
    @androidx.annotation.NonNull
    private final android.widget.EditText extraEt;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public HolderDataEditBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses fifteen slots, indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HolderDataEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in its own constructor order. The five custom
        // EditTexts come from slots 9, 7, 8, 5 and 6, and the two AppCompatSpinners from slots 12
        // and 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[7]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[5]
            , (melvaro.it.uilibrary.editTexts.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the five bound custom fields that the superclass stored, just as the
        // lines below do for the fields held here.
        this.impostazioniModificaDatiTitolareTelefonoEt.setTag(null);
        this.impostazioniModificaDatiTitolareViaEt.setTag(null);
        this.impostazioniModificaDatiTitolareCivicoEt.setTag(null);
        this.impostazioniModificaDatiTitolareComuneEt.setTag(null);
        this.impostazioniModificaDatiTitolareCapEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressEt = (android.widget.EditText) bindings[1];
        this.addressEt.setTag(null);
        this.zipEt = (android.widget.EditText) bindings[2];
        this.zipEt.setTag(null);
        this.fiscalCodeEt = (android.widget.EditText) bindings[3];
        this.fiscalCodeEt.setTag(null);
        this.extraEt = (android.widget.EditText) bindings[4];
        this.extraEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. Bit 0x2 alone is enough, because
                // executeBindings tests the 0x3 mask.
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
    public void setModel(@androidx.annotation.Nullable it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiTitolareFragment.ModificaDatiTitolareFields Model) {
        // A null model is accepted. Every getter call is then skipped, and all nine fields receive
        // null text.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 5, and then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setModel arriving during the pass
        // schedules a fresh one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTelefonoLabel = null;
        java.lang.String modelIndirizzoLabel = null;
        java.lang.String modelNumeroCivicoLabel = null;
        java.lang.String modelCapLabel = null;
        java.lang.String modelCautionTitle = null;
        java.lang.String modelErrorTitle = null;
        java.lang.String modelCautionMessage = null;
        java.lang.String modelErrorMessage = null;
        it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiTitolareFragment.ModificaDatiTitolareFields model = mModel;
        java.lang.String modelCittaLabel = null;

        // Either a new model (0x1) or invalidateAll (0x2) makes the method read every getter
        // again; there is no finer tracking per field.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read once per pass. If the model's values change without a call
                // to setModel or invalidateAll, the fields keep their old text, since no
                // observable field is registered.
                if (model != null) {
                    modelTelefonoLabel = model.getTelefonoLabel();
                    modelIndirizzoLabel = model.getIndirizzoLabel();
                    modelNumeroCivicoLabel = model.getNumeroCivicoLabel();
                    modelCittaLabel = model.getCittaLabel();
                    modelCautionTitle = model.getCautionTitle();
                    modelErrorTitle = model.getErrorTitle();
                    modelCautionMessage = model.getCautionMessage();
                    modelErrorMessage = model.getErrorMessage();
                    modelCapLabel = model.getCapLabel();
                }
        }
        // Repeats the same mask, so reading and writing always happen in the same passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // The four fixed fields show name, birth date, fiscal code and e-mail (the model's
            // error/caution texts); the five editable ones the contact data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniModificaDatiTitolareTelefonoEt, modelTelefonoLabel);
            // After the phone label, the street, house number, city and postal code labels each go
            // into their matching custom field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniModificaDatiTitolareViaEt, modelIndirizzoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniModificaDatiTitolareCivicoEt, modelNumeroCivicoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniModificaDatiTitolareComuneEt, modelCittaLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impostazioniModificaDatiTitolareCapEt, modelCapLabel);
            // The four plain EditTexts take the model's error title, error message, caution title
            // and caution message, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEt, modelErrorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipEt, modelErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fiscalCodeEt, modelCautionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraEt, modelCautionMessage);
        }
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
