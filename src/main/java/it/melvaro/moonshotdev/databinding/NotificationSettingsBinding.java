/*
 * Binds a NestedScrollView screen of labelled rows and Switch controls to the fields of
 * PaymentSettingsBinding. The public constructor lets mapBindings fill a 32-slot array from the id
 * table. The private constructor then casts slots 1 to 31 into the superclass constructor, in that
 * constructor's parameter order. There are no variables or observable fields, so executeBindings
 * only clears mDirtyFlags, which invalidateAll and hasPendingBindings also use under a lock on
 * this object.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class NotificationSettingsBinding extends PaymentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a distinct slot from 1 to 31; those 31 slots plus the root at slot 0 give
        // the size of 32 used below. Adding a view means adding an id here, raising that size and
        // passing the new slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.impostazioni_notifica_email_rl, 1);
        sViewsWithIds.put(R.id.impostazioni_notifica_email_text_tv, 2);
        sViewsWithIds.put(R.id.impostazioni_notifica_email_arrow_iv, 3);
        sViewsWithIds.put(R.id.impostazioni_notifica_numero_telefono_rl, 4);
        sViewsWithIds.put(R.id.impostazioni_notifica_numero_telefono_text_tv, 5);
        sViewsWithIds.put(R.id.impostazioni_notifica_numero_telefono_arrow_iv, 6);
        // From slot 7 to 24 the slots alternate, an odd TextView slot followed by an even Switch
        // slot. Slot 25 is a LinearLayout, and slots 26 to 31 alternate the same way again.
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_notifica_prenotazioni_tv, 7);
        sViewsWithIds.put(R.id.impostazioni_prenotazioni_push_switch, 8);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_email_prenotazioni_tv, 9);
        sViewsWithIds.put(R.id.impostazioni_prenotazioni_email_switch, 10);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_sms_prenotazioni_tv, 11);
        sViewsWithIds.put(R.id.impostazioni_prenotazioni_sms_switch, 12);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_notifica_novita_tv, 13);
        sViewsWithIds.put(R.id.impostazioni_novita_push_switch, 14);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_email_novita_tv, 15);
        sViewsWithIds.put(R.id.impostazioni_novita_email_switch, 16);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_sms_novita_tv, 17);
        sViewsWithIds.put(R.id.impostazioni_novita_sms_switch, 18);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_notifica_commerciale_tv, 19);
        sViewsWithIds.put(R.id.impostazioni_proposte_commerciali_push_switch, 20);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_email_commerciale_tv, 21);
        sViewsWithIds.put(R.id.impostazioni_proposte_commerciali_email_switch, 22);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_sms_commerciale_tv, 23);
        sViewsWithIds.put(R.id.impostazioni_proposte_commerciali_sms_switch, 24);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_servizio_ll, 25);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_notifica_servizio_tv, 26);
        sViewsWithIds.put(R.id.impostazioni_servizio_push_switch, 27);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_email_servizio_tv, 28);
        sViewsWithIds.put(R.id.impostazioni_servizio_email_switch, 29);
        sViewsWithIds.put(R.id.impostazioni_notifica_activity_sms_servizio_tv, 30);
        sViewsWithIds.put(R.id.impostazioni_servizio_sms_switch, 31);
    }

    // views
    @NonNull
    private final NestedScrollView mRoot;

    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order: eight TextViews, the LinearLayout from
        // slot 25, four more TextViews, then the ImageView, RelativeLayout and TextView of each of
        // two rows (3, 1, 2 and 6, 4, 5), then twelve Switches. Any cast that does not match the
        // view's real type throws ClassCastException.
        super(bindingComponent, root, 0, ((TextView) bindings[21]), ((TextView) bindings[15]), ((TextView) bindings[9]), ((TextView) bindings[28]), ((TextView) bindings[19]), ((TextView) bindings[13]), ((TextView) bindings[7]), ((TextView) bindings[26]), ((LinearLayout) bindings[25]), ((TextView) bindings[23]), ((TextView) bindings[17]), ((TextView) bindings[11]), ((TextView) bindings[30]), ((ImageView) bindings[3]), ((RelativeLayout) bindings[1]), ((TextView) bindings[2]), ((ImageView) bindings[6]), ((RelativeLayout) bindings[4]), ((TextView) bindings[5]), ((Switch) bindings[16]), ((Switch) bindings[14]), ((Switch) bindings[18]), ((Switch) bindings[10]), ((Switch) bindings[8]), ((Switch) bindings[12]), ((Switch) bindings[22]), ((Switch) bindings[20]), ((Switch) bindings[24]), ((Switch) bindings[29]), ((Switch) bindings[27]), ((Switch) bindings[31]));
        // initialize view
        this.mRoot = ((NestedScrollView) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, so the first scheduled pass runs one executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flags under the lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
