/*
 * Binds an AderenteItem to a card view. executeBindings copies the item's e-mail, full name, birth
 * date, fiscal code and activation status into text views, and tints the status radio button
 * according to that status. setItem stores the item and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2; both schedule a rebind through requestRebind. executeBindings later takes a copy of the
 * flags, clears them under the object's lock, and acts only when bit 0x1 or 0x2 was set. The
 * constructor maps the inflated views, clears their tags and calls invalidateAll, so the views are
 * bound once even before any item is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class AdherentInfoBinding extends AderentiListaAderenteItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 6 to 10 come from here, slot 0 holds the root card and slots 1 to 5 hold the views
     * that are written in executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_dati_aderente_card_title_tv, 6);
        sViewsWithIds.put(R.id.impostazioni_dati_aderente_elimina_iv, 7);
        sViewsWithIds.put(R.id.emailTv, 8);
        sViewsWithIds.put(R.id.btnReinviaInvito, 9);
        sViewsWithIds.put(R.id.messaggio_invito, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView surnameTv;
    @androidx.annotation.NonNull
    private final android.widget.TextView nameTv;
    @androidx.annotation.NonNull
    private final android.widget.TextView codeTv;
    @androidx.annotation.NonNull
    private final android.widget.RadioButton statusRadio;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public AdherentInfoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, from the root view. The private
        // constructor then casts each slot to a widget type, so a layout whose views differ from
        // these types fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdherentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6, 7, 8, 9 and 10 go to the superclass, which keeps them as its own fields;
        // slots 0, 1, 2, 3 and 5 are kept here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.emailTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.surnameTv = (android.widget.TextView) bindings[1];
        this.surnameTv.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[2];
        this.nameTv.setTag(null);
        this.codeTv = (android.widget.TextView) bindings[3];
        this.codeTv.setTag(null);
        this.statusRadio = (android.widget.RadioButton) bindings[5];
        this.statusRadio.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That costs
                // nothing, because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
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
    public void setItem(@androidx.annotation.Nullable it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderenteViewHolder.AderenteItem Item) {
        // A null item is accepted. executeBindings then writes null to every bound text and picks
        // the grey tint.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding with property id 5, and then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setItem that arrives after this point
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatus = null;
        java.lang.String itemEmail = null;
        java.lang.String itemBirthDate = null;
        java.lang.String itemFullName = null;
        java.lang.String itemFiscalCode = null;
        boolean itemStatusEqualsAttivo = false;
        boolean itemStatusEqualsDisattivato = false;
        int inactiveStatusColor = 0;
        int statusRadioTint = 0;

        it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderenteViewHolder.AderenteItem item = mItem;

        // Bit 0x1 (a new item) or bit 0x2 (invalidateAll) means every item value is read again;
        // there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.email
                    itemEmail = item.getEmail();
                    // read item.dataDiNascita
                    itemBirthDate = item.getDataDiNascita();
                    // read item.nomeCognome
                    itemFullName = item.getNomeCognome();
                    // read item.statoDiAttivazione
                    itemStatus = item.getStatoDiAttivazione();
                    // read item.codiceFiscale
                    itemFiscalCode = item.getCodiceFiscale();
                }

            // A null status, or a null item, leaves itemStatusEqualsAttivo false, so that case
            // takes the inactive branch below.
            if(itemStatus!=null) {
                // read item.status.equals("Attivo")
                itemStatusEqualsAttivo = itemStatus.equals("Attivo");
            }
            // Bits 0x4 and 0x8 exist only in the local copy and choose which color branch runs:
            // 0x8 for an active status, 0x4 for every other one.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusEqualsAttivo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the non-active case looks up the alternative color. For example, the status
        // "Disattivato" sets 0x4, then equalsDisattivato becomes true, 0x20 is set and the
        // deactivated color resource is used. Any other status, or null, also sets 0x4, but
        // equalsDisattivato stays false, 0x10 is set and the grey_adherents color is used.
        if ((dirtyFlags & 0x4L) != 0) {

                if(itemStatus!=null) {
                    // read item.status.equals("Disattivato")
                    itemStatusEqualsDisattivato = itemStatus.equals("Disattivato");
                }
            // Bits 0x10 and 0x20 record the result of the comparison, but nothing later in this
            // method reads them.
            if((dirtyFlags & 0x4L) != 0) {
                if(itemStatusEqualsDisattivato) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // orange for a deactivated status, grey for any other non-active one
                inactiveStatusColor = ViewDataBinding.getColorFromResource(this.statusRadio, itemStatusEqualsDisattivato ? R.color.orange_intesa_sanpaolo : R.color.grey_adherents);
        }
        // For an active status, inactiveStatusColor stays 0 and is never used, because the green
        // resource is chosen instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // green for an active status
            statusRadioTint = itemStatusEqualsAttivo ? ViewDataBinding.getColorFromResource(this.statusRadio, R.color.default_green_for_button) : inactiveStatusColor;

            // The texts are set on every pass, null included, so a null item empties all five
            // views. Note that surnameTv receives the full name and nameTv the birth date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTv, itemEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameTv, itemFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, itemBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTv, itemFiscalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusRadio, itemStatus);
            // Button tint lists exist from API 21. On older devices the status text still updates,
            // but the radio button keeps its default tint.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(statusRadioTint));
            }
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
