/*
 * Maps a form of 21 views into the superclass fields. These are two cards, text fields, two
 * spinners, a radio group with two buttons, two Password fields, a text view and a button. No
 * expressions are bound, so executeBindings only clears the dirty flag, and values are read and
 * written on the views directly. The flag starts with all bits set and invalidateAll sets it to 1,
 * so hasPendingBindings is true only between a request and the next pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.components.Password;
import melvaro.it.uilibrary.editTexts.EditText;

public class RegistrazioneBinding extends RegistrazioneTitolareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  static {
    sIncludes = null;
    // Each id maps to its slot in a 22-slot array, with the root at slot 0. The constructor's
    // casts depend on these exact numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.registrazione_dati_titolare_card, 1);
    sViewsWithIds.put(R.id.registrazione_nome_et, 2);
    sViewsWithIds.put(R.id.registrazione_cognome_et, 3);
    sViewsWithIds.put(R.id.registrazione_email_et, 4);
    sViewsWithIds.put(R.id.registrazione_cellulare_prefisso_sp, 5);
    sViewsWithIds.put(R.id.registrazione_cellulare_et, 6);
    sViewsWithIds.put(R.id.registrazione_codice_fiscale_et, 7);
    sViewsWithIds.put(R.id.registrazione_sesso_rg, 8);
    sViewsWithIds.put(R.id.registrazione_sesso_uomo_rb, 9);
    sViewsWithIds.put(R.id.registrazione_sesso_donna_rb, 10);
    sViewsWithIds.put(R.id.registrazione_data_di_nascita_tv, 11);
    sViewsWithIds.put(R.id.registrazione_residenza_via_et, 12);
    sViewsWithIds.put(R.id.registrazione_residenza_civico_et, 13);
    sViewsWithIds.put(R.id.registrazione_residenza_comune_et, 14);
    sViewsWithIds.put(R.id.registrazione_residenza_provincia_sp, 15);
    sViewsWithIds.put(R.id.registrazione_residenza_cap_et, 16);
    sViewsWithIds.put(R.id.registrazione_dati_login_card, 17);
    sViewsWithIds.put(R.id.registrazione_login_username_et, 18);
    sViewsWithIds.put(R.id.registrazione_login_password_et, 19);
    sViewsWithIds.put(R.id.registrazione_login_conferma_password_et, 20);
    sViewsWithIds.put(R.id.registrazione_continua_btn, 21);
  }
  
  public RegistrazioneBinding(DataBindingComponent bindingComponent, View root) {
    // 22 is the array size: the root plus the 21 id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no bound views, a rebind pass only resets the flag.
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private RegistrazioneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 18 is cast to the
    // platform EditText, the other text fields to the library EditText, and slots 19 and 20 to
    // Password. Each cast must match the view declared in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (EditText)bindings[6], (AppCompatSpinner)bindings[5], (EditText)bindings[7], (EditText)bindings[3], (Button)bindings[21], (TextView)bindings[11], (CardView)bindings[17], (CardView)bindings[1], (EditText)bindings[4], (Password)bindings[20], (Password)bindings[19], (android.widget.EditText)bindings[18], (EditText)bindings[2], (EditText)bindings[16], (EditText)bindings[13], (EditText)bindings[14], (AppCompatSpinner)bindings[15], (EditText)bindings[12], (RadioButton)bindings[10], (RadioGroup)bindings[8], (RadioButton)bindings[9]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Only the root drops its binding tag, because no child view carries a binding expression.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first empty pass, which clears the all-bits-set initial flag.
    invalidateAll();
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
