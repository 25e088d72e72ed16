/*
 * Maps the privacy settings layout. Twelve child views found by id fill slots 1 to 12: four radio
 * groups, five radio buttons, two justified text views and a save button. Slot 0, the root linear
 * layout, is kept here. No values are bound, so a pass only clears mDirtyFlags. This class sets no
 * radio state and attaches no listeners.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import it.melvaro.moonshotprod.R;

public class PrivacySettingsBinding extends RegistrazionePrivacyBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; for example, slot 7 is
     * cast to RadioGroup and passed first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.impostazioni_privacy_informativa_tv, 1);
        sViewsWithIds.put(R.id.registrazione_privacy_informativa_rg, 2);
        sViewsWithIds.put(R.id.registrazione_privacy_informativa_accepted_rb, 3);
        sViewsWithIds.put(R.id.registrazione_privacy_informativa_rejected_rb, 4);
        sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_rg, 5);
        sViewsWithIds.put(R.id.registrazione_privacy_fini_commerciali_accepted_rb, 6);
        sViewsWithIds.put(R.id.impostazioni_privacy_fini_commerciali_a_terzi_rg, 7);
        sViewsWithIds.put(R.id.registrazione_privacy_fini_commerciali_a_terzi_accepted_rb, 8);
        sViewsWithIds.put(R.id.registrazione_iniziative_commerciali_tv, 9);
        sViewsWithIds.put(R.id.registrazione_iniziative_commerciali_rg, 10);
        sViewsWithIds.put(R.id.registrazione_iniziative_commerciali_accepted_rb, 11);
        sViewsWithIds.put(R.id.registrazione_privacy_salva_btn, 12);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public PrivacySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Bit 0x1 only marks a pending pass; executeBindings does not test it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PrivacySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: 7, 5, 1, 11, 10, 9, 8, 6,
        // 3, 4, 2, 12. Only the informativa group passes both an accepted button (3) and a
        // rejected button (4).
        super(bindingComponent, root, 0
        , (RadioGroup) bindings[7]
        , (RadioGroup) bindings[5]
        , (JustifiedTextView) bindings[1]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[10]
        , (JustifiedTextView) bindings[9]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (Button) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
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
