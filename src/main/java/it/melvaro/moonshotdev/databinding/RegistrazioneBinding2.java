/*
 * Concrete binding for a registration form with a LinearLayout root and 22 views found by id: a
 * ScrollView, text fields, spinners, a radio group with two buttons, a checkbox, texts and a
 * button. mapBindings fills a 23-slot array with the root at 0 and each view at its index from
 * sViewsWithIds, and the constructor casts the entries to their widget types and hands them to
 * RegistrazioneAderenteFragmentBinding. No data is bound, so executeBindings only clears the flag
 * that invalidateAll sets.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public class RegistrazioneBinding2 extends RegistrazioneAderenteFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Indices 1 to 22 are each used once; adding a view means a new unused index and raising
        // the array length given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attivazione_scrollview, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.registrazione_nome_et, 3);
        sViewsWithIds.put(R.id.registrazione_cognome_et, 4);
        sViewsWithIds.put(R.id.registrazione_data_di_nascita_et, 5);
        sViewsWithIds.put(R.id.registrazione_email_et, 6);
        sViewsWithIds.put(R.id.registrazione_cellulare_prefisso_sp, 7);
        sViewsWithIds.put(R.id.registrazione_cellulare_et, 8);
        sViewsWithIds.put(R.id.registrazione_codice_fiscale_et, 9);
        sViewsWithIds.put(R.id.registrazione_sesso_rg, 10);
        sViewsWithIds.put(R.id.registrazione_sesso_uomo_rb, 11);
        sViewsWithIds.put(R.id.registrazione_sesso_donna_rb, 12);
        sViewsWithIds.put(R.id.registrazione_residenza_via_et, 13);
        sViewsWithIds.put(R.id.registrazione_residenza_civico_et, 14);
        sViewsWithIds.put(R.id.registrazione_residenza_comune_et, 15);
        sViewsWithIds.put(R.id.registrazione_residenza_provincia_sp, 16);
        sViewsWithIds.put(R.id.registrazione_residenza_cap_et, 17);
        sViewsWithIds.put(R.id.registrazione_delega, 18);
        sViewsWithIds.put(R.id.registrazione_delega_aderente, 19);
        sViewsWithIds.put(R.id.attivazione_aderenti_info_layout, 20);
        sViewsWithIds.put(R.id.attivazione_aderenti_info, 21);
        sViewsWithIds.put(R.id.registrazione_continua_btn, 22);
    }

    public RegistrazioneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots hold the root at index 0 and the 22 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RegistrazioneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order. Two EditText types
        // appear: slots 8, 13, 14, 15 and 17 are cast to the imported uilibrary EditText, while
        // slots 3, 4, 5, 6 and 9 use android.widget.EditText. Each cast must match the view class
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[21]
                , (LinearLayout) bindings[20]
                , (ScrollView) bindings[1]
                , (EditText) bindings[8]
                , (AppCompatSpinner) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[4]
                , (Button) bindings[22]
                , (android.widget.EditText) bindings[5]
                , (CheckBox) bindings[18]
                , (TextView) bindings[19]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (EditText) bindings[17]
                , (EditText) bindings[14]
                , (EditText) bindings[15]
                , (AppCompatSpinner) bindings[16]
                , (EditText) bindings[13]
                , (RadioButton) bindings[12]
                , (RadioGroup) bindings[10]
                , (RadioButton) bindings[11]
                , (TextView) bindings[2]
        );
        // The root is kept privately, since the superclass receives only the child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pending pass right away, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes nothing and only clears the pending flag under the lock.
            mDirtyFlags = 0;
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
            // Any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
