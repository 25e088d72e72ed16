/*
 * Binds one member's personal-data card to a DatiAderenteLayout item: setItem or setVariable
 * stores the item and sets dirty bit 0x1, and executeBindings reads all ten getters and writes
 * nine texts plus the checkbox state in one step. Bit 0x2 comes from invalidateAll and forces the
 * same full write; the constructor triggers it, so the card is bound once even without an item.
 * Slots 1 to 10 of the mapped array hold the bound views, and slots 11 to 13 hold views that only
 * have ids.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.ImpostazioniDatiAderenteFragment;
import it.melvaro.moonshotprod.R;

public class ImpostazioniDatiAderenteBinding extends AderentiItemBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ids without binding expressions appear here; they use slots 11 to 13, after the root at
     * 0 and the ten bound views at 1 to 10, so mapBindings needs 14 slots.
     */
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.impostazioni_dati_aderente_modifica_iv, 12);
        sViewsWithIds.put(R.id.registrazione_delega_aderente, 13);
    }
    
    private final CardView mRoot;
    /**
     * The bound text views are private because only executeBindings writes them; the private
     * constructor fixes the slot each one comes from.
     */
    private final TextView mBirthDateText;
    private final TextView mEmailText;
    private final TextView mPhoneText;
    private final TextView mZipText;
    private final TextView mAddressText;
    private final TextView mCityText;
    private final TextView mSurnameText;
    private final TextView mNameText;
    private final TextView mFiscalCodeText;
    
    /**
     * Every bit is set at first, so a pass is reported pending before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;
    
    
    public ImpostazioniDatiAderenteBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setItem(final ImpostazioniDatiAderenteFragment.DatiAderenteLayout item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a later setItem starts a new pending
        // pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImpostazioniDatiAderenteFragment.DatiAderenteLayout item = this.item;
        String itemEmail = null;
        String itemFiscalCode = null;
        boolean itemChecked = false;
        String itemAddress = null;
        String itemSurname = null;
        String itemCity = null;
        String itemName = null;
        String itemPhone = null;
        String itemZip = null;
        String itemBirthDate = null;
        
        // With a null item every text becomes null and the checkbox is unchecked, so an empty card
        // shows none of a previous item's values.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                itemEmail = item.getEmail();
                itemFiscalCode = item.getFiscalCode();
                itemAddress = item.getAddress();
                itemSurname = item.getSurname();
                itemCity = item.getCity();
                itemName = item.getName();
                itemPhone = item.getPhone();
                itemChecked = item.isChecked();
                itemZip = item.getZip();
                itemBirthDate = item.getBirthDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            TextViewBindingAdapter.setText(this.mBirthDateText, itemBirthDate);
            TextViewBindingAdapter.setText(this.mEmailText, itemEmail);
            TextViewBindingAdapter.setText(this.mPhoneText, itemPhone);
            TextViewBindingAdapter.setText(this.mZipText, itemZip);
            TextViewBindingAdapter.setText(this.mAddressText, itemAddress);
            TextViewBindingAdapter.setText(this.mCityText, itemCity);
            TextViewBindingAdapter.setText(this.mSurnameText, itemSurname);
            TextViewBindingAdapter.setText(this.mNameText, itemName);
            TextViewBindingAdapter.setText(this.mFiscalCodeText, itemFiscalCode);
        }
    }
    
    private ImpostazioniDatiAderenteBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The inherited constructor gets the checkbox from slot 10 and the three id-only views
        // from slots 12, 13 and 11, in its parameter order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10], (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[11]
        );
        this.checkBox.setTag(null);
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        // Slot numbers follow the layout's bound views: the name is slot 1, the surname slot 2 and
        // the zip slot 9; swapping them would show each value in the wrong field.
        this.mBirthDateText = (TextView) bindings[3];
        this.mBirthDateText.setTag(null);
        this.mEmailText = (TextView) bindings[6];
        this.mEmailText.setTag(null);
        this.mPhoneText = (TextView) bindings[5];
        this.mPhoneText.setTag(null);
        this.mZipText = (TextView) bindings[9];
        this.mZipText.setTag(null);
        this.mAddressText = (TextView) bindings[7];
        this.mAddressText.setTag(null);
        this.mCityText = (TextView) bindings[8];
        this.mCityText.setTag(null);
        this.mSurnameText = (TextView) bindings[2];
        this.mSurnameText.setTag(null);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mFiscalCodeText = (TextView) bindings[4];
        this.mFiscalCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setItem((ImpostazioniDatiAderenteFragment.DatiAderenteLayout) variable);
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
