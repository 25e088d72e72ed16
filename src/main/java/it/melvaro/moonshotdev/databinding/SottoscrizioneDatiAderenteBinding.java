/*
 * Binds a details form to a header title string and an AderenteDetails view model. setHeaderTitle
 * sets dirty bit 0x1, setViewModel sets 0x2, and invalidateAll sets 0x4. executeBindings writes
 * the header text when 0x5 is flagged, and the four text fields from the model's getters when 0x6
 * is flagged. Slots 1 to 5 hold the bound views, slots 6 to 9 the id-only title, close icon, email
 * label and save button, and slot 0 the root.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public class SottoscrizioneDatiAderenteBinding extends SottoscrizioneAderentiFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits are set at first, so the first pass writes the header and all four fields.
   */
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sottoscrizione_titolo_dati_aderente, 6);
    sViewsWithIds.put(R.id.sottoscrizione_dati_aderente_chiudi_iv, 7);
    sViewsWithIds.put(R.id.emailTv, 8);
    sViewsWithIds.put(R.id.sottoscrizione_dati_aderente_modifica_salva_btn, 9);
  }
  
  public SottoscrizioneDatiAderenteBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setHeaderTitle(String headerTitle) {
    this.mHeaderTitle = headerTitle;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    // Notifies property listeners with the header variable's id; requestRebind then schedules the
    // pass.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(AderentiFormViewModel.AderenteDetails viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    } 
    // Notifies with the view model's id and schedules a rebind rather than binding immediately.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears the flags under the lock, so changes made during this pass trigger
      // another one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String headerTitle = this.mHeaderTitle;
    AderentiFormViewModel.AderenteDetails viewModel = this.mViewModel;
    // 0x1: headerTitle changed, 0x2: viewModel changed, 0x4: full rebind requested
    long headerTitleDirty = dirtyFlags & 0x5L;
    String codiceFiscale = null;
    long viewModelDirty = dirtyFlags & 0x6L;
    String email;
    String cognome;
    String nome;
    // A null view model leaves all four strings null. Since they are written whenever
    // viewModelDirty is set, clearing the model empties the fields.
    if (viewModelDirty != 0L && viewModel != null) {
      nome = viewModel.getNome();
      email = viewModel.getEmail();
      cognome = viewModel.getCognome();
      codiceFiscale = viewModel.getCodiceFiscale();
    } else {
      email = null;
      cognome = null;
      nome = null;
    } 
    if (viewModelDirty != 0L) {
      // Each of the four bound fields receives one getter's value. setText skips the write when
      // the text is unchanged.
      TextViewBindingAdapter.setText(this.emailField, codiceFiscale);
      TextViewBindingAdapter.setText(this.passwordField, cognome);
      TextViewBindingAdapter.setText(this.phoneField, email);
      TextViewBindingAdapter.setText(this.codeField, nome);
    } 
    if (headerTitleDirty != 0L) {
      // A null headerTitle clears the header text.
      TextViewBindingAdapter.setText(this.labelText, headerTitle);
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
      // 0x4 lies in both masks, so a full rebind writes the header and all four fields.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  private SottoscrizioneDatiAderenteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots appear shuffled. Each cast must
    // match the view type at that slot in the layout.
    super(bindingComponent, root, 0, (TextView)bindings[8], (ImageView)bindings[7], (EditText)bindings[4], (EditText)bindings[2], (TextView)bindings[3], (EditText)bindings[5], (Button)bindings[9], (EditText)bindings[1], (TextView)bindings[6]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    // The five bound views drop the binding tags that mapBindings used to locate them.
    this.emailField.setTag(null);
    this.passwordField.setTag(null);
    this.labelText.setTag(null);
    this.phoneField.setTag(null);
    this.codeField.setTag(null);
    setRootTag(root);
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
