/*
 * Concrete binding for a RelativeLayout root with twelve views found by id: containers, texts and
 * a WidgetPrenotazioneSummary. mapBindings fills a 13-slot array with the root at 0 and each id at
 * the index given in sViewsWithIds, and the constructor casts those entries and passes them to
 * WidgetPrenotazioneSummaryBinding2. No variables are bound, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary;
import it.melvaro.moonshotprod.R;

public class PrenotazioneThankYouBinding extends WidgetPrenotazioneSummaryBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Indices 1 to 12 must each be used once and stay below the array length passed to
        // mapBindings; a new id needs a new index and a larger length.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prenotazioneThankYouGoToCalendarBtn, 1);
        sViewsWithIds.put(R.id.prenotazioneThankYouGoToHomePageBtn, 2);
        sViewsWithIds.put(R.id.prenotazioneThankYouImpostazioniBtn, 3);
        sViewsWithIds.put(R.id.prenotazioneThankYouCodiceTxt, 4);
        sViewsWithIds.put(R.id.prenotazioneThankYouRisparmioContainerLl, 5);
        sViewsWithIds.put(R.id.prenotazioneThankYouHaiRisparmiatoTxt, 6);
        sViewsWithIds.put(R.id.prenotazioneThankYouRiepilogoTxt, 7);
        sViewsWithIds.put(R.id.prenotazione_thank_you_assistenza_ll, 8);
        sViewsWithIds.put(R.id.prenotazioneThankYouAssistenzaTxt, 9);
        sViewsWithIds.put(R.id.prenotazione_thank_you_numero_assistenza_tv, 10);
        sViewsWithIds.put(R.id.prenotazione_thank_you_numero_assistenza_estero_tv, 11);
        sViewsWithIds.put(R.id.prenotazione_thank_you_prenotazione_summary, 12);
    }

    public PrenotazioneThankYouBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PrenotazioneThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order:
        // bindings[8] comes first and bindings[12], the summary widget, comes second to last. A
        // wrong index or view type fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (WidgetPrenotazioneSummary) bindings[12]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
        );
        // The root is cast separately and kept private, because the superclass receives only the
        // twelve child views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a pass only records that no work is pending.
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
            // 1L is the only flag bit in use; any nonzero value counts as pending.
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
